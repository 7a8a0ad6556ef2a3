/*
 * Drives the document web-service routes through HTTP calls made as the admin or the operator, and
 * checks both the JSON answers and what the DAOs then hold. Before each test, a buyer named Acme
 * and an Invoice document type are saved. The document helper builds every test document on that
 * type with a chosen state and owner. stored reloads a bean by its id after a call, so assertions
 * read the persisted record and not the local object. The later tests store a licence and absorb
 * DMS documents before validating through the PUT route, and then check the state, the outputs and
 * the account entries.
 */
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.dao.accounting.AccountEntryDAOFactory;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.dao.part.BuyerDAOFactory;
import com.openbee.easycapture.core.dao.part.ThirdPartDAOFactory;
import com.openbee.easycapture.core.dao.template.DocumentTypeDAOFactory;
import com.openbee.easycapture.core.dao.template.TemplateDAOFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.DocumentState;
import com.openbee.easycapture.core.model.bean.output.DocumentOutput;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.template.DocumentType;
import com.openbee.easycapture.core.template.ITemplateLoaderFactory;
import com.openbee.easycapture.core.template.Template;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import play.libs.Json;
import play.mvc.Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static play.test.Helpers.contentAsString;

public class DocumentsTest extends CaptureTest {

    /**
     * Both fields are set again by storeBuyerAndType before each test, so every test sees a fresh
     * buyer and type ids.
     */
    private Buyer buyer;
    private DocumentType type;

    @Before
    public void storeBuyerAndType() {
        buyer = dao(BuyerDAOFactory.class).save(new Buyer("Acme"));
        // Only the id and the name of this type are used by the tests; it is given an empty list
        // as its last argument.
        type = dao(DocumentTypeDAOFactory.class).save(new DocumentType(null, "Invoice", null, null, List.of()));
    }

    /**
     * Setting the type and the state before the save is what lets the list and export filters
     * match these documents; a null owner gives a document that buyer filters leave out, as gamma
     * and other show.
     */
    private DocumentBean document(String name, Buyer owner, DocumentState state) {
        DocumentBean bean = new DocumentBean(name, owner);
        bean.setDocumentType(type);
        bean.changeState(state);
        return dao(DocumentBeanDAOFactory.class).save(bean);
    }

    /**
     * Reads the record again through the DAO, so that changes made by a server call, such as lock
     * owner, indexes or state, are visible; the bean passed in is used only for its id.
     */
    private DocumentBean stored(DocumentBean bean) {
        return dao(DocumentBeanDAOFactory.class).getById(bean.getIdString());
    }

    @Test
    public void listFiltersAndPagesTheDocumentsForTheDisplay() {
        document("alpha", buyer, DocumentState.WORKFLOW_DONE);
        document("beta", buyer, DocumentState.WORKFLOW_DONE);
        document("gamma", null, DocumentState.DOCUMENT_FINAL);
        // Paging looks zero-based: page 1 of size 1 over the buyer's two documents alpha and beta
        // yields beta alone, while total still counts both; gamma has no buyer and is not counted;
        // '_' leaves a segment unfiltered.
        JsonNode page = json(call("GET", "/ws/document/list/1/1/" + buyer.getIdString() + "/_/_/VIDEOCODAGE/_/_", ADMIN, null));
        assertEquals(2, page.get("total").asInt());
        assertEquals("beta", page.get("documents").get(0).get("name").asText());
        // The name segment ALPH finds alpha, so this filter is not case-sensitive; beta and gamma
        // do not match, which gives total 1.
        page = json(call("GET", "/ws/document/list/0/10/_/" + type.getIdString() + "/_/VIDEOCODAGE/ALPH/_", ADMIN, null));
        assertEquals("alpha", page.get("documents").get(0).get("name").asText());
        assertEquals(1, page.get("total").asInt());
        // Only gamma is DOCUMENT_FINAL, so filtering on that state gives 1 whatever the buyer.
        assertEquals(1, json(call("GET", "/ws/document/list/0/10/_/_/DOCUMENT_FINAL/VIDEOCODAGE/_/_", ADMIN, null)).get("total").asInt());
        // None of the saved documents matches the task segment task1, which gives a total of 0.
        assertEquals(0, json(call("GET", "/ws/document/list/0/10/_/_/_/VIDEOCODAGE/_/task1", ADMIN, null)).get("total").asInt());
        // The operator may not list the ACCOUNTS_ENTRY step, and gets 403 rather than an empty
        // page.
        assertEquals(403, call("GET", "/ws/document/list/0/10/_/_/_/ACCOUNTS_ENTRY/_/_", OPERATOR, null).status());
    }

