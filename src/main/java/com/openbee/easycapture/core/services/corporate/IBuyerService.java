/*
 * Declares the lookup of a buyer by its string id.
 */
package com.openbee.easycapture.core.services.corporate;

import com.openbee.easycapture.core.model.part.Buyer;

public interface IBuyerService {

    Buyer getBuyerByID(String id);
}
