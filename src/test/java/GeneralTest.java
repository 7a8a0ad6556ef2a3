/*
 * Checks the general-settings routes as the admin: server information, the forbidden-character
 * process, standard outputs, app information, output methods, canValidate and connectors. The
 * setting routes answer OK, and their GET counterpart returns the stored JSON equal to what was
 * sent. A body without the expected member gets 400, and the message names that member. DMS_OUTPUT
 * is the body that switches the host's standard outputs to the DMS after VIDEOCODAGE.
 */
import com.fasterxml.jackson.databind.JsonNode;
import com.openbee.easycapture.core.dao.logs.LogDAOFactory;

import org.junit.Test;

import play.libs.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GeneralTest extends CaptureTest {

    private static final String DMS_OUTPUT = "{'output':[{'output':'DMS','usage':'AFTER_VIDEOCODAGE'}]}";

    @Test
    public void serverInformation() {
        JsonNode info = json(call("GET", "/ws/capture/serverInformation", ADMIN, null));
        assertEquals("1.0.0", info.get("applicationVersion").asText());
        // The reported Java version must equal the test JVM's own system property, so it describes
        // the running process.
        assertEquals(System.getProperty("java.version"), info.get("javaVersion").asText());
        // Only positivity is checked for processors and maxMemory, since their values depend on
        // the machine.
        assertTrue(info.get("processors").asInt() > 0 && info.get("maxMemory").asLong() > 0);
    }

    @Test
    public void forbiddenCharProcessIsStoredAndReturned() {
        JsonNode body = json("{'forbiddenCharProcess':{'forbiddenChars':'/:','replacement':'-'}}");
        assertAnswer(200, "OK", call("PUT", "/ws/general/forbiddenCharProcess", ADMIN, body));
        // The GET answer is the inner forbiddenCharProcess object, without its wrapping member.
        assertEquals(body.get("forbiddenCharProcess"),
                     json(call("GET", "/ws/general/forbiddenCharProcess", ADMIN, null)));
        assertAnswer(400, "bad parameter [forbiddenCharProcess]",
                     call("PUT", "/ws/general/forbiddenCharProcess", ADMIN, json("{}")));
    }

    @Test
    public void standardOutputsAreReplacedAndTheChangeIsLogged() {
        assertAnswer(200, "OK", call("PUT", "/ws/general/standardOutput", ADMIN, json(DMS_OUTPUT)));
        assertEquals(json(DMS_OUTPUT).get("output"), json(call("GET", "/ws/general/standardOutput", ADMIN, null)));
        // Changing the standard outputs writes a log entry; the first one has the fixed message,
        // the caller's login and a non-null date.
        JsonNode log = Json.toJson(dao(LogDAOFactory.class).getAll()).get(0);
        assertEquals("Standard outputs changed", log.get("message").asText());
        assertEquals("admin", log.get("login").asText());
        assertTrue(log.hasNonNull("date"));
        assertAnswer(400, "bad parameter [output]", call("PUT", "/ws/general/standardOutput", ADMIN, json("{}")));
    }

    @Test
    public void appInformationIsSavedAsTheHostsRecord() {
        JsonNode body = json("{'appInformation':{'forbiddenCharProcess':{'forbiddenChars':'*','replacement':'_'},"
                             + "'standardOutputs':[{'output':'DMS','usage':'AFTER_ACCOUNTS_ENTRY'}]}}");
        assertEquals(200, call("PUT", "/ws/general/appInformation", ADMIN, body).status());
        JsonNode saved = json(call("GET", "/ws/general/appInformation", ADMIN, null));
        // The two parts sent under appInformation come back at the top level of the GET answer.
        assertEquals(body.get("appInformation").get("forbiddenCharProcess"), saved.get("forbiddenCharProcess"));
        assertEquals(body.get("appInformation").get("standardOutputs"), saved.get("standardOutputs"));
        assertAnswer(400, "bad parameter [appInformation]",
                     call("PUT", "/ws/general/appInformation", ADMIN, json("{}")));
    }

    @Test
    public void outputMethodsAreTheHostsEnabledOutputs() {
        assertAnswer(200, "[\"DMS\"]", call("GET", "/ws/general/outputMethod", ADMIN, null));
    }

    @Test
    public void canValidateWaitsForTheDMSConfigurationWhenAStandardOutputUsesTheDMS() {
        // canValidate answers OK with no DMS output, and KO once a standard output uses the DMS
        // while no DMS configuration has been saved in this test.
        assertAnswer(200, "OK", call("GET", "/ws/general/canValidate", ADMIN, null));
        call("PUT", "/ws/general/standardOutput", ADMIN, json(DMS_OUTPUT));
        assertAnswer(200, "KO", call("GET", "/ws/general/canValidate", ADMIN, null));
    }

    @Test
    public void connectorIsSavedWithItsUserAndListed() {
        JsonNode saved = json(call("POST", "/ws/connector", ADMIN,
                                   json("{'name':'ftp','type':'FTP','parameters':{'host':'files'}}")));
        // The saved connector records the caller's login in savedBy, and the list returns the same
        // JSON as the save answer.
        assertEquals("admin", saved.get("savedBy").asText());
        assertEquals(saved, json(call("GET", "/ws/connector/list", ADMIN, null)).get(0));
        // With no body at all, the save is refused with 400 Expecting Json data.
        assertAnswer(400, "Expecting Json data", call("POST", "/ws/connector", ADMIN, null));
    }
}