    @Test
    public void documentsAreListedByTheirIds() {
        DocumentBean bean = document("alpha", buyer, DocumentState.WORKFLOW_DONE);
        // The unknown id nope is skipped without error, so total is 1 and the only document is the
        // one saved; a body without documentIDs is answered with 400.
        JsonNode list = json(call("POST", "/ws/document/list/getByJson", ADMIN, json("{'documentIDs':['" + bean.getIdString() + "','nope']}")));
        assertEquals(1, list.get("total").asInt());
        assertEquals(bean.getIdString(), list.get("documents").get(0).get("id").asText());
        assertEquals(400, call("POST", "/ws/document/list/getByJson", ADMIN, json("{}")).status());
    }

    @Test
    public void finishedDocumentsAreListedAndCountedForExport() {
        document("final", buyer, DocumentState.DOCUMENT_FINAL);
        document("entry", buyer, DocumentState.ENTRY_DONE);
        document("waiting", buyer, DocumentState.WORKFLOW_DONE);
        document("other", null, DocumentState.DOCUMENT_FINAL);
        // The count covers final and entry, both of them finished and owned by the buyer; waiting
        // is still WORKFLOW_DONE and other has no buyer.
        assertEquals("2", contentAsString(call("GET", "/ws/document/export/count/" + buyer.getIdString() + "/_", ADMIN, null)));
        // The export list is a bare JSON array, not a page object; with page 1 of size 1 it holds
        // just the second finished document, entry.
        JsonNode page = json(call("GET", "/ws/document/export/list/1/1/" + buyer.getIdString() + "/" + type.getIdString(), ADMIN, null));
        assertEquals(1, page.size());
        assertEquals("entry", page.get(0).get("name").asText());
    }

    @Test
    public void documentLockedByOneSessionIsNotUnlockedByAnotherWithoutForce() {
        DocumentBean bean = document("alpha", buyer, DocumentState.WORKFLOW_DONE);
        JsonNode ids = json("{'idBeans':['" + bean.getIdString() + "'],'force':false}");
        // The same id list serves both users. The admin's lock succeeds, and the operator's
        // attempt then reports LOCK_FOUND instead of taking the lock over.
        assertEquals("SUCCESS", json(call("PUT", "/ws/document/lock", ADMIN, ids)).get("status").asText());
        assertEquals("LOCK_FOUND", json(call("PUT", "/ws/document/lock", OPERATOR, ids)).get("status").asText());
        // With force false, the operator cannot unlock the admin's lock: the answer is 403 and
        // lockedBy stays admin.
        assertEquals(403, call("PUT", "/ws/document/unlock", OPERATOR, ids).status());
        assertEquals("admin", stored(bean).getLockedBy());
        assertEquals(200, call("PUT", "/ws/document/unlock", ADMIN, ids).status());
        assertFalse(stored(bean).isLocked());
        // A lock body without idBeans is answered with 400.
        assertEquals(400, call("PUT", "/ws/document/lock", ADMIN, json("{}")).status());

        // The operator locks the document again, so the test can show that ending the operator's
        // session releases the locks it holds.
        call("PUT", "/ws/document/lock", OPERATOR, ids);
        // The session ID is read from the host's authentication registry, since the DELETE body
        // must name both the login and the sessionID.
        String session = hostContext().getAuthenticationContext().getElementRegistred(OPERATOR).getSessionID();
        call("DELETE", "/ws/capture/session", ADMIN, json("{'session':{'login':'operator','sessionID':'" + session + "'}}"));
        assertFalse(stored(bean).isLocked());
    }

