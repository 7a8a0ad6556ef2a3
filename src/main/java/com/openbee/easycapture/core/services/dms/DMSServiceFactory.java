/*
 * Guice singleton that builds a DMSService per host, wiring its single IDMSServer client with DAOs
 * and a template loader obtained for that host. It returns null when the host's configuration has
 * the DMS output disabled, so callers must check the result before use.
 */
package com.openbee.easycapture.core.services.dms;

import com.google.inject.Inject;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.dao.bean.DMSConfigDAOFactory;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.dao.part.BuyerDAOFactory;
import com.openbee.easycapture.core.dao.part.ThirdPartDAOFactory;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAOFactory;
import com.openbee.easycapture.core.template.ITemplateLoaderFactory;

import javax.inject.Singleton;

/**
 * One factory instance serves every host, and the same IDMSServer is handed to each service it
 * builds; host-specific state comes only from the DAOs and loader requested per host.
 */
@Singleton
public class DMSServiceFactory implements IDMSServiceFactory {

    private final IDMSServer server;
    private final DMSConfigDAOFactory dmsConfigDAOFactory;
    private final DocumentBeanDAOFactory documentBeanDAOFactory;
    private final DocumentTypeDAOFactory documentTypeDAOFactory;
    private final BuyerDAOFactory buyerDAOFactory;
    private final ThirdPartDAOFactory thirdPartDAOFactory;
    private final ITemplateLoaderFactory templateLoaderFactory;

    @Inject
    public DMSServiceFactory(IDMSServer server, DMSConfigDAOFactory dmsConfigDAOFactory,
                             DocumentBeanDAOFactory documentBeanDAOFactory, DocumentTypeDAOFactory documentTypeDAOFactory,
                             BuyerDAOFactory buyerDAOFactory, ThirdPartDAOFactory thirdPartDAOFactory,
                             ITemplateLoaderFactory templateLoaderFactory) {
        this.server = server;
        this.dmsConfigDAOFactory = dmsConfigDAOFactory;
        this.documentBeanDAOFactory = documentBeanDAOFactory;
        this.documentTypeDAOFactory = documentTypeDAOFactory;
        this.buyerDAOFactory = buyerDAOFactory;
        this.thirdPartDAOFactory = thirdPartDAOFactory;
        this.templateLoaderFactory = templateLoaderFactory;
    }

    @Override
    public IDMSService create(HostContext hostContext) {
        // Checked before any factory is asked for a DAO or loader, so a disabled host triggers
        // none of that work.
        if (!hostContext.getHostConfiguration().isOutputEnabled(ApplicationOutput.DMS)) {
            return null;
        }
        // Each call asks the factories again for this host's DAOs and loader and returns a new
        // DMSService.
        return new DMSService(hostContext, server, dmsConfigDAOFactory.create(hostContext),
                              documentBeanDAOFactory.create(hostContext), documentTypeDAOFactory.create(hostContext),
                              buyerDAOFactory.create(hostContext), thirdPartDAOFactory.create(hostContext),
                              templateLoaderFactory.create(hostContext));
    }
}
