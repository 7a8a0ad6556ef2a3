/*
 * Builds the document output service bound to a given host context.
 */
package com.openbee.easycapture.core.services.document;

import com.openbee.easycapture.context.HostContext;

public interface IDocumentOutputServiceFactory {

    IDocumentOutputService create(HostContext hostContext);
}
