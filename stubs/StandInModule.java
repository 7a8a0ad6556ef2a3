/*
 * Binds the stand-ins of the systems that are not in these sources: the sign-in service (see
 * SignInStandIn). Enabled in conf/application.conf.
 */

import com.google.inject.AbstractModule;

public class StandInModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(SignInStandIn.class).asEagerSingleton();
    }
}
