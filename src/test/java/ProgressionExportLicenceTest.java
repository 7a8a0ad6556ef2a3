/*
 * Covers progression indicators, the background database export and the licence routes. Indicators
 * are found either by a type name such as DBExport or by a specific ID created on the host
 * context, and a reset answers per user unless forced. The export runs in the background: the test
 * starts it, then polls the status route until it leaves RUNNING, then checks the files written
 * and the records archived. The licence tests go through /ws/licence and through the licence
 * service from the injector, after storeLicence.
 */
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.openbee.common.utils.ProgressionIndicator;
import com.openbee.common.utils.ProgressionIndicatorType;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.dao.logs.LogDAOFactory;
import com.openbee.easycapture.core.dao.part.BuyerDAOFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.services.license.ILicenceService;
import com.openbee.easycapture.core.services.license.ILicenceServiceFactory;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import play.libs.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ProgressionExportLicenceTest extends CaptureTest {

    @Test
    public void progressionIndicatorsByTypeAndBySpecificID() {
        // No export is running at the start, so the DBExport indicator reports running false.
        assertFalse(json(call("GET", "/ws/capture/progression/DBExport", ADMIN, null)).get("running").asBoolean());
        // An indicator made under a specific ID and started with a total of 3 can be read back by
        // that ID.
        hostContext().createProgressionIndicatorFromSpecificID("list-42").start(null, 3);
        assertEquals(3, json(call("GET", "/ws/capture/progression/list-42", ADMIN, null)).get("total").asInt());
        assertEquals(200, call("PUT", "/ws/capture/progression/reset/list-42", ADMIN, null).status());
        // After the reset, the specific-ID indicator is gone, so reading it gives 400 and a
        // message that names the ID.
        assertAnswer(400, "Progression indicator not found : list-42",
                     call("GET", "/ws/capture/progression/list-42", ADMIN, null));
    }

    @Test
    public void aRunningExportRefusesAnotherAndOnlyAForcedResetStopsAnotherUsersOne() {
        ProgressionIndicator indicator = hostContext().getProgressionIndicatorFromType(ProgressionIndicatorType.DBExport);
        // The export indicator is started under a token made for another login and session, so the
        // admin is not its owner.
        indicator.start(ProgressionIndicator.generateTokenUserID("other-session", "other"), 12);
        // The refusal does not come back as a status: call throws a RuntimeException whose cause
        // is OBAlreadyProcessingException.
        assertTrue(assertThrows(RuntimeException.class, () -> call("POST", "/ws/capture/exportDB", ADMIN, json("{}")))
                           .getCause() instanceof OBAlreadyProcessingException);
        // The status route answers null, as the running export does not belong to the admin.
        assertAnswer(200, "null", call("GET", "/ws/capture/exportDB/status", ADMIN, null));
        call("PUT", "/ws/capture/progression/reset/DBExport", ADMIN, null);
        // A plain reset by the admin leaves the other user's export running; only forceForAllUser
        // stops it.
        assertTrue(indicator.isRunning());
        call("PUT", "/ws/capture/progression/reset/DBExport", ADMIN, json("{'forceForAllUser':true}"));
        assertFalse(indicator.isRunning());
    }

    @Test
    public void exportWritesTheHostsRecordsThenArchivesLogsAndOldDocumentsOfTheBuyer() throws Exception {
        Buyer buyer = dao(BuyerDAOFactory.class).save(new Buyer("ACME"));
        DocumentBeanDAO documents = dao(DocumentBeanDAOFactory.class);
        ObjectNode old = (ObjectNode) Json.toJson(new DocumentBean("old.pdf", buyer));
        // The old document gets a creation date set through its JSON form, before docsDateTo, so
        // that it falls inside the archive range; new.pdf keeps the date it is created with and
        // stays.
        documents.save(Json.fromJson(old.put("creationDate", "2020-01-01"), DocumentBean.class));
        documents.save(new DocumentBean("new.pdf", buyer));
        call("PUT", "/ws/general/standardOutput", ADMIN, json("{'output':[]}"));
        Path folder = Files.createTempDirectory("export");
        assertEquals(200, call("POST", "/ws/capture/exportDB", ADMIN, json(
                "{'exportFolder':'" + folder + "','archiveLogs':true,'archiveDocs':true,'buyer':'"
                + buyer.getIdString() + "','docsDateTo':'2021-01-01'}")).status());
        JsonNode status = null;
        // Polls every 50 ms for at most 100 rounds, about 5 seconds, while there is no status yet
        // or the state is still RUNNING.
        for (int i = 0; i < 100 && (status == null || "RUNNING".equals(status.get("state").asText())); i++) {
            Thread.sleep(50);
            status = json(call("GET", "/ws/capture/exportDB/status", ADMIN, null));
        }
        assertEquals("DONE", status.get("state").asText());
        // One log is archived: the entry written by the standard-output change above. One document
        // is archived: old.pdf.
        assertEquals(json("{'logs':1,'documents':1}"), status.get("archived"));
        assertEquals("admin", Json.parse(Files.readString(folder.resolve("users.json"))).get(0).get("login").asText());
        // documents.json holds both documents, so records are written before the old one is
        // archived out of the store, which keeps only new.pdf.
        assertEquals(2, Json.parse(Files.readString(folder.resolve("documents.json"))).size());
        assertEquals("new.pdf", documents.getAll().get(0).getName());
        assertEquals(1, documents.getAll().size());
        // Archiving the logs empties the log store.
        assertTrue(dao(LogDAOFactory.class).getAll().isEmpty());
        assertAnswer(400, "Expecting Json data", call("POST", "/ws/capture/exportDB", ADMIN, null));
    }

    @Test
    public void theLicenceServerRefusesEveryKey() {
        // Activation is refused with 406 and an empty body, and no licence is stored as a result.
        assertAnswer(406, "", call("POST", "/ws/licence", ADMIN, json("{'activationKey':'KEY-1'}")));
        assertEquals(0, json(call("GET", "/ws/licence", ADMIN, null)).get("licences").size());
        // A missing body and a body without activationKey are told apart by their messages.
        assertAnswer(400, "Missing Json parameters", call("POST", "/ws/licence", ADMIN, null));
        assertAnswer(400, "Missing Json parameter [activationKey]", call("POST", "/ws/licence", ADMIN, json("{}")));
    }

    @Test
    public void onlyAStoredLicenceWithRoomCountsADocument() {
        ILicenceService licences = app.injector().instanceOf(ILicenceServiceFactory.class).create(hostContext());
        storeLicence(1);
        // The stored licence has room for one document: the first count succeeds, the second is
        // refused, and usedDocuments reports 1.
        assertTrue(licences.countBeanInLicence(new DocumentBean()));
        assertFalse(licences.countBeanInLicence(new DocumentBean()));
        JsonNode info = json(call("GET", "/ws/licence", ADMIN, null));
        // The machineID in the licence answer is the host context's computer uid.
        assertEquals(hostContext().getUidcomputer(), info.get("machineID").asText());
        assertEquals(1, info.get("licences").get(0).get("usedDocuments").asInt());
    }
}
