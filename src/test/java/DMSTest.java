/*
 * Exercises the DMS web services end to end through the router as the admin client. It covers
 * configuration and connection checks, reading and creating types, mapping DMS metadata to capture
 * variables, folders, workflows and tasks, taking in waiting documents, comments, manual sending,
 * and list synchronisation. Tests that need a reachable DMS first configure it with the password
 * it accepts. Results are read back both through the web services and directly from the host's
 * DAOs.
 */
import com.fasterxml.jackson.databind.JsonNode;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.dao.part.ThirdPartDAO;
import com.openbee.easycapture.core.dao.part.ThirdPartDAOFactory;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAOFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.part.ThirdPart;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static play.test.Helpers.contentAsString;

public class DMSTest extends CaptureTest {

    /**
     * Fetches the host's document DAO through its factory on each call.
     */
    private DocumentBeanDAO documents() {
        return dao(DocumentBeanDAOFactory.class);
    }

    /**
     * Keeps the array's order, so assertions on these lists also check the order of the answers.
     */
    private static List<String> texts(JsonNode array, String field) {
        List<String> texts = new ArrayList<>();
        array.forEach(node -> texts.add(node.get(field).asText()));
        return texts;
    }

    @Test
    public void configurationAndConnexionCheck() {
        // Before any configuration, the GET answers with a plain-text message rather than JSON.
        assertEquals("DMS not configure yet", contentAsString(call("GET", "/ws/dms/dmsConfig", ADMIN, null)));
        // A rejected password is still saved as the configuration, but the connection check then
        // answers 500.
        configureDMS("wrong");
        assertAnswer(500, "Connexion Failed", call("GET", "/ws/dms/connexion/check", ADMIN, null));
        // With the failing configuration, the type, workflow and list listings still answer 200
        // with an empty array, while the user listing answers 500.
        for (String list : List.of("type/list", "workflow/list", "list")) {
            assertAnswer(200, "[]", call("GET", "/ws/dms/" + list, ADMIN, null));
        }
        assertAnswer(500, "No users found", call("GET", "/ws/dms/user/list", ADMIN, null));
        // Synchronisation is accepted, but with the DMS unreachable it adds no third party and
        // leaves the DMSList progression stopped.
        assertEquals(200, call("PUT", "/ws/dms/list/synchronize", ADMIN, json("{'listMappingItems':[{'idDMSList':'l1','captureItem':'ThirdParts'}]}")).status());
        assertEquals(0, dao(ThirdPartDAOFactory.class).getAll().size());
        assertFalse(json(call("GET", "/ws/capture/progression/DMSList", ADMIN, null)).get("running").asBoolean());
        // Saving again with the accepted password replaces the failing configuration, and the
        // stored input way keeps folder f2 from the configuration text.
        configureDMS("capture-secret");
        assertEquals("Connexion OK", contentAsString(call("GET", "/ws/dms/connexion/check", ADMIN, null)));
        assertEquals("f2", json(call("GET", "/ws/dms/dmsConfig", ADMIN, null)).at("/inputWays/0/idDMSFolder").asText());
    }

    @Test
    public void typesAreReadAndCreatedInTheDMS() {
        configureDMS("capture-secret");
        // Type t1 carries three metadatas; an unknown type id answers 500.
        assertEquals(3, json(call("GET", "/ws/dms/type/t1", ADMIN, null)).get("metadatas").size());
        assertEquals(500, call("GET", "/ws/dms/type/nope", ADMIN, null).status());
        // Creating a type returns a bind whose idDMSType names the new type and whose variables
        // are keyed by metadata id.
        JsonNode bind = json(call("POST", "/ws/dms/type", ADMIN, json("{'nameType':'Receipt','metadataVariables':{'total':'amount'}}")));
        assertEquals(List.of("Invoice", "Receipt"), texts(json(call("GET", "/ws/dms/type/list", ADMIN, null)), "nameType"));
        // The new type's first metadata id is the key that carries "amount", the variable sent for
        // it.
        String idMetadata = json(call("GET", "/ws/dms/type/" + bind.get("idDMSType").asText(), ADMIN, null)).at("/metadatas/0/id").asText();
        assertEquals("amount", bind.get("metadataVariables").get(idMetadata).asText());
        // The created type is also recorded as the first entry of the configuration's dmsTypes.
        assertEquals("Receipt", json(call("GET", "/ws/dms/dmsConfig", ADMIN, null)).at("/dmsTypes/0/nameType").asText());
    }

