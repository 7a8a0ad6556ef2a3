package com.openbee.easycapture.core.services.template;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.template.Template;
import javax.inject.Inject;

public class AssociatedTemplateService implements IAssociatedTemplateService {

    private final HostContext hostContext;

    @Inject
    public AssociatedTemplateService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public Template loadTemplate(String templateParentID, Buyer buyer, ThirdPart thirdPart) {
        throw new UnsupportedOperationException();
    }
}
