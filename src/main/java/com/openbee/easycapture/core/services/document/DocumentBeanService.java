package com.openbee.easycapture.core.services.document;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.template.Template;
import javax.inject.Inject;

public class DocumentBeanService implements IDocumentBeanService {

    private final HostContext hostContext;

    @Inject
    public DocumentBeanService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public DocumentBean getDocById(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(String id, boolean keepInTrash) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void checkDuplicate(DocumentBean bean, Template template) {
        throw new UnsupportedOperationException();
    }
}