    @Test
    public void documentTypesVariablesAndMappings() {
        configureDMS("capture-secret");
        JsonNode invoice = json(call("GET", "/ws/dms/type/t1", ADMIN, null));
        // Making t1 a capture type creates a document type named after it and records its id in
        // the configuration.
        assertEquals(200, call("POST", "/ws/dms/type/capture", ADMIN, json("{'DMSTypes':[" + invoice + "]}")).status());
        String docTypeID = json(call("GET", "/ws/dms/dmsConfig", ADMIN, null)).at("/dmsTypes/0/documentTypeID").asText();
        assertEquals("Invoice", dao(DocumentTypeDAOFactory.class).getById(docTypeID).getName());
        // The variables of the new document type come back in this order: its metadata names, then
        // the buyer and third part fields.
        assertEquals(List.of("number", "amount", "Buyer", "buyer.name", "thirdPart.name"),
                     texts(json(call("GET", "/ws/dms/type/variable/list/" + docTypeID, ADMIN, null)), "name"));
        // A body without a DMS type is refused with 400.
        assertEquals(400, call("POST", "/ws/dms/type/variable/list", ADMIN, json("{}")).status());
        // Mapping by name: "number" matches the template index and "buyer" becomes buyer.name.
        // "Third part" gets no entry when containThirdPart is false, so only a and c are bound.
        JsonNode mapped = json(call("POST", "/ws/dms/type/mapping", ADMIN, json(
                "{'DMSType':{'id':'t9','metadatas':[{'id':'a','name':'number'},{'id':'b','name':'Third part'},{'id':'c','name':'buyer'}]},"
                + "'DocTypeID':'" + docTypeID + "','template':{'indexes':[{'name':'number'}]},'containThirdPart':false}")));
        assertEquals(json("{'a':'number','c':'buyer.name'}"), mapped.get("metadataVariables"));
        // A DMS type without id or metadatas is refused with 400.
        assertEquals(400, call("POST", "/ws/dms/type/mapping", ADMIN, json("{'DMSType':{}}")).status());
    }

    @Test
    public void usersFoldersWorkflowsAndTasks() {
        configureDMS("capture-secret");
        assertEquals(List.of("Bob Archivist"), texts(json(call("GET", "/ws/dms/user/list", ADMIN, null)), "fullName"));
        // "_" addresses the root folder, which holds only Inbox.
        assertEquals(List.of("Inbox"), texts(json(call("GET", "/ws/dms/folder/_", ADMIN, null)), "name"));
        // A new folder is created under the parent given by its idDMS.
        JsonNode created = json(call("POST", "/ws/dms/folder", ADMIN, json("{'DMSFolder':{'name':'Paid'},'DMSParentFolder':{'idDMS':'f1'}}")));
        assertEquals("Paid", created.get("name").asText());
        // A folder with an existing idDMS and no parent is accepted; the f1 listing then shows f2
        // as Invoices next to Paid.
        call("POST", "/ws/dms/folder", ADMIN, json("{'DMSFolder':{'idDMS':'f2','name':'Invoices'}}"));
        assertEquals(List.of("Invoices", "Paid"), texts(json(call("GET", "/ws/dms/folder/f1", ADMIN, null)), "name"));
        // A folder with neither idDMS nor parent is refused with 400.
        assertEquals(400, call("POST", "/ws/dms/folder", ADMIN, json("{'DMSFolder':{'name':'Lost'}}")).status());
        // Validating task k1 returns its new status, and the workflow listing then shows the same
        // status.
        JsonNode validation = json(call("POST", "/ws/dms/task", ADMIN, json("{'dmsTaskValidation':{'idTask':'k1','decision':'APPROVED'}}")));
        assertEquals("APPROVED", validation.get("status").asText());
        assertEquals("APPROVED", json(call("GET", "/ws/dms/workflow/list", ADMIN, null)).at("/0/tasks/0/status").asText());
    }

