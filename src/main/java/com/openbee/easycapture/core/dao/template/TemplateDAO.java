package com.openbee.easycapture.core.dao.template;

import com.openbee.easycapture.core.template.Template;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class TemplateDAO extends MemoryDAO<Template> {

    public TemplateDAO() {
        super(Template.class);
    }
}
