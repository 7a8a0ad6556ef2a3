/*
 * Contract for querying and storing a host's documents. It covers filtered, paged listings with a
 * total, and lookup of several ids. It also covers the paged list and count of documents ready for
 * export, reloading a document's buyer and third part, single load and save, and releasing a
 * session's locks.
 */
package com.openbee.easycapture.core.services.document;

import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.DocumentInfoContainer;
import com.openbee.easycapture.core.model.bean.DocumentInformation;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.model.users.USER_DISPLAY;

import java.util.List;

public interface IDocumentService {

    DocumentInfoContainer getFilteredInvoiceDocs(OBUser user, int limit, int page, String buyer, String documentType,
                                                 String state, USER_DISPLAY userDisplay, String text, String taskID,
                                                 boolean onlyLocked);

    DocumentInfoContainer getByIDs(OBUser user, String[] documentIDs);

    List<DocumentInformation> getDocumentToExport(OBUser user, int limit, int page, String buyer, String documentType);

    long countDocumentToExport(OBUser user, String buyer, String documentType);

    DocumentBean refreshBuyerAndThirdPart(String id);

    DocumentBean getDocument(String id);

    DocumentBean save(DocumentBean bean);

    void unlockFromUser(String login, String sessionID);
}