    @Test
    public void absorptionThenCommentsAndManualSend() throws InterruptedException {
        // absorbDMSDocuments takes in both waiting files in name order.
        assertEquals(List.of("invoice-001.pdf", "invoice-002.pdf"),
                     absorbDMSDocuments().stream().map(DocumentBean::getName).collect(Collectors.toList()));
        // Buyer b2 has no input way, so nothing is waiting for it.
        assertEquals("0", contentAsString(call("GET", "/ws/dms/document/list/b2", ADMIN, null)));
        // After absorption the input way's folder f2 is empty.
        assertEquals(0, json(call("GET", "/ws/dms/folder/f2", ADMIN, null)).size());
        DocumentBean first = documents().getAll().get(0);
        // The first document gets the Invoice type, and its number index is read as INV-001.
        assertEquals("Invoice", first.getDocumentType().getName());
        assertEquals("INV-001", first.getFlatDocumentIndexes().getIndexes().get("number"));

        String id = documents().getAll().get(0).getIdString();
        // The template is filled with a comment id and a text.
        String comment = "{'idDocument':'" + id + "','dmsComment':{'id':%d,'text':'%s'}}";
        assertEquals(200, call("POST", "/ws/dms/comment", ADMIN, json(String.format(comment, 0, "Checked"))).status());
        // A comment posted with a task id shows up on that task in the workflow listing.
        assertEquals(200, call("POST", "/ws/dms/comment", ADMIN, json("{'idDocument':'" + id + "','idTask':'k1','dmsComment':{'text':'Approve?'}}")).status());
        assertEquals("Approve?", json(call("GET", "/ws/dms/workflow/list", ADMIN, null)).at("/0/tasks/0/comments/0/text").asText());
        // The operator client is refused with 403 where the admin succeeds.
        assertEquals(403, call("POST", "/ws/dms/comment", OPERATOR, json(String.format(comment, 0, "Mine"))).status());
        assertEquals(200, call("POST", "/ws/dms/comment", ADMIN, json(String.format(comment, 2, "Paid"))).status());
        // Comment id 1 answers 500.
        assertEquals(500, call("POST", "/ws/dms/comment", ADMIN, json(String.format(comment, 1, "Not mine"))).status());
        // The list holds the comment already in the DMS, the text posted with id 2 and the task
        // comment; the text first posted with id 0 is not among them.
        assertEquals(List.of("Amount to check", "Paid", "Approve?"), texts(json(call("GET", "/ws/dms/comment/list/" + id, ADMIN, null)), "text"));
        // Deleting id 2 leaves two comments.
        assertEquals(200, call("DELETE", "/ws/dms/comment", ADMIN, json("{'ids':['2']}")).status());
        assertEquals(2, json(call("GET", "/ws/dms/comment/list/" + id, ADMIN, null)).size());

        String manual = "{'idDMSType':'%s','idDocument':'" + id + "','values':%s}";
        // An empty type id and an empty values array are each reported as a missing parameter with
        // 400.
        assertAnswer(400, "Missing parameter [idDMSType]", call("POST", "/ws/dms/document/manual", ADMIN, json(String.format(manual, "", "[]"))));
        assertAnswer(400, "Missing parameter [values]", call("POST", "/ws/dms/document/manual", ADMIN, json(String.format(manual, "t1", "[]"))));
        // A full manual send removes the document from the capture store and puts it at the root
        // with the given metadata value.
        call("POST", "/ws/dms/document/manual", ADMIN, json("{'idDMSType':'t1','idDocument':'" + id + "','values':[{'idMetadata':'m1','value':'X'}]}"));
        assertEquals(null, documents().getById(id));
        assertEquals("X", json(call("GET", "/ws/dms/folder/_", ADMIN, null)).at("/1/values/0/value").asText());
    }

    @Test
    public void listsSynchronizeIntoCaptureItems() {
        configureDMS("capture-secret");
        ThirdPartDAO thirdParts = dao(ThirdPartDAOFactory.class);
        // "Gone" and "ACME" exist in capture before synchronisation.
        thirdParts.save(new ThirdPart("Gone"));
        thirdParts.save(new ThirdPart("ACME"));
        // The listing shows no values under the first list.
        assertEquals(0, json(call("GET", "/ws/dms/list", ADMIN, null)).at("/0/values").size());
        assertEquals(json("['Buyers','ThirdParts']"), json(call("GET", "/ws/dms/list/captureItems", ADMIN, null)));
        // With deleteOldValues, capture third parts are made to match list l1: "Gone" disappears,
        // "ACME" stays and "Globex" is added.
        call("PUT", "/ws/dms/list/synchronize", ADMIN, json("{'listMappingItems':[{'idDMSList':'l1','captureItem':'ThirdParts'}],'deleteOldValues':true}"));
        assertEquals(List.of("ACME", "Globex"), thirdParts.getAll().stream().map(ThirdPart::getName).collect(Collectors.toList()));
    }
}
