package com.openbee.easycapture.core.services.dms;

import com.openbee.easycapture.core.model.output.dms.DMSComment;
import com.openbee.easycapture.core.model.output.dms.DMSConfig;
import com.openbee.easycapture.core.model.output.dms.DMSDocument;
import com.openbee.easycapture.core.model.output.dms.DMSItem;
import com.openbee.easycapture.core.model.output.dms.list.DMSList;
import com.openbee.easycapture.core.model.output.dms.type.DMSType;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSWorkflow;
import com.openbee.easycapture.core.model.users.DMSUser;

import java.util.List;

/**
 * The remote DMS server, reached with the URL, login and password of a DMS configuration. Each
 * call is refused (OBDMSException, or HTTP status 401 for the comment calls) when the server does
 * not accept them. A null folder id is the top of the repository.
 */
public interface IDMSServer {

    void connect(DMSConfig connection) throws OBDMSException;

    List<DMSType> getTypes(DMSConfig connection) throws OBDMSException;

    /** Creates the type and its metadata; returns them with their DMS ids. */
    DMSType createType(DMSConfig connection, DMSType type) throws OBDMSException;

    List<DMSUser> getUsers(DMSConfig connection) throws OBDMSException;

    /** The folders and documents directly in the folder. */
    List<DMSItem> getContent(DMSConfig connection, String idFolder) throws OBDMSException;

    DMSItem createFolder(DMSConfig connection, String idParent, String name) throws OBDMSException;

    DMSItem rename(DMSConfig connection, String idItem, String name) throws OBDMSException;

    /** Replaces the document of the same DMS id, or files a new one at the top; returns its DMS id. */
    String putDocument(DMSConfig connection, DMSDocument document) throws OBDMSException;

    void move(DMSConfig connection, String idItem, String idFolder) throws OBDMSException;

    List<DMSWorkflow> getWorkflows(DMSConfig connection) throws OBDMSException;

    /** Records the decision on its task; returns the validation with the task's new status. */
    DMSTaskValidation validateTask(DMSConfig connection, DMSTaskValidation validation) throws OBDMSException;

    List<DMSList> getLists(DMSConfig connection) throws OBDMSException;

    List<DMSComment> getComments(DMSConfig connection, String idDocument) throws OBDMSException;

    /**
     * Comments the document, and the task idTask when it is given. HTTP status: 201 created, 401
     * refused connection, 403 author unknown to the DMS, 404 unknown document or task.
     */
    int addComment(DMSConfig connection, String idDocument, DMSComment comment, String authorFullName, String idTask);

    /** HTTP status: 200 done, 401 refused connection, 403 not the comment's author, 404 unknown comment. */
    int editComment(DMSConfig connection, DMSComment comment, String authorFullName);

    /** HTTP status: 204 deleted, the others as for editComment. */
    int deleteComment(DMSConfig connection, String idComment, String authorFullName);
}
