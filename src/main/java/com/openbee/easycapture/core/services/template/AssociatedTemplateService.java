/*
 * Picks the template a document should use under a parent template, for a buyer and optionally a
 * third part, through the host's TemplateDAO. It looks first for the template saved for both the
 * buyer and the third part, then falls back to the one saved for the buyer alone.
 */
package com.openbee.easycapture.core.services.template;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.template.TemplateDAO;
import com.openbee.easycapture.core.dao.template.TemplateDAOFactory;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.template.Template;

public class AssociatedTemplateService implements IAssociatedTemplateService {

    private final TemplateDAO templateDAO;

    @Inject
    public AssociatedTemplateService(@Assisted HostContext hostContext, TemplateDAOFactory templateDAOFactory) {
        this.templateDAO = templateDAOFactory.create(hostContext);
    }

    /**
     * The template associated with the buyer and third part, else with the buyer alone; null when
     * the parent is unknown or no buyer is given.
     */
    @Override
    public Template loadTemplate(String templateParentID, Buyer buyer, ThirdPart thirdPart) {
        if (templateParentID == null || buyer == null) {
            return null;
        }
        // With no third part the pair lookup is skipped. A pair with no saved template also falls
        // through: buyer b1 and third part t1 with nothing stored yield b1's buyer-only template,
        // or null.
        Template template = thirdPart == null ? null
                : templateDAO.getAssociated(templateParentID, buyer.getIdString(), thirdPart.getIdString());
        return template != null ? template : templateDAO.getAssociated(templateParentID, buyer.getIdString(), null);
    }
}
