/*
 * Checks that a request carrying the admin token reaches the application-mode service and gets
 * back its JSON string, while the same request without a token is answered 401.
 */
import org.junit.Test;

import play.mvc.Result;

import static org.junit.Assert.assertEquals;
import static play.test.Helpers.contentAsString;

public class ApplicationTest extends CaptureTest {

    @Test
    public void configuredTokenReachesTheControllerAndNoTokenIsRefused() {
        Result result = call("GET", "/ws/general/applicationMode", ADMIN, null);
        assertEquals(200, result.status());
        // The body is a JSON string, so the expected text includes the quotes.
        assertEquals("\"VIDEOCODAGE\"", contentAsString(result));
        assertEquals(401, call("GET", "/ws/general/applicationMode", null, null).status());
    }
}
