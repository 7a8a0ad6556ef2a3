/*
 * Exposes two bearer-token endpoints for connectors: one lists every connector of the request's
 * host context, and one saves a connector posted as JSON under the calling user. Each call builds
 * a connector service for the context found in the request attributes under OBAttrs.OB_CONTEXT,
 * using the injected factory.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.inject.Inject;
import com.openbee.common.request.OBAttrs;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.model.connectors.AConnector;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.services.connectors.IConnectorServiceFactory;

import controllers.authentication.OBAuthentication;
import controllers.authentication.OBAuthenticationMode;

import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

import static play.libs.Json.fromJson;
import static play.libs.Json.toJson;

public class WSConnectors extends Controller {

    private final IConnectorServiceFactory connectorServiceFactory;

    @Inject
    public WSConnectors(IConnectorServiceFactory pConnectorServiceFactory) {
        this.connectorServiceFactory = pConnectorServiceFactory;
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result getConnectors(Http.Request request) {
        HostContext hostContext = (HostContext) request.attrs()
                                                       .get(OBAttrs.OB_CONTEXT);
        // The whole list from getAllConnectors is serialized as is.
        return ok(toJson(connectorServiceFactory.create(hostContext)
                                                             .getAllConnectors()));
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result saveConnector(Http.Request request) {
        OBUser user = (OBUser) request.attrs()
                                      .get(OBAttrs.USER);
        JsonNode json = request.body()
                               .asJson();
        if (json == null) {
            return badRequest("Expecting Json data");
        }

        // The whole body is mapped onto AConnector, with no wrapper field as in WSCapture.
        AConnector pConnector = fromJson(json, AConnector.class);
        connectorServiceFactory.create((HostContext) request.attrs()
                                                                     .get(OBAttrs.OB_CONTEXT))
                                                .saveConnector(pConnector, user);
        // The reply echoes the same object after saveConnector, so any change that saveConnector
        // makes to it shows up in the response.
        return ok(toJson(pConnector));
    }
}
