/*
 * Stores third parts in memory, adding nothing to MemoryDAO beyond binding it.
 */
package com.openbee.easycapture.core.dao.part;

import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class ThirdPartDAO extends MemoryDAO<ThirdPart> {

    public ThirdPartDAO() {
        super(ThirdPart.class);
    }
}
