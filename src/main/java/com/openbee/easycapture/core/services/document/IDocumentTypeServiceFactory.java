/*
 * Builds the document type service bound to a given host context.
 */
package com.openbee.easycapture.core.services.document;

import com.openbee.easycapture.context.HostContext;

public interface IDocumentTypeServiceFactory {

    IDocumentTypeService create(HostContext hostContext);
}
