/*
 * Hands MemoryDAOFactory the TemplateDAO constructor to build DAOs, and is marked Singleton for
 * injection.
 */
package com.openbee.easycapture.core.dao.template;

import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import javax.inject.Singleton;

@Singleton
public class TemplateDAOFactory extends MemoryDAOFactory<TemplateDAO> {

    public TemplateDAOFactory() {
        super(TemplateDAO::new);
    }
}
