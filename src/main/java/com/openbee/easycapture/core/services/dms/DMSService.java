package com.openbee.easycapture.core.services.dms;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.openbee.easycapture.core.model.output.dms.DMSComment;
import com.openbee.easycapture.core.model.output.dms.DMSConfig;
import com.openbee.easycapture.core.model.output.dms.DMSFolder;
import com.openbee.easycapture.core.model.output.dms.DMSItem;
import com.openbee.easycapture.core.model.output.dms.list.DMSList;
import com.openbee.easycapture.core.model.output.dms.list.DMSListMappingItem;
import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;
import com.openbee.easycapture.core.model.output.dms.type.DMSMappingVariable;
import com.openbee.easycapture.core.model.output.dms.type.DMSType;
import com.openbee.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSWorkflow;
import com.openbee.easycapture.core.model.users.DMSUser;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.template.Template;
import java.util.List;
import javax.inject.Inject;

public class DMSService implements IDMSService {

    private final HostContext hostContext;

    @Inject
    public DMSService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public boolean checkConnexion() {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSConfig getDBDMSConfig() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveDMSConfig(DMSConfig dmsConfig, boolean checkTypes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<DMSType> getDMSTypes() {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSType getDMSType(String idType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSTypeBind saveType(DMSTypeBind dmsTypeBind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<DMSMappingVariable> getTypeVariables(String idDocumentType, Template template) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSTypeBind buildDMSTypeBind(DMSType dmsType, String documentTypeID) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSTypeBind buildDMSTypeBind(DMSType dmsType, Template template, boolean containThirdPart) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sendManually(String idDMSType, String idDocument, List<DMSMetadataValue> values, OBUser user, Runnable callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean sendDocument(DocumentBean bean, OBUser user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<DMSUser> getDMSUsers() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<DMSItem> getContentOfDMSFolder(DMSFolder folder, boolean withDocuments) throws OBDMSException {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSItem renameDMSItem(DMSFolder folder, String name, OBUser user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSItem createFolder(DMSFolder parent, String name, OBUser user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<DMSWorkflow> getWorkflows() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<DMSComment> getDMSCommentsFromDocument(String idDMS) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int addNewComment(String idDocument, DMSComment comment, DMSUser user, String idTask) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean editComment(DMSComment comment, DMSUser user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean deleteDMSComments(List<String> ids, DMSUser user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DMSTaskValidation handleExternTaskValidation(OBUser user, DMSTaskValidation taskValidation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<DMSList> getDMSLists(boolean withValues) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getCaptureItems() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void synchronizeList(List<DMSListMappingItem> listMappingItems, boolean deleteOldValues, OBUser user, String sessionID) throws OBAlreadyProcessingException {
        throw new UnsupportedOperationException();
    }
}
