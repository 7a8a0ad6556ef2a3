/*
 * Declares reading a third part by id and saving one third part.
 */
package com.openbee.easycapture.core.services.corporate.thirdpart;

import com.openbee.easycapture.core.model.part.ThirdPart;

public interface IThirdPartService {

    ThirdPart getThirdPartById(String id);

    void saveThirdPart(ThirdPart thirdPart);
}
