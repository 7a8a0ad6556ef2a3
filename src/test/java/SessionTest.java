/*
 * Checks session management and host-context routes. The admin and operator identities each start
 * with one session, so the list holds two, and only the admin may list or end sessions. A token
 * whose session was ended or unregistered then gets 401 on other routes. The last test reads host
 * values: machine ID, a fresh ObjectId, an RSA public key that stays the same across calls, and
 * the maintenance logs.
 */
import com.fasterxml.jackson.databind.JsonNode;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.bson.types.ObjectId;
import org.junit.Test;

import play.mvc.Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static play.test.Helpers.contentAsString;

public class SessionTest extends CaptureTest {

    private static final String MODE = "/ws/general/applicationMode";

    @Test
    public void sessionsAreListedForManagersOnly() {
        Result result = call("GET", "/ws/capture/session/list", ADMIN, null);
        assertEquals(200, result.status());
        assertEquals(2, json(result).size());
        // The operator is refused with 401, not 403.
        assertEquals(401, call("GET", "/ws/capture/session/list", OPERATOR, null).status());
    }

    @Test
    public void removingASessionDropsItsClient() {
        String operatorSession = null;
        // The operator's sessionID is looked up by login in the admin's list, because the DELETE
        // body must name it.
        for (JsonNode session : json(call("GET", "/ws/capture/session/list", ADMIN, null))) {
            if (session.get("login").asText().equals("operator")) {
                operatorSession = session.get("sessionID").asText();
            }
        }
        Result result = call("DELETE", "/ws/capture/session", ADMIN,
                             json("{'session': {'login': 'operator', 'sessionID': '" + operatorSession + "'}}"));
        assertEquals("session terminate", contentAsString(result));
        // Once its session is removed, the operator's token is refused with 401 even on a plain
        // read route.
        assertEquals(401, call("GET", MODE, OPERATOR, null).status());
        assertEquals(1, json(call("GET", "/ws/capture/session/list", ADMIN, null)).size());
    }

    @Test
    public void removingASessionNeedsTheRightAndASession() {
        Result result = call("DELETE", "/ws/capture/session", ADMIN, json("{'other': 1}"));
        assertEquals(400, result.status());
        assertEquals("Missing parameter [session]", contentAsString(result));
        assertEquals("Expecting Json data", contentAsString(call("DELETE", "/ws/capture/session", ADMIN, null)));
        // The operator cannot end a session; with an empty session object the answer is 500.
        assertEquals(500, call("DELETE", "/ws/capture/session", OPERATOR, json("{'session': {}}")).status());
    }

    @Test
    public void anUnregisteredTokenNoLongerAuthenticates() {
        // The operator ends its own registration; its token then gets 401 like a removed session.
        assertEquals("OK", contentAsString(call("DELETE", "/ws/general/unRegisterClient", OPERATOR, null)));
        assertEquals(401, call("GET", MODE, OPERATOR, null).status());
    }

    @Test
    public void hostContextValues() throws Exception {
        assertEquals(200, call("PUT", "/ws/capture/hostContext/reset", ADMIN, null).status());
        // The machine ID is only checked to be longer than 10 characters.
        assertTrue(contentAsString(call("GET", "/ws/licence/machineID", ADMIN, null)).length() > 10);
        assertTrue(ObjectId.isValid(contentAsString(call("GET", "/ws/capture/objectID", ADMIN, null))));
        String key = contentAsString(call("GET", "/ws/capture/publicKey", ADMIN, null));
        assertEquals(key, contentAsString(call("GET", "/ws/capture/publicKey", ADMIN, null)));
        // The key must be Base64 of an X.509-encoded RSA public key; generatePublic throws,
        // failing the test, if it is not.
        KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
        assertTrue(contentAsString(call("GET", "/ws/capture/maintenanceLogs", ADMIN, null)).contains("Host: localhost"));
    }
}
