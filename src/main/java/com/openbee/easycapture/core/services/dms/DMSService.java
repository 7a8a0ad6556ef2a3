/*
 * Implements the DMS integration for one host by pairing the stored DMS configuration with a
 * shared IDMSServer client. Most operations go through call or list. These load the configuration,
 * pass it to the server, and turn a missing configuration or an OBDMSException into a logged null
 * or an empty list; getContentOfDMSFolder is the one method that lets OBDMSException reach its
 * caller. Type bindings map DMS metadata ids to capture variable names, built from template
 * indexes plus the buyer and third-part names, and sendDocument uses the saved binding of a
 * document's type to read values from the bean. synchronizeList copies DMS list values into buyer
 * and third-part records, guarded by the host's DMS-list progression indicator.
 */
package com.openbee.easycapture.core.services.dms;

import com.openbee.common.utils.OBLogger;
import com.openbee.common.utils.ProgressionIndicator;
import com.openbee.common.utils.ProgressionIndicatorType;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.MemoryDAO;
import com.openbee.easycapture.core.dao.bean.DMSConfigDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.part.BuyerDAO;
import com.openbee.easycapture.core.dao.part.ThirdPartDAO;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAO;
import com.openbee.easycapture.core.model.OBObject;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.output.DocumentOutputDMS;
import com.openbee.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.openbee.easycapture.core.model.output.dms.DMSComment;
import com.openbee.easycapture.core.model.output.dms.DMSConfig;
import com.openbee.easycapture.core.model.output.dms.DMSDocument;
import com.openbee.easycapture.core.model.output.dms.DMSFolder;
import com.openbee.easycapture.core.model.output.dms.DMSItem;
import com.openbee.easycapture.core.model.output.dms.list.DMSList;
import com.openbee.easycapture.core.model.output.dms.list.DMSListMappingItem;
import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadata;
import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;
import com.openbee.easycapture.core.model.output.dms.type.DMSMappingVariable;
import com.openbee.easycapture.core.model.output.dms.type.DMSType;
import com.openbee.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSWorkflow;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.model.users.DMSUser;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.template.DocumentType;
import com.openbee.easycapture.core.template.ITemplateLoader;
import com.openbee.easycapture.core.template.Template;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import play.mvc.Http;

/**
 * The host's DMS: its configuration, and the DMS server reached with it.
 */
public class DMSService implements IDMSService {

    private final OBLogger logger = new OBLogger(DMSService.class);
    /**
     * Pseudo-variables appended after the template indexes; their names are the keys value()
     * recognizes to read the buyer or third-part name instead of an index.
     */
    private static final DMSMappingVariable BUYER_NAME = new DMSMappingVariable("buyer.name", "Buyer");
    private static final DMSMappingVariable THIRD_PART_NAME = new DMSMappingVariable("thirdPart.name", "Third part");
    /**
     * Capture item names returned by getCaptureItems and matched in synchronizeList to choose
     * which DAO to fill.
     */
    private static final String BUYERS = "Buyers";
    private static final String THIRD_PARTS = "ThirdParts";

    private final HostContext hostContext;
    /**
     * Shared across hosts by the factory, so each call passes this host's configuration to it.
     */
    private final IDMSServer server;
    private final DMSConfigDAO dmsConfigDAO;
    private final DocumentBeanDAO documentBeanDAO;
    private final DocumentTypeDAO documentTypeDAO;
    private final BuyerDAO buyerDAO;
    private final ThirdPartDAO thirdPartDAO;
    private final ITemplateLoader templateLoader;

    public DMSService(HostContext hostContext, IDMSServer server, DMSConfigDAO dmsConfigDAO,
                      DocumentBeanDAO documentBeanDAO, DocumentTypeDAO documentTypeDAO, BuyerDAO buyerDAO,
                      ThirdPartDAO thirdPartDAO, ITemplateLoader templateLoader) {
        this.hostContext = hostContext;
        this.server = server;
        this.dmsConfigDAO = dmsConfigDAO;
        this.documentBeanDAO = documentBeanDAO;
        this.documentTypeDAO = documentTypeDAO;
        this.buyerDAO = buyerDAO;
        this.thirdPartDAO = thirdPartDAO;
        this.templateLoader = templateLoader;
    }

