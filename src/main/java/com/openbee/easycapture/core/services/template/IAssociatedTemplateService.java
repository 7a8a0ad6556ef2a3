/*
 * Chooses the template for a parent template, buyer and third part; the result may be null.
 */
package com.openbee.easycapture.core.services.template;

import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.template.Template;

public interface IAssociatedTemplateService {

    Template loadTemplate(String templateParentID, Buyer buyer, ThirdPart thirdPart);
}
