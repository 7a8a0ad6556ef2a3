/*
 * Creates the associated template service bound to one host's context.
 */
package com.openbee.easycapture.core.services.template;

import com.openbee.easycapture.context.HostContext;

public interface IAssociatedTemplateServiceFactory {

    IAssociatedTemplateService create(HostContext hostContext);
}