    @Test
    public void zoneCustomisationsAreStoredOnTheBuyersTemplate() {
        String uri = "/ws/document/" + document("alpha", buyer, DocumentState.WORKFLOW_DONE).getIdString();
        // The template id is taken from the document's own GET answer, so the customisation
        // targets the template this document is served with for the buyer.
        JsonNode zone = json("{'buyerID':'" + buyer.getIdString() + "','templateID':'" + json(call("GET", uri, ADMIN, null)).at("/template/id").asText()
                             + "','customizedZones':[{'indexName':'total','page':1}]}");
        assertEquals(200, call("POST", "/ws/template/index/zone", ADMIN, zone).status());
        // The customised zone shows up when the document is served again, under
        // template/zoneCustomizations.
        assertEquals("total", json(call("GET", uri, ADMIN, null)).at("/template/zoneCustomizations/0/indexName").asText());
        // A body that lacks customizedZones is refused with 400, even when buyer and template ids
        // are given.
        assertEquals(400, call("POST", "/ws/template/index/zone", ADMIN, json("{'buyerID':'b','templateID':'t'}")).status());
    }

    @Test
    public void documentIsServedWithItsBuyerAsStoredNow() {
        DocumentBean bean = document("alpha", buyer, DocumentState.WORKFLOW_DONE);
        Buyer renamed = new Buyer("Acme Ltd");
        // The renamed buyer reuses the stored buyer's id, so this save replaces the record that
        // the document already points to.
        renamed.setIdString(buyer.getIdString());
        dao(BuyerDAOFactory.class).save(renamed);
        JsonNode doc = json(call("GET", "/ws/document/" + bean.getIdString(), ADMIN, null));
        // The document answer carries the new name, so the buyer is read from the store when the
        // document is served.
        assertEquals("Acme Ltd", doc.get("buyer").get("name").asText());
        assertEquals(type.getIdString(), doc.get("template").get("documentType").get("id").asText());
        // A well-formed id that no saved document has gives 500 here, not 404.
        assertEquals(500, call("GET", "/ws/document/" + "0123456789abcdef01234567", ADMIN, null).status());
    }

    /**
     * data is spliced in after sendOutputSynchrone, so it must be one or more JSON members with no
     * surrounding braces and no trailing comma; idBuyer always names the test buyer.
     */
    private Result validate(DocumentBean bean, boolean valid, String data) {
        return call("PUT", "/ws/document/" + bean.getIdString(), ADMIN, json("{'validDocument':" + valid + ",'data':{'idBuyer':'"
                                                                            + buyer.getIdString() + "','sendOutputSynchrone':true," + data + "}}"));
    }

    @Test
    public void savingKeepsTheIndexesAndValidatingWithoutLicenceIsRefused() {
        // This document has no type and keeps the state its constructor gives; the last assertion
        // shows that this is WORKFLOW_DONE.
        DocumentBean bean = dao(DocumentBeanDAOFactory.class).save(new DocumentBean("absorbed, without type", buyer));
        // A save without validation answers OK, and the stored index is trimmed: ' INV-9 ' becomes
        // INV-9.
        assertEquals("OK", contentAsString(validate(bean, false, "'flatDocumentIndexes':{'indexes':{'number':' INV-9 '}}")));
        assertEquals("INV-9", stored(bean).getFlatDocumentIndexes().getIndexes().get("number"));
        // No licence has been stored in this test, so validation is refused with 403 and the
        // message below.
        Result refused = validate(bean, true, "'flatDocumentIndexes':{'indexes':{'number':'INV-10'}}");
        assertEquals(403, refused.status());
        assertEquals("Document limit reached", contentAsString(refused));
        // The refusal leaves everything as it was: the index is still INV-9, not INV-10, and the
        // state has not moved.
        assertEquals("INV-9", stored(bean).getFlatDocumentIndexes().getIndexes().get("number"));
        assertEquals(DocumentState.WORKFLOW_DONE, stored(bean).getState());
    }

