package com.openbee.easycapture.core.services.document;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.template.DocumentType;
import javax.inject.Inject;

public class DocumentTypeService implements IDocumentTypeService {

    private final HostContext hostContext;

    @Inject
    public DocumentTypeService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public DocumentType save(DocumentType documentType, OBUser user, String sessionID, boolean withTemplate) {
        throw new UnsupportedOperationException();
    }
}
