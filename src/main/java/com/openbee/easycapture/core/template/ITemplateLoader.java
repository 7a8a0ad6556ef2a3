/*
 * Defines the per-host template operations: resetting the template progression for a user,
 * clearing the index update ledger, finding or making a type's generic template, storing a buyer
 * and third part's zone customisations, and deriving indexes and a bind from a DMS type.
 */
package com.openbee.easycapture.core.template;

import com.openbee.easycapture.core.model.output.dms.type.DMSType;
import com.openbee.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.openbee.easycapture.core.model.users.OBUser;

public interface ITemplateLoader {

    boolean forceProgressionToResetFromUser(String tokenUserID);

    void forceResetIndexUpdateLedger();

    Template loadDefaultIndexesGenericTemplateByType(DocumentType documentType);

    void SetIndexZoneParamsForIndex(OBUser user, String templateID, ZoneIndexCustomization[] customizedZones,
                                    String buyerID, String thirdPartID);

    DMSTypeBind addExtractorsFromDMSType(DMSType dmsType, DocumentType documentType);
}
