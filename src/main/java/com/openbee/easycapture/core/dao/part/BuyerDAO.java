/*
 * Stores buyers in memory, adding nothing to MemoryDAO beyond binding it.
 */
package com.openbee.easycapture.core.dao.part;

import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.dao.MemoryDAO;

public class BuyerDAO extends MemoryDAO<Buyer> {

    public BuyerDAO() {
        super(Buyer.class);
    }
}