    /**
     * Like a supplier but allowed to throw OBDMSException, so lambdas over IDMSServer methods can
     * be handed to call.
     */
    private interface ServerCall<T> {
        T run(DMSConfig connection) throws OBDMSException;
    }

    /**
     * The server's answer with the saved configuration, or null when there is none or the server refuses.
     */
    private <T> T call(ServerCall<T> serverCall) {
        try {
            // connection() runs inside the try, so a missing configuration ends as the same logged
            // null as a server refusal.
            return serverCall.run(connection());
        } catch (OBDMSException e) {
            logger.error(hostContext, "DMS call failed", e);
            return null;
        }
    }

    /**
     * The server's list, or an empty one when there is no configuration or the server refuses.
     */
    private <T> List<T> list(ServerCall<List<T>> serverCall) {
        List<T> items = call(serverCall);
        // A new ArrayList on failure, so callers may modify the empty result.
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * Throws instead of returning null, so both call and getContentOfDMSFolder treat an
     * unconfigured host as an OBDMSException.
     */
    private DMSConfig connection() throws OBDMSException {
        DMSConfig config = getDBDMSConfig();
        if (config == null) {
            throw new OBDMSException("DMS not configured");
        }
        return config;
    }

    @Override
    public boolean checkConnexion() {
        // connect returns nothing, so the lambda returns true; only call's null on failure then
        // makes the result false.
        return call(c -> {
            server.connect(c);
            return true;
        }) != null;
    }

    @Override
    public DMSConfig getDBDMSConfig() {
        // Callers treat a null result as a host with no DMS configured.
        return dmsConfigDAO.getOne();
    }

    /**
     * Saves the configuration as the host's only one (checkTypes has no use here).
     */
    @Override
    public void saveDMSConfig(DMSConfig dmsConfig, boolean checkTypes) {
        // Copies the stored id onto the incoming object, which is therefore modified, so the DAO
        // saves it as the existing record; on a first save the object's own id is kept.
        DMSConfig saved = getDBDMSConfig();
        if (saved != null) {
            dmsConfig.setIdString(saved.getIdString());
        }
        dmsConfigDAO.save(dmsConfig);
    }

    @Override
    public List<DMSType> getDMSTypes() {
        return list(server::getTypes);
    }

    @Override
    public DMSType getDMSType(String idType) {
        // Fetches the whole type list from the server on each call and matches by id. Returns null
        // when no type matches or the server fails; idType must not be null, or equals throws.
        return getDMSTypes().stream().filter(t -> idType.equals(t.getId())).findFirst().orElse(null);
    }

    /**
     * Creates in the DMS the type with one metadata per key of the binding (a metadata name), and
     * returns the binding keyed by the new metadata ids.
     */
    @Override
    public DMSTypeBind saveType(DMSTypeBind dmsTypeBind) {
        // One metadata per binding key, each with a null id for the server to assign; the
        // binding's values, the variable names, are not sent.
        List<DMSMetadata> metadatas = dmsTypeBind.getMetadataVariables().keySet().stream()
                                                 .map(name -> new DMSMetadata(null, name)).collect(Collectors.toList());
        // A null from call (no configuration or a refusal) returns null at once.
        DMSType type = call(c -> server.createType(c, new DMSType(null, dmsTypeBind.getNameType(), metadatas)));
        if (type == null) {
            return null;
        }
        DMSTypeBind created = new DMSTypeBind(type.getId(), type.getNameType(), dmsTypeBind.getDocumentTypeID());
        // Example: input {"Amount" → "total"}, server returns metadata id "m7" named "Amount"; the
        // result maps "m7" → "total". A returned metadata whose name was not an input key maps to
        // null.
        type.getMetadatas().forEach(m -> created.getMetadataVariables()
                                                .put(m.getId(), dmsTypeBind.getMetadataVariables().get(m.getName())));
        return created;
    }

    @Override
    public List<DMSMappingVariable> getTypeVariables(String idDocumentType, Template template) {
        // An explicit template wins; otherwise the document type's generic template is used, and
        // an unknown type gives null. Both paths include the third-part variable.
        Template source = template != null ? template : genericTemplate(idDocumentType);
        return source == null ? null : variables(source, true);
    }

    @Override
    public DMSTypeBind buildDMSTypeBind(DMSType dmsType, String documentTypeID) {
        // Always includes the third-part variable; an unknown document type id gives null.
        Template generic = genericTemplate(documentTypeID);
        return generic == null ? null : buildDMSTypeBind(dmsType, generic, true);
    }

    /**
     * Binds each metadata of the DMS type to the variable whose name or label is the metadata's name.
     */
    @Override
    public DMSTypeBind buildDMSTypeBind(DMSType dmsType, Template template, boolean containThirdPart) {
        List<DMSMappingVariable> variables = variables(template, containThirdPart);
        // The bind's document type id is null when the template has no document type.
        DMSTypeBind bind = new DMSTypeBind(dmsType.getId(), dmsType.getNameType(),
                                           template.getDocumentType() == null ? null : template.getDocumentType().getIdString());
        // Matching ignores case and tests name, then label; the first variable in list order wins,
        // and a metadata with no match gets no entry. Example: metadata "buyer" matches BUYER_NAME
        // by its label "Buyer" and maps to "buyer.name".
        for (DMSMetadata metadata : dmsType.getMetadatas()) {
            variables.stream().filter(v -> metadata.getName().equalsIgnoreCase(v.getName())
                                           || metadata.getName().equalsIgnoreCase(v.getLabel()))
                     .findFirst().ifPresent(v -> bind.getMetadataVariables().put(metadata.getId(), v.getName()));
        }
        return bind;
    }

    private Template genericTemplate(String idDocumentType) {
        DocumentType type = documentTypeDAO.getById(idDocumentType);
        // An unknown id returns null without consulting the template loader.
        return type == null ? null : templateLoader.loadDefaultIndexesGenericTemplateByType(type);
    }

    /**
     * The template's indexes, then the buyer's and, if asked, the third part's fields.
     */
    private static List<DMSMappingVariable> variables(Template template, boolean withThirdPart) {
        // Index variables come first, so an index whose name or label equals a metadata name is
        // chosen over the buyer and third-part entries.
        List<DMSMappingVariable> variables = template.getIndexes().stream()
                                                     .map(i -> new DMSMappingVariable(i.getName(), i.getLabel()))
                                                     .collect(Collectors.toList());
        variables.add(BUYER_NAME);
        if (withThirdPart) {
            variables.add(THIRD_PART_NAME);
        }
        return variables;
    }

    /**
     * Resolves one binding value: the two pseudo-variable names read the buyer or third-part name
     * (null when that part is absent); any other name is looked up in the flat index map, giving
     * null for an index the bean lacks.
     */
    private static String value(DocumentBean bean, String variable) {
        if (BUYER_NAME.getName().equals(variable)) {
            return bean.getBuyer() == null ? null : bean.getBuyer().getName();
        }
        if (THIRD_PART_NAME.getName().equals(variable)) {
            return bean.getThirdPart() == null ? null : bean.getThirdPart().getName();
        }
        return bean.getFlatDocumentIndexes().getIndexes().get(variable);
    }

    /**
     * Puts the document into the DMS (in place of its DMS copy if it has one); its DMS id, or null.
     */
    private String put(DocumentBean bean, String idDMSType, List<DMSMetadataValue> values) {
        // A document never sent has a null DMS id, which makes the server file it as new.
        DMSDocument document = new DMSDocument(bean.getDocumentOutputs().getIDDMS(), bean.getName(), idDMSType, values);
        return call(c -> server.putDocument(c, document));
    }

    @Override
    public void sendManually(String idDMSType, String idDocument, List<DMSMetadataValue> values, OBUser user,
                             Runnable callback) {
        // An unknown document or a failed put skips the callback silently; the returned DMS id is
        // not stored on the bean here.
        DocumentBean bean = documentBeanDAO.getById(idDocument);
        if (bean != null && put(bean, idDMSType, values) != null) {
            callback.run();
        }
    }

    /**
     * Puts the document into the DMS with the values its document type's binding maps, then posts its
     * waiting comments; the caller saves the bean.
     */
    @Override
    public boolean sendDocument(DocumentBean bean, OBUser user) {
        DMSConfig config = getDBDMSConfig();
        // Uses the first saved binding whose document type id equals the bean's. No configuration,
        // no document type on the bean, or no such binding returns false before any server call.
        DMSTypeBind bind = config == null || bean.getDocumentType() == null ? null
                : config.getDmsTypes().stream()
                        .filter(b -> bean.getDocumentType().getIdString().equals(b.getDocumentTypeID()))
                        .findFirst().orElse(null);
        if (bind == null) {
            return false;
        }
        // Each binding entry maps a DMS metadata id to a variable name; a value is null when the
        // bean lacks that index, buyer or third part.
        List<DMSMetadataValue> values = bind.getMetadataVariables().entrySet().stream()
                                            .map(e -> new DMSMetadataValue(e.getKey(), value(bean, e.getValue())))
                                            .collect(Collectors.toList());
        String idDMS = put(bean, bind.getIdDMSType(), values);
        if (idDMS == null) {
            return false;
        }
        // The DMS id and type are written to the bean's DMS output only after a successful put.
        DocumentOutputDMS output = bean.getDocumentOutputs().getDMSOutput();
        output.setIdDMS(idDMS);
        output.setIdDMSType(bind.getIdDMSType());
        // Comments are posted one at a time. The statuses addComment returns are not checked, and
        // the waiting list is replaced by an empty one whatever they were.
        if (output.getWaitingCommentToBeSent() != null) {
            output.getWaitingCommentToBeSent()
                  .forEach(comment -> call(c -> server.addComment(c, idDMS, comment, user.getFullName(), null)));
            output.setWaitingCommentToBeSent(new ArrayList<>());
        }
        return true;
    }

    @Override
    public List<DMSUser> getDMSUsers() {
        return list(server::getUsers);
    }

    @Override
    public List<DMSItem> getContentOfDMSFolder(DMSFolder folder, boolean withDocuments) throws OBDMSException {
        // Calls connection() directly, so an unconfigured host or a server refusal reaches the
        // caller as OBDMSException; a null folder lists the repository top.
        List<DMSItem> items = server.getContent(connection(), folder == null ? null : folder.getIDDMS());
        if (!withDocuments) {
            // Removes documents in place from the server's list, leaving folders and other item
            // kinds.
            items.removeIf(DMSDocument.class::isInstance);
        }
        return items;
    }

    @Override
    public DMSItem renameDMSItem(DMSFolder folder, String name, OBUser user) {
        return call(c -> server.rename(c, folder.getIDDMS(), name));
    }

    @Override
    public DMSItem createFolder(DMSFolder parent, String name, OBUser user) {
        return call(c -> server.createFolder(c, parent.getIDDMS(), name));
    }

    @Override
    public List<DMSWorkflow> getWorkflows() {
        return list(server::getWorkflows);
    }

    @Override
    public List<DMSComment> getDMSCommentsFromDocument(String idDMS) {
        return list(c -> server.getComments(c, idDMS));
    }

    /**
     * Adds the comment to the DMS copy of the local document idDocument, on the task idTask when
     * given; the DMS's HTTP status.
     */
    @Override
    public int addNewComment(String idDocument, DMSComment comment, DMSUser user, String idTask) {
        DocumentBean bean = documentBeanDAO.getById(idDocument);
        String idDMS = bean == null ? null : bean.getDocumentOutputs().getIDDMS();
        // An unknown local document sends a null DMS id to the server. addComment declares no
        // OBDMSException, so a null status can come only from a missing configuration, which is
        // mapped to 500.
        Integer status = call(c -> server.addComment(c, idDMS, comment, user.getFullName(), idTask));
        return status == null ? Http.Status.INTERNAL_SERVER_ERROR : status;
    }

    @Override
    public boolean editComment(DMSComment comment, DMSUser user) {
        // True only on 200; a missing configuration (null) or any other status gives false.
        return Objects.equals(call(c -> server.editComment(c, comment, user.getFullName())), Http.Status.OK);
    }

    @Override
    public boolean deleteDMSComments(List<String> ids, DMSUser user) {
        // allMatch stops at the first id not answered 204, so later ids are not attempted; an
        // empty id list returns true.
        return ids.stream().allMatch(id -> Objects.equals(call(c -> server.deleteComment(c, id, user.getFullName())),
                                                          Http.Status.NO_CONTENT));
    }

    @Override
    public DMSTaskValidation handleExternTaskValidation(OBUser user, DMSTaskValidation taskValidation) {
        return call(c -> server.validateTask(c, taskValidation));
    }

    @Override
    public List<DMSList> getDMSLists(boolean withValues) {
        // Clearing happens in place on each list's values, so getValues must return a modifiable
        // list.
        List<DMSList> lists = list(server::getLists);
        if (!withValues) {
            lists.forEach(l -> l.getValues().clear());
        }
        return lists;
    }

    @Override
    public List<String> getCaptureItems() {
        // An immutable list holding the two names synchronizeList recognizes.
        return List.of(BUYERS, THIRD_PARTS);
    }

    /**
     * Copies the values of each mapped DMS list into its capture item, under the DMS list progression
     * indicator of the user's session.
     */
    @Override
    public void synchronizeList(List<DMSListMappingItem> listMappingItems, boolean deleteOldValues, OBUser user,
                                String sessionID) throws OBAlreadyProcessingException {
        // A null mapping list returns before the indicator is touched, so no run is started or
        // finished.
        if (listMappingItems == null) {
            return;
        }
        // The indicator comes from the host context, so its lock and running flag are shared by
        // every caller using this context.
        ProgressionIndicator indicator = hostContext.getProgressionIndicatorFromType(ProgressionIndicatorType.DMSList);
        // Checking isRunning and starting under one lock makes check-and-start atomic, so two
        // concurrent calls cannot both start a run.
        synchronized (indicator) {
            if (indicator.isRunning()) {
                throw new OBAlreadyProcessingException("DMS lists are already being synchronized");
            }
            // The total is the number of mapping items; the token ties the run to this session and
            // login.
            indicator.start(ProgressionIndicator.generateTokenUserID(sessionID, user.getLogin()), listMappingItems.size());
        }
        try {
            // Lists are fetched once, with their values. On failure the list is empty, so every
            // item is skipped but still counted.
            List<DMSList> lists = getDMSLists(true);
            for (DMSListMappingItem item : listMappingItems) {
                // An item whose DMS list id is not found, or whose capture item is neither name,
                // changes nothing but still advances the indicator.
                lists.stream().filter(l -> l.getId().equals(item.getIdDMSList())).findFirst().ifPresent(list -> {
                    if (BUYERS.equals(item.getCaptureItem())) {
                        fill(buyerDAO, Buyer::getName, Buyer::new, list.getValues(), deleteOldValues);
                    } else if (THIRD_PARTS.equals(item.getCaptureItem())) {
                        fill(thirdPartDAO, ThirdPart::getName, ThirdPart::new, list.getValues(), deleteOldValues);
                    }
                });
                indicator.increment();
            }
        } finally {
            // The run ends in finally even if a DAO throws, so the next call is not rejected as
            // already processing.
            indicator.finish();
        }
    }

    /**
     * Adds a record for each value none has as name; with deleteOldValues, removes those whose name
     * is not among the values.
     */
    private static <T extends OBObject> void fill(MemoryDAO<T> dao, Function<T, String> name,
                                                  Function<String, T> create, List<String> values,
                                                  boolean deleteOldValues) {
        // Names are compared with case-sensitive equals. Example: records A and B, values [B, C]:
        // C is saved as a new record; with deleteOldValues, A is removed and B kept.
        List<T> records = dao.getAll();
        values.stream().filter(v -> records.stream().noneMatch(r -> v.equals(name.apply(r))))
              .forEach(v -> dao.save(create.apply(v)));
        if (deleteOldValues) {
            records.stream().filter(r -> !values.contains(name.apply(r))).forEach(r -> dao.remove(r.getIdString()));
        }
    }
}
