/*
 * Maintains a host's templates through its TemplateDAO. It finds or makes the generic template of
 * a document type, stores customised zones on templates associated with a buyer and third part,
 * and grows generic templates' indexes from DMS type metadata. addExtractorsFromDMSType goes
 * through loadDefaultIndexesGenericTemplateByType, so it always works on the one generic template
 * of the type. The progression reset and ledger clear delegate to the host context and the DAO.
 */
package com.openbee.easycapture.core.template;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.common.utils.ProgressionIndicatorType;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.dao.template.TemplateDAO;
import com.openbee.easycapture.core.dao.template.TemplateDAOFactory;
import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadata;
import com.openbee.easycapture.core.model.output.dms.type.DMSType;
import com.openbee.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.openbee.easycapture.core.model.users.OBUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TemplateLoader implements ITemplateLoader {

    private final HostContext hostContext;
    private final TemplateDAO templateDAO;

    @Inject
    public TemplateLoader(@Assisted HostContext hostContext, TemplateDAOFactory templateDAOFactory) {
        this.hostContext = hostContext;
        this.templateDAO = templateDAOFactory.create(hostContext);
    }

    @Override
    public boolean forceProgressionToResetFromUser(String tokenUserID) {
        // The answer is whatever the host's template progression indicator returns for that user.
        return hostContext.getProgressionIndicatorFromType(ProgressionIndicatorType.Template).resetFromUser(tokenUserID);
    }

    @Override
    public void forceResetIndexUpdateLedger() {
        // The clear acts on the collection the DAO returns, so it takes effect only when that is
        // the DAO's own ledger.
        templateDAO.getIndexUpdateLedger().clear();
    }

    /**
     * The generic template of the type, made (without indexes) on first use; null for no type.
     */
    @Override
    public synchronized Template loadDefaultIndexesGenericTemplateByType(DocumentType documentType) {
        if (documentType == null) {
            return null;
        }
        // A generic template is recognised by its id equalling its parentID; the first such
        // template of the type wins.
        return templateDAO.getByDocumentType(documentType.getIdString()).stream()
                          .filter(t -> Objects.equals(t.getIdString(), t.getParentID()))
                          .findFirst().orElseGet(() -> {
                              // The id is read from the template the first save returns, so
                              // parentID can only point to itself after that save; a second save
                              // then records it.
                              Template generic = templateDAO.save(new Template(null, documentType, null, null));
                              generic.setParentID(generic.getIdString());
                              return templateDAO.save(generic);
                          });
    }

    @Override
    public void SetIndexZoneParamsForIndex(OBUser user, String templateID, ZoneIndexCustomization[] customizedZones,
                                           String buyerID, String thirdPartID) {
        // An unknown template id is refused with IllegalArgumentException before anything is
        // saved.
        Template parent = templateDAO.getById(templateID);
        if (parent == null) {
            throw new IllegalArgumentException("Unknown template " + templateID);
        }
        // The lookup uses the given template's parentID, so a generic id G (parent G) and an
        // associated id A (parent G) both lead to the same family under G.
        Template associated = templateDAO.getAssociated(parent.getParentID(), buyerID, thirdPartID);
        if (associated == null) {
            // A new associated template starts from the given template's type and indexes.
            associated = new Template(parent.getParentID(), parent.getDocumentType(), buyerID, thirdPartID);
            associated.setIndexes(parent.getIndexes());
        }
        // The given zones replace any customisation stored earlier for this buyer and third part;
        // nothing is merged.
        associated.setZoneCustomizations(Arrays.asList(customizedZones));
        templateDAO.save(associated);
    }

    /**
     * Gives the type's generic template one index per metadata of the DMS type, and binds each
     * metadata to its index.
     */
    @Override
    public DMSTypeBind addExtractorsFromDMSType(DMSType dmsType, DocumentType documentType) {
        Template generic = loadDefaultIndexesGenericTemplateByType(documentType);
        DMSTypeBind dmsTypeBind = new DMSTypeBind(dmsType.getId(), dmsType.getNameType(), documentType.getIdString());
        // Works on a copy, so the generic template changes only when setIndexes runs after the
        // loop.
        List<TemplateIndex> indexes = new ArrayList<>(generic.getIndexes());
        for (DMSMetadata metadata : dmsType.getMetadatas()) {
            // An index is added only when no index has the metadata's name, with the name as
            // label. With existing "number" and metadata "number" and "amount", only "amount" is
            // added.
            if (indexes.stream().noneMatch(i -> i.getName().equals(metadata.getName()))) {
                indexes.add(new TemplateIndex(metadata.getName(), metadata.getName()));
            }
            // Every metadata is bound, by its DMS id, to its name, including those whose index
            // already existed.
            dmsTypeBind.getMetadataVariables().put(metadata.getId(), metadata.getName());
        }
        generic.setIndexes(indexes);
        templateDAO.save(generic);
        return dmsTypeBind;
    }
}
