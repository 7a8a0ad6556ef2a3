/*
 * Counts documents waiting in DMS input folders and absorbs one folder, returning how many were
 * taken.
 */
package com.openbee.easycapture.core.services.input.dms;

import com.openbee.easycapture.core.input.DMSFolderInputWay;

import java.util.Map;

public interface IDMSAbsorptionService {

    Map<DMSFolderInputWay, Integer> getNBDocumentsToAbsorb(String idBuyer);

    int absorb(DMSFolderInputWay inputWay);
}
