/*
 * Reads and saves third parts for one host through a DAO that is built from the host context when
 * the service is created. Both methods pass straight to the DAO, so saveThirdPart stores the
 * object exactly as the caller left it, including any templates merged through ThirdPart's
 * methods.
 */
package com.openbee.easycapture.core.services.corporate.thirdpart;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.part.ThirdPartDAO;
import com.openbee.easycapture.core.dao.part.ThirdPartDAOFactory;
import com.openbee.easycapture.core.model.part.ThirdPart;

public class ThirdPartService implements IThirdPartService {

    private final ThirdPartDAO thirdPartDAO;

    @Inject
    public ThirdPartService(@Assisted HostContext hostContext, ThirdPartDAOFactory thirdPartDAOFactory) {
        this.thirdPartDAO = thirdPartDAOFactory.create(hostContext);
    }

    @Override
    public ThirdPart getThirdPartById(String id) {
        return thirdPartDAO.getById(id);
    }

    @Override
    public void saveThirdPart(ThirdPart thirdPart) {
        thirdPartDAO.save(thirdPart);
    }
}
