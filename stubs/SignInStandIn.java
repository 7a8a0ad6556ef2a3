/*
 * Stand-in for the sign-in service, which is not in these sources. At start it signs in each
 * client listed under capture.signIn.clients in application.conf: it saves the client's user in
 * its host's user DAO (a DMSUser when dmsUser is true), opens a session for it and registers the
 * client with its bearer token.
 */

import com.google.inject.Inject;
import com.openbee.easycapture.context.AuthenticationContext;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.OBContextManager;
import com.openbee.easycapture.core.dao.user.UserDAOFactory;
import com.openbee.easycapture.core.model.licence.ElementRegistred;
import com.openbee.easycapture.core.model.users.DMSUser;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.model.users.Rights.PAGE_RIGHT;
import com.openbee.easycapture.core.model.users.Session;
import com.typesafe.config.Config;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Singleton;

import org.bson.types.ObjectId;

@Singleton
public class SignInStandIn {

    @Inject
    public SignInStandIn(Config config, OBContextManager contextManager, UserDAOFactory userDAOFactory) {
        for (Config client : config.getConfigList("capture.signIn.clients")) {
            HostContext hostContext = contextManager.getHostContext(client.getString("host"));
            String login = client.getString("login");
            String fullName = client.getString("fullName");
            List<PAGE_RIGHT> rights = client.getStringList("rights").stream().map(PAGE_RIGHT::valueOf)
                                            .collect(Collectors.toList());
            OBUser user = client.getBoolean("dmsUser") ? new DMSUser(login, fullName, rights)
                    : new OBUser(login, fullName, rights);
            userDAOFactory.create(hostContext).save(user);
            String sessionID = ObjectId.get().toHexString();
            AuthenticationContext authentication = hostContext.getAuthenticationContext();
            authentication.addSession(new Session(login, sessionID));
            authentication.registerElement(new ElementRegistred(client.getString("token"), sessionID, login));
        }
    }
}
