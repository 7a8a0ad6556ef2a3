/*
 * Runs before every action annotated with OBAuthentication. It strips the port from the host to
 * find the host context, takes the bearer token and looks up its registered client, then finds the
 * user by the client's login. Without a user it answers 401, unless the mode is
 * ANY_WITHOUT_SESSION; otherwise it passes the request on with these values as attributes.
 */
package controllers.authentication;

import com.google.inject.Inject;
import com.openbee.common.request.OBAttrs;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.OBContextManager;
import com.openbee.easycapture.core.dao.user.UserDAOFactory;
import com.openbee.easycapture.core.model.licence.ElementRegistred;
import com.openbee.easycapture.core.model.users.OBUser;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;

/**
 * Resolves the host context and the bearer token's client and user, and puts them into the
 * request attributes.
 */
public class OBAuthenticationAction extends Action<OBAuthentication> {

    /**
     * The trailing space is part of the prefix, and startsWith is case-sensitive, so "bearer x" or
     * "Basic x" yields no token.
     */
    private static final String BEARER = "Bearer ";

    private final OBContextManager contextManager;
    private final UserDAOFactory userDAOFactory;

    @Inject
    public OBAuthenticationAction(OBContextManager contextManager, UserDAOFactory userDAOFactory) {
        this.contextManager = contextManager;
        this.userDAOFactory = userDAOFactory;
    }

    @Override
    public CompletionStage<Result> call(Http.Request request) {
        // "localhost:9000" becomes "localhost"; a null host becomes the empty string.
        String host = request.host() == null ? "" : request.host().replaceFirst(":\\d+$", "");
        HostContext hostContext = contextManager.getHostContext(host);
        // A missing header or a non-Bearer scheme leaves the token null, so no client or user is
        // looked up.
        String token = request.header(Http.HeaderNames.AUTHORIZATION)
                              .filter(h -> h.startsWith(BEARER))
                              .map(h -> h.substring(BEARER.length()).trim())
                              .orElse(null);
        ElementRegistred client = token == null ? null
                : hostContext.getAuthenticationContext().getElementRegistred(token);
        OBUser user = client == null ? null : userDAOFactory.create(hostContext).getByLogin(client.getLogin());

        // BEARER_TOKEN and ANY are handled alike here: both refuse a request without a user.
        if (user == null && configuration.authenticationMode() != OBAuthenticationMode.ANY_WITHOUT_SESSION) {
            return CompletableFuture.completedFuture(unauthorized());
        }
        // Under ANY_WITHOUT_SESSION, the user, token and session id attributes may each be null.
        return delegate.call(request.addAttr(OBAttrs.OB_CONTEXT, hostContext)
                                    .addAttr(OBAttrs.USER, user)
                                    .addAttr(OBAttrs.TOKEN, token)
                                    .addAttr(OBAttrs.SESSION_ID, client == null ? null : client.getSessionID()));
    }
}