    @Test
    public void validatedDocumentFromTheDMSIsSentOnlyWhenAStandardOutputAsks() throws Exception {
        // A licence is stored first so that validation is not refused the way it is in the test
        // above.
        storeLicence(10);
        List<DocumentBean> absorbed = absorbDMSDocuments();
        validate(absorbed.get(0), true, "'flatDocumentIndexes':{'indexes':{'number':'INV-8'}}");
        // With no standard output configured yet, validation alone takes the first document to
        // DOCUMENT_FINAL.
        assertEquals(DocumentState.DOCUMENT_FINAL, stored(absorbed.get(0)).getState());
        // From here on, validation after VIDEOCODAGE sends to the DMS, so only the second document
        // goes through that output.
        call("PUT", "/ws/general/standardOutput", ADMIN, json("{'output':[{'output':'DMS','usage':'AFTER_VIDEOCODAGE'}]}"));
        validate(absorbed.get(1), true, "'flatDocumentIndexes':{'indexes':{'number':'INV-9'}},'waitingDmsComments':[{'text':'Checked'}]");
        DocumentBean sent = stored(absorbed.get(1));
        assertEquals(DocumentState.DOCUMENT_FINAL, sent.getState());
        assertEquals(DocumentOutput.STATE.SENT, sent.getDocumentOutputs().getDMSOutput().getState());
        JsonNode dms = json(call("GET", "/ws/dms/folder/_", ADMIN, null));
        // In the root folder listing, the entry at index 1 keeps INV-001 as its first metadata
        // value and the entry at index 2 is the sent document, which carries INV-9.
        assertEquals("INV-001", dms.at("/1/values/0/value").asText());
        assertEquals("INV-9", dms.at("/2/values/0/value").asText());
        assertEquals("Checked", json(call("GET", "/ws/dms/comment/list/" + sent.getIdString(), ADMIN, null)).at("/0/text").asText());
        // Both validated documents count for export, whether or not they went to the DMS.
        assertEquals("2", contentAsString(call("GET", "/ws/document/export/count/" + buyer.getIdString() + "/_", ADMIN, null)));
        assertEquals(2, json(call("GET", "/ws/document/export/list/0/10/" + buyer.getIdString() + "/_", ADMIN, null)).size());
    }

    @Test
    public void validationSavesModifiedAccountEntriesAndLearnsTheThirdPartsTemplate() throws Exception {
        storeLicence(10);
        List<DocumentBean> absorbed = absorbDMSDocuments();
        DocumentBean bean = absorbed.get(0);
        // Loads the generic default-index template for the absorbed document's type; the round
        // trip through a JSON tree below sets accountingEnable on it and rebuilds a Template
        // before saving.
        Template generic = app.injector().instanceOf(ITemplateLoaderFactory.class).create(hostContext()).loadDefaultIndexesGenericTemplateByType(bean.getDocumentType());
        dao(TemplateDAOFactory.class).save(Json.fromJson(((ObjectNode) Json.toJson(generic)).put("accountingEnable", true), Template.class));
        ThirdPart supplier = dao(ThirdPartDAOFactory.class).save(new ThirdPart("Globex"));
        // The %s is filled with the validated document's id. The third entry is an empty object,
        // and it must not be saved.
        String entries = "'saveTemplateAccountEntry':true,'validAccountEntries':[{'documentBeanId':'%s','templateAEPartID':'p1','vatAccount':'445660',"
                         + "'entries':[{'account':'601000','debit':100},{'account':'401000','credit':100},{}]}]";
        validate(bean, true, "'thirdPart':{'id':'" + supplier.getIdString() + "'}," + String.format(entries, bean.getIdString()));
        AccountEntry entry = dao(AccountEntryDAOFactory.class).getLastFromDocumentBean(bean.getIdString());
        // Only 2 of the 3 lines are stored, because the empty line is dropped; the VAT account is
        // kept as sent.
        assertEquals(2, entry.getEntries().size());
        assertEquals("445660", entry.getVatAccount());
        // Account entries move the document to ENTRY_DONE instead of DOCUMENT_FINAL.
        assertEquals(DocumentState.ENTRY_DONE, stored(bean).getState());
        JsonNode parts = Json.toJson(dao(ThirdPartDAOFactory.class).getById(supplier.getIdString()).getTemplateAccountEntry().get(0).getParts());
        // Because saveTemplateAccountEntry is true, the supplier learns a template whose parts
        // keep the accounts in the order sent.
        assertEquals(List.of("601000", "401000"), parts.findValuesAsText("account"));

        String withoutBuyer = absorbed.get(1).getIdString();
        // This call skips the validate helper, so its data has neither idBuyer nor
        // sendOutputSynchrone, and the document still reaches ENTRY_DONE.
        call("PUT", "/ws/document/" + withoutBuyer, ADMIN, json("{'validDocument':true,'data':{" + String.format(entries, withoutBuyer) + "}}"));
        assertEquals(DocumentState.ENTRY_DONE, stored(absorbed.get(1)).getState());
    }
}
