package com.openbee.easycapture.core.template;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.output.dms.type.DMSType;
import com.openbee.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.openbee.easycapture.core.model.users.OBUser;
import javax.inject.Inject;

public class TemplateLoader implements ITemplateLoader {

    private final HostContext hostContext;

    @Inject
    public TemplateLoader(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public boolean forceProgressionToResetFromUser(String tokenUserID) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forceResetIndexUpdateLedger() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Template loadDefaultIndexesGenericTemplateByType(DocumentType documentType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void SetIndexZoneParamsForIndex(OBUser user, String templateID, ZoneIndexCustomization[] customizedZones, String buyerID, String thirdPartID) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSTypeBind addExtractorsFromDMSType(DMSType dmsType, DocumentType documentType) {
        throw new UnsupportedOperationException();
    }
}
