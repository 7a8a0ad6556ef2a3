/*
 * Saves a document type and, on request, pushes it into the templates that use it. Their ids are
 * queued in the template DAO's index update ledger. The ledger is then worked through one id at a
 * time, while a progression indicator keyed to the user's session and login counts progress and
 * can stop the run.
 */
package com.openbee.easycapture.core.services.document;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.common.utils.ProgressionIndicator;
import com.openbee.common.utils.ProgressionIndicatorType;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAO;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAOFactory;
import com.openbee.easycapture.core.dao.template.TemplateDAO;
import com.openbee.easycapture.core.dao.template.TemplateDAOFactory;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.template.DocumentType;
import com.openbee.easycapture.core.template.Template;

public class DocumentTypeService implements IDocumentTypeService {

    private final HostContext hostContext;
    private final DocumentTypeDAO documentTypeDAO;
    private final TemplateDAO templateDAO;

    @Inject
    public DocumentTypeService(@Assisted HostContext hostContext, DocumentTypeDAOFactory documentTypeDAOFactory,
                               TemplateDAOFactory templateDAOFactory) {
        this.hostContext = hostContext;
        this.documentTypeDAO = documentTypeDAOFactory.create(hostContext);
        this.templateDAO = templateDAOFactory.create(hostContext);
    }

    /**
     * Saves the type; with updateTemplates, then brings its templates up to date (the type, and the
     * indexes of their parent) through the index update ledger, under the Template progression
     * indicator of the user's session.
     */
    @Override
    public DocumentType save(DocumentType documentType, OBUser user, String sessionID, boolean updateTemplates) {
        documentTypeDAO.save(documentType);
        if (updateTemplates) {
            templateDAO.getByDocumentType(documentType.getIdString())
                       .forEach(t -> templateDAO.getIndexUpdateLedger().add(t.getIdString()));
            ProgressionIndicator indicator = hostContext.getProgressionIndicatorFromType(ProgressionIndicatorType.Template);
            // The token combines the session id and the login. The total is the ledger's full size
            // at this point, not only the ids just queued.
            indicator.start(ProgressionIndicator.generateTokenUserID(sessionID, user.getLogin()),
                            templateDAO.getIndexUpdateLedger().size());
            for (String templateID : templateDAO.getIndexUpdateLedger()) {
                // When the indicator has been stopped, the method returns at once without calling
                // finish, and the ids not yet handled stay in the ledger.
                if (!indicator.isRunning()) {
                    return documentType;
                }
                Template template = templateDAO.getById(templateID);
                // A template that cannot be loaded, or whose parent cannot, is left unchanged but
                // still leaves the ledger and counts as done.
                Template parent = template == null ? null : templateDAO.getById(template.getParentID());
                if (parent != null) {
                    template.setDocumentType(documentType);
                    // The template takes its parent's indexes along with the new type.
                    template.setIndexes(parent.getIndexes());
                    templateDAO.save(template);
                }
                templateDAO.getIndexUpdateLedger().remove(templateID);
                indicator.increment();
            }
            indicator.finish();
        }
        return documentType;
    }
}
