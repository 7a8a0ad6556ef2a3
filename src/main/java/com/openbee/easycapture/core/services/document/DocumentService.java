/*
 * Answers queries on the host's documents by loading every document from the DAO and filtering the
 * stream in memory. filter applies the buyer and document type filters, which the listing, the
 * export list and the export count all share. toExport narrows that to finished states, and page
 * cuts out one page and turns the beans into DocumentInformation. Besides queries, it reloads a
 * document's buyer and third part, saves documents and releases the locks held by a session, each
 * through the DAOs built for the host at construction.
 */
package com.openbee.easycapture.core.services.document;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.dao.part.BuyerDAO;
import com.openbee.easycapture.core.dao.part.BuyerDAOFactory;
import com.openbee.easycapture.core.dao.part.ThirdPartDAO;
import com.openbee.easycapture.core.dao.part.ThirdPartDAOFactory;
import com.openbee.easycapture.core.model.OBObject;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.DocumentInfoContainer;
import com.openbee.easycapture.core.model.bean.DocumentInformation;
import com.openbee.easycapture.core.model.bean.DocumentState;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.model.users.USER_DISPLAY;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The host's documents. In every filter "_" means no filter; pages are counted from 0.
 */
public class DocumentService implements IDocumentService {

    /**
     * States counted as finished. The export list and the export count both use this list, so they
     * stay in step when it changes.
     */
    private static final List<DocumentState> FINISHED = Arrays.asList(DocumentState.DOCUMENT_FINAL,
            DocumentState.ENTRY_DONE, DocumentState.ANALYTICAL_BREAKDOWN_DONE);

    private final DocumentBeanDAO documentBeanDAO;
    private final BuyerDAO buyerDAO;
    private final ThirdPartDAO thirdPartDAO;

    @Inject
    public DocumentService(@Assisted HostContext hostContext, DocumentBeanDAOFactory documentBeanDAOFactory,
                           BuyerDAOFactory buyerDAOFactory, ThirdPartDAOFactory thirdPartDAOFactory) {
        this.documentBeanDAO = documentBeanDAOFactory.create(hostContext);
        this.buyerDAO = buyerDAOFactory.create(hostContext);
        this.thirdPartDAO = thirdPartDAOFactory.create(hostContext);
    }

    /**
     * The documents in the given state (with "_", the state the display waits for) whose name or
     * index values contain the text, and, with onlyLocked, that are locked.
     */
    @Override
    public DocumentInfoContainer getFilteredInvoiceDocs(OBUser user, int limit, int page, String buyer, String documentType,
                                                        String state, USER_DISPLAY userDisplay, String text, String taskID,
                                                        boolean onlyLocked) {
        // A state other than "_" must be the exact name of a DocumentState constant, or valueOf
        // throws IllegalArgumentException (NullPointerException for null).
        DocumentState wanted = "_".equals(state) ? userDisplay.getWaitingState() : DocumentState.valueOf(state);
        // Text matching ignores case on both sides, using the root locale. The task filter keeps a
        // document when any of its DMS validation tasks has that id.
        List<DocumentBean> matched = filter(buyer, documentType)
                .filter(b -> b.getState() == wanted && (!onlyLocked || b.isLocked()))
                .filter(b -> "_".equals(text) || containsText(b, text.toLowerCase(Locale.ROOT)))
                .filter(b -> "_".equals(taskID) || b.getDmsValidationTasks().stream().anyMatch(t -> taskID.equals(t.getIdTask())))
                .collect(Collectors.toList());
        // The total is counted before paging: with 25 matches, limit 10 and page 2, the container
        // holds 5 documents and a total of 25.
        return new DocumentInfoContainer(page(matched.stream(), limit, page), matched.size());
    }

    @Override
    public DocumentInfoContainer getByIDs(OBUser user, String[] documentIDs) {
        // Ids without a document are dropped, and the rest keep the order of the array. A repeated
        // id gives the same document twice, and the total counts the documents found.
        List<DocumentInformation> documents = Arrays.stream(documentIDs).map(documentBeanDAO::getById)
                                                    .filter(Objects::nonNull).map(DocumentInformation::new)
                                                    .collect(Collectors.toList());
        return new DocumentInfoContainer(documents, documents.size());
    }

    @Override
    public List<DocumentInformation> getDocumentToExport(OBUser user, int limit, int page, String buyer, String documentType) {
        return page(toExport(buyer, documentType), limit, page);
    }

    @Override
    public long countDocumentToExport(OBUser user, String buyer, String documentType) {
        // Built from the same toExport filter as getDocumentToExport, so this equals the total
        // across its pages.
        return toExport(buyer, documentType).count();
    }

    /**
     * The document with its buyer and third part as they are now stored; null when unknown.
     */
    @Override
    public DocumentBean refreshBuyerAndThirdPart(String id) {
        DocumentBean bean = documentBeanDAO.getById(id);
        if (bean != null) {
            // The buyer and third part are read again by id from their own DAOs, and a missing one
            // stays null. The bean is not saved here.
            bean.setBuyer(bean.getBuyer() == null ? null : buyerDAO.getById(bean.getBuyer().getIdString()));
            bean.setThirdPart(bean.getThirdPart() == null ? null : thirdPartDAO.getById(bean.getThirdPart().getIdString()));
        }
        return bean;
    }

    @Override
    public DocumentBean getDocument(String id) {
        return documentBeanDAO.getById(id);
    }

    @Override
    public DocumentBean save(DocumentBean bean) {
        return documentBeanDAO.save(bean);
    }

    /**
     * Unlocks the documents that the session locked.
     */
    @Override
    public void unlockFromUser(String login, String sessionID) {
        // Only documents whose lock session id equals sessionID are touched. Each one is saved as
        // it is unlocked, and only the locked flag changes.
        documentBeanDAO.getAll().stream()
                       .filter(b -> sessionID.equals(b.getLockSessionID()))
                       .forEach(b -> {
                           b.setLocked(false);
                           documentBeanDAO.save(b);
                       });
    }

    private Stream<DocumentBean> filter(String buyer, String documentType) {
        // Reads every document of the host; callers chain further filters onto this stream.
        return documentBeanDAO.getAll().stream().filter(b -> is(b.getBuyer(), buyer) && is(b.getDocumentType(), documentType));
    }

    private Stream<DocumentBean> toExport(String buyer, String documentType) {
        return filter(buyer, documentType).filter(b -> FINISHED.contains(b.getState()));
    }

    private static boolean is(OBObject object, String id) {
        // A null object matches only the "_" filter; otherwise the ids are compared as strings.
        return "_".equals(id) || (object != null && id.equals(object.getIdString()));
    }

    private static boolean containsText(DocumentBean bean, String text) {
        // Looks in the document name and in every flat index value, skipping nulls. The caller
        // passes the text already lower-cased.
        return Stream.concat(Stream.of(bean.getName()), bean.getFlatDocumentIndexes().getIndexes().values().stream())
                     .anyMatch(v -> v != null && v.toLowerCase(Locale.ROOT).contains(text));
    }

    private static List<DocumentInformation> page(Stream<DocumentBean> beans, int limit, int page) {
        // page is widened to long before multiplying, so a large page times limit cannot overflow
        // int; limit 20 and page 3 skip 60 and take the next 20. A negative limit or page makes
        // the stream throw IllegalArgumentException.
        return beans.skip((long) page * limit).limit(limit).map(DocumentInformation::new).collect(Collectors.toList());
    }
}
