package com.openbee.easycapture.core.services.document;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.DocumentInfoContainer;
import com.openbee.easycapture.core.model.bean.DocumentInformation;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.model.users.USER_DISPLAY;
import java.util.List;
import javax.inject.Inject;

public class DocumentService implements IDocumentService {

    private final HostContext hostContext;

    @Inject
    public DocumentService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public DocumentInfoContainer getFilteredInvoiceDocs(OBUser user, int limit, int page, String buyer, String documentType, String state, USER_DISPLAY userDisplay, String text, String taskID, boolean onlyLocked) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentInfoContainer getByIDs(OBUser user, String[] documentIDs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<DocumentInformation> getDocumentToExport(OBUser user, int limit, int page, String buyer, String documentType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long countDocumentToExport(OBUser user, String buyer, String documentType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentBean refreshBuyerAndThirdPart(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentBean getDocument(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentBean save(DocumentBean bean) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unlockFromUser(String login, String sessionID) {
        throw new UnsupportedOperationException();
    }
}
