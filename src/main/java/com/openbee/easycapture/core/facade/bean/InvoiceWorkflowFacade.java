package com.openbee.easycapture.core.facade.bean;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.users.OBUser;

/**
 * Locks of the documents: a document is locked by a user for one session.
 */
public class InvoiceWorkflowFacade implements IInvoiceWorkflowFacade {

    private final DocumentBeanDAO documentBeanDAO;

    @Inject
    public InvoiceWorkflowFacade(@Assisted HostContext hostContext, DocumentBeanDAOFactory documentBeanDAOFactory) {
        this.documentBeanDAO = documentBeanDAOFactory.create(hostContext);
    }

    /**
     * True when another user holds a lock on the document.
     */
    @Override
    public boolean isLocked(String idBean, OBUser user, boolean forceReinterpret) {
        DocumentBean bean = documentBeanDAO.getById(idBean);
        return bean != null && bean.isLocked() && !user.getLogin().equals(bean.getLockedBy());
    }

    @Override
    public void lockForUser(String idBean, OBUser user, String sessionID, boolean forceReinterpret) {
        DocumentBean bean = documentBeanDAO.getById(idBean);
        if (bean != null) {
            bean.lock(user.getLogin(), sessionID);
            documentBeanDAO.save(bean);
        }
    }

    /**
     * Unlocks the document when the session holds its lock, or when forced; null when unknown.
     */
    @Override
    public DocumentBean unlockForUser(String idBean, String sessionID, boolean force, OBUser user) {
        DocumentBean bean = documentBeanDAO.getById(idBean);
        if (bean != null && (force || sessionID.equals(bean.getLockSessionID()))) {
            bean.setLocked(false);
            documentBeanDAO.save(bean);
        }
        return bean;
    }
}
