/*
 * Operations a host's DMS integration offers: checking and storing the connection configuration,
 * and reading and creating DMS types and binding their metadata to capture variables. It also
 * covers sending documents, browsing and editing folders, reading workflows and validating tasks,
 * managing comments, and copying DMS lists into capture items. Only getContentOfDMSFolder and
 * synchronizeList declare checked exceptions; the other methods report failure through their
 * return value.
 */
package com.openbee.easycapture.core.services.dms;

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

public interface IDMSService {

    boolean checkConnexion();

    DMSConfig getDBDMSConfig();

    void saveDMSConfig(DMSConfig dmsConfig, boolean checkTypes);

    List<DMSType> getDMSTypes();

    DMSType getDMSType(String idType);

    DMSTypeBind saveType(DMSTypeBind dmsTypeBind);

    List<DMSMappingVariable> getTypeVariables(String idDocumentType, Template template);

    /**
     * The two-argument form loads the document type's generic template and always includes the
     * third-part variable; the three-argument form takes the template and leaves that choice to
     * the caller.
     */
    DMSTypeBind buildDMSTypeBind(DMSType dmsType, String documentTypeID);

    DMSTypeBind buildDMSTypeBind(DMSType dmsType, Template template, boolean containThirdPart);

    void sendManually(String idDMSType, String idDocument, List<DMSMetadataValue> values, OBUser user,
                      Runnable callback);

    boolean sendDocument(DocumentBean bean, OBUser user);

    List<DMSUser> getDMSUsers();

    List<DMSItem> getContentOfDMSFolder(DMSFolder folder, boolean withDocuments) throws OBDMSException;

    DMSItem renameDMSItem(DMSFolder folder, String name, OBUser user);

    DMSItem createFolder(DMSFolder parent, String name, OBUser user);

    List<DMSWorkflow> getWorkflows();

    List<DMSComment> getDMSCommentsFromDocument(String idDMS);

    /**
     * Returns an HTTP status rather than a boolean, so callers can tell an unknown author (403)
     * from an unknown document or task (404).
     */
    int addNewComment(String idDocument, DMSComment comment, DMSUser user, String idTask);

    boolean editComment(DMSComment comment, DMSUser user);

    boolean deleteDMSComments(List<String> ids, DMSUser user);

    DMSTaskValidation handleExternTaskValidation(OBUser user, DMSTaskValidation taskValidation);

    List<DMSList> getDMSLists(boolean withValues);

    List<String> getCaptureItems();

    /**
     * Throws OBAlreadyProcessingException when a synchronization is already running.
     */
    void synchronizeList(List<DMSListMappingItem> listMappingItems, boolean deleteOldValues, OBUser user,
                         String sessionID) throws OBAlreadyProcessingException;
}
