/*
 * Pulls documents out of DMS folders and turns them into the host's document beans. Both methods
 * read the single stored DMS configuration and list a way's folder through documents, which keeps
 * only DMSDocument entries. getNBDocumentsToAbsorb only counts, per input way. absorb moves each
 * document, builds a bean whose DMS output holds the DMS id, and sets the document type and
 * indexes through the matching type binding. It then saves the bean and reports progress.
 */
package com.openbee.easycapture.core.services.input.dms;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.common.utils.OBLogger;
import com.openbee.common.utils.ProgressionIndicator;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.bean.DMSConfigDAO;
import com.openbee.easycapture.core.dao.bean.DMSConfigDAOFactory;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.dao.part.BuyerDAO;
import com.openbee.easycapture.core.dao.part.BuyerDAOFactory;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAO;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAOFactory;
import com.openbee.easycapture.core.input.DMSFolderInputWay;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.output.DocumentOutputDMS;
import com.openbee.easycapture.core.model.output.dms.DMSConfig;
import com.openbee.easycapture.core.model.output.dms.DMSDocument;
import com.openbee.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.services.dms.IDMSServer;
import com.openbee.easycapture.core.services.dms.OBDMSException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Takes in the documents waiting in the DMS folders of the saved DMS configuration's input ways.
 */
public class DMSAbsorptionService implements IDMSAbsorptionService {

    /**
     * Failures are logged through this logger with the host context; neither public method throws
     * OBDMSException.
     */
    private final OBLogger logger = new OBLogger(DMSAbsorptionService.class);

    private final HostContext hostContext;
    private final IDMSServer server;
    private final DMSConfigDAO dmsConfigDAO;
    private final DocumentBeanDAO documentBeanDAO;
    private final BuyerDAO buyerDAO;
    private final DocumentTypeDAO documentTypeDAO;

    @Inject
    public DMSAbsorptionService(@Assisted HostContext hostContext, IDMSServer server,
                                DMSConfigDAOFactory dmsConfigDAOFactory, DocumentBeanDAOFactory documentBeanDAOFactory,
                                BuyerDAOFactory buyerDAOFactory, DocumentTypeDAOFactory documentTypeDAOFactory) {
        this.hostContext = hostContext;
        this.server = server;
        this.dmsConfigDAO = dmsConfigDAOFactory.create(hostContext);
        this.documentBeanDAO = documentBeanDAOFactory.create(hostContext);
        this.buyerDAO = buyerDAOFactory.create(hostContext);
        this.documentTypeDAO = documentTypeDAOFactory.create(hostContext);
    }

    /**
     * The number of documents waiting in the folder of each input way of the buyer (of every way when
     * idBuyer is null).
     */
    @Override
    public Map<DMSFolderInputWay, Integer> getNBDocumentsToAbsorb(String idBuyer) {
        // Insertion order follows the configuration's input ways.
        Map<DMSFolderInputWay, Integer> counts = new LinkedHashMap<>();
        DMSConfig config = dmsConfigDAO.getOne();
        // With no stored configuration the map is empty.
        if (config != null) {
            for (DMSFolderInputWay way : config.getInputWays()) {
                if (idBuyer == null || idBuyer.equals(way.getIdBuyer())) {
                    try {
                        counts.put(way, documents(config, way).size());
                    } catch (OBDMSException e) {
                        // A folder that cannot be read is logged and left out of the map rather
                        // than counted as 0, and the other ways are still counted.
                        logger.error(hostContext, "Cannot read DMS folder " + way.getIdDMSFolder(), e);
                    }
                }
            }
        }
        return counts;
    }

    private List<DMSDocument> documents(DMSConfig config, DMSFolderInputWay way) throws OBDMSException {
        // Folder content may hold entries other than documents. Only DMSDocument instances are
        // kept, so only these get counted and absorbed.
        return server.getContent(config, way.getIdDMSFolder()).stream().filter(DMSDocument.class::isInstance)
                     .map(DMSDocument.class::cast).collect(Collectors.toList());
    }

    /**
     * Makes a document of the way's buyer for each document of its DMS folder, which keeps its DMS id
     * in a DMS output with no state (it is sent only when a standard output asks for it), and takes it
     * out of the folder, under the progression indicator of the way's id. The DMS type's binding, when
     * there is one, gives the document its type and its index values.
     */
    @Override
    public int absorb(DMSFolderInputWay inputWay) {
        // The indicator is created for the way's id, so progress can be followed per input way.
        ProgressionIndicator indicator = hostContext.createProgressionIndicatorFromSpecificID(inputWay.getId());
        int absorbed = 0;
        try {
            DMSConfig config = dmsConfigDAO.getOne();
            List<DMSDocument> documents = documents(config, inputWay);
            // The buyer is read once and given to every bean from this folder.
            Buyer buyer = buyerDAO.getById(inputWay.getIdBuyer());
            // The total is the number of documents listed before any are moved.
            indicator.start(null, documents.size());
            for (DMSDocument document : documents) {
                // The move comes before the bean is built and saved. When it throws, the loop
                // ends, this document gets no bean, and the ones before it stay absorbed. With
                // five documents and a failure on the third, two are returned.
                server.move(config, document.getIDDMS(), null);
                DocumentBean bean = new DocumentBean(document.getName(), buyer);
                bean.getDocumentOutputs().putOutputs(new DocumentOutputDMS(null, document.getIDDMS(),
                        new ArrayList<>(), document.getIdDMSType()));
                // The first binding whose DMS type id equals the document's wins; Objects.equals
                // lets two null ids match.
                DMSTypeBind bind = config.getDmsTypes().stream()
                                         .filter(b -> Objects.equals(b.getIdDMSType(), document.getIdDMSType()))
                                         .findFirst().orElse(null);
                if (bind != null) {
                    bean.setDocumentType(documentTypeDAO.getById(bind.getDocumentTypeID()));
                    // Only metadata named in the binding is copied, under the variable it maps to.
                    // A later value for the same variable replaces an earlier one.
                    document.getValues().stream().filter(v -> bind.getMetadataVariables().containsKey(v.getIdMetadata()))
                            .forEach(v -> bean.getFlatDocumentIndexes().getIndexes()
                                              .put(bind.getMetadataVariables().get(v.getIdMetadata()), v.getValue()));
                }
                documentBeanDAO.save(bean);
                indicator.increment();
                absorbed++;
            }
        } catch (OBDMSException e) {
            // The error is logged instead of thrown; the returned count covers the documents saved
            // before it.
            logger.error(hostContext, "Cannot absorb DMS folder " + inputWay.getIdDMSFolder(), e);
        } finally {
            // finish runs after success, after a logged error, or after any other exception.
            indicator.finish();
        }
        return absorbed;
    }
}
