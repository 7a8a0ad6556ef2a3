/*
 * Looks up buyers by id for one host. It delegates to a buyer DAO that its factory creates from
 * the host context when the service is built, and it returns the DAO's result as it is, with no
 * checks or caching.
 */
package com.openbee.easycapture.core.services.corporate;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.part.BuyerDAO;
import com.openbee.easycapture.core.dao.part.BuyerDAOFactory;
import com.openbee.easycapture.core.model.part.Buyer;

public class BuyerService implements IBuyerService {

    private final BuyerDAO buyerDAO;

    @Inject
    public BuyerService(@Assisted HostContext hostContext, BuyerDAOFactory buyerDAOFactory) {
        this.buyerDAO = buyerDAOFactory.create(hostContext);
    }

    @Override
    public Buyer getBuyerByID(String id) {
        return buyerDAO.getById(id);
    }
}
