/*
 * Creates the template loader bound to one host's context.
 */
package com.openbee.easycapture.core.template;

import com.openbee.easycapture.context.HostContext;

public interface ITemplateLoaderFactory {

    ITemplateLoader create(HostContext hostContext);
}
