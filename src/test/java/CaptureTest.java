import com.fasterxml.jackson.databind.JsonNode;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.OBContextManager;
import com.openbee.easycapture.core.dao.MemoryDAO;
import com.openbee.easycapture.core.dao.MemoryDAOFactory;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.dao.licence.LicenceDAOFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.licence.LicenceInfo;

import java.util.List;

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
    private static final String DMS_CONFIG = "{'url':'http://localhost:8080/dms','login':'capture','password':'%s',"
                                             + "'inputWays':[{'id':'way1','idBuyer':'b1','idDMSFolder':'f2'}]}";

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

    /** Stores a licence that lets the given number of documents be validated. */
    protected void storeLicence(int maxDocuments) {
        dao(LicenceDAOFactory.class).save(Json.fromJson(json("{'activationKey':'key','maxDocuments':" + maxDocuments + "}"), LicenceInfo.class));
    }

    protected Result configureDMS(String password) {
        return call("POST", "/ws/dms/dmsConfig", ADMIN, json(String.format(DMS_CONFIG, password)));
    }

    /**
     * Configures the DMS, makes its type t1 a capture type and takes in the two documents waiting in
     * the input way's folder.
     */
    protected List<DocumentBean> absorbDMSDocuments() throws InterruptedException {
        configureDMS("capture-secret");
        call("POST", "/ws/dms/type/capture", ADMIN, json("{'DMSTypes':[" + contentAsString(call("GET", "/ws/dms/type/t1", ADMIN, null)) + "]}"));
        assertEquals("2", contentAsString(call("GET", "/ws/dms/document/list/b1", ADMIN, null)));
        DocumentBeanDAO documents = dao(DocumentBeanDAOFactory.class);
        for (int i = 0; i < 50 && documents.getAll().size() < 2; i++) {
            Thread.sleep(100);
        }
        return documents.getAll();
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
