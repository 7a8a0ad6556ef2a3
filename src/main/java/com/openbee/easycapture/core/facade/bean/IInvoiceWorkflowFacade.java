/*
 * Declares per-user, per-session locking of documents by bean id. It covers a lock check against a
 * user, taking a lock for a session, and releasing it, which returns the document.
 */
package com.openbee.easycapture.core.facade.bean;

import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.users.OBUser;

public interface IInvoiceWorkflowFacade {

    boolean isLocked(String idBean, OBUser user, boolean forceReinterpret);

    void lockForUser(String idBean, OBUser user, String sessionID, boolean forceReinterpret);

    DocumentBean unlockForUser(String idBean, String sessionID, boolean force, OBUser user);
}
