/*
 * Builds a workflow facade bound to one host's context.
 */
package com.openbee.easycapture.core.facade.bean;

import com.openbee.easycapture.context.HostContext;

public interface IInvoiceWorkflowFacadeFactory {

    IInvoiceWorkflowFacade create(HostContext hostContext);
}
