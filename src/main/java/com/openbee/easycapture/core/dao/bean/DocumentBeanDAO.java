/*
 * Stores document beans in memory, adding nothing to MemoryDAO beyond binding it to DocumentBean.
 */
package com.openbee.easycapture.core.dao.bean;

import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class DocumentBeanDAO extends MemoryDAO<DocumentBean> {

    public DocumentBeanDAO() {
        super(DocumentBean.class);
    }
}
