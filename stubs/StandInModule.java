/*
 * Binds the stand-ins of the systems that are not in these sources: the sign-in service (see
 * SignInStandIn), the licence server (see RefusingLicenceServer) and the DMS server (see
 * DMSServerStandIn). Enabled in conf/application.conf.
 */

import com.google.inject.AbstractModule;
import com.openbee.easycapture.core.services.dms.IDMSServer;
import com.openbee.easycapture.core.services.license.ILicenceServer;

public class StandInModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(SignInStandIn.class).asEagerSingleton();
        bind(ILicenceServer.class).to(RefusingLicenceServer.class);
        bind(IDMSServer.class).to(DMSServerStandIn.class).asEagerSingleton();
    }
}
