import com.fasterxml.jackson.databind.JsonNode;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.OBContextManager;
import com.openbee.easycapture.core.dao.MemoryDAO;
import com.openbee.easycapture.core.dao.MemoryDAOFactory;

import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.test.WithApplication;

import static org.junit.Assert.assertEquals;
import static play.test.Helpers.contentAsString;
import static play.test.Helpers.fakeRequest;
import static play.test.Helpers.route;

/**
 * Starts the application with its real module and stand-ins, and sends requests through the router
 * as the configured sign-in clients.
 */
public abstract class CaptureTest extends WithApplication {

    protected static final String ADMIN = "admin-token";
    protected static final String OPERATOR = "operator-token";

    protected Result call(String method, String uri, String token, Object body) {
        Http.RequestBuilder request = fakeRequest(method, uri);
        if (token != null) {
            request.header(Http.HeaderNames.AUTHORIZATION, "Bearer " + token);
        }
        if (body != null) {
            request.bodyJson(body instanceof JsonNode ? (JsonNode) body : Json.toJson(body));
        }
        return route(app, request);
    }

    /** The context of the configured clients' host. */
    protected HostContext hostContext() {
        return app.injector().instanceOf(OBContextManager.class).getHostContext("localhost");
    }

    /** The DAO of the configured clients' host that the factory makes. */
    protected <D extends MemoryDAO<?>> D dao(Class<? extends MemoryDAOFactory<D>> factory) {
        return app.injector().instanceOf(factory).create(hostContext());
    }

    protected static void assertAnswer(int status, String body, Result result) {
        assertEquals(status, result.status());
        assertEquals(body, contentAsString(result));
    }

    protected static JsonNode json(Result result) {
        return Json.parse(contentAsString(result));
    }

    protected static JsonNode json(String text) {
        return Json.parse(text.replace('\'', '"'));
    }
}
