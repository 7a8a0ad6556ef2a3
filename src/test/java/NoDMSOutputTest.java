import java.util.List;

import org.junit.Test;

import play.Application;
import play.inject.guice.GuiceApplicationBuilder;

import static org.junit.Assert.assertEquals;

/**
 * A host whose configuration enables no output, so the DMS service factory makes no service.
 */
public class NoDMSOutputTest extends CaptureTest {

    @Override
    protected Application provideApplication() {
        return new GuiceApplicationBuilder().configure("capture.host.outputs", List.of()).build();
    }

    @Test
    public void savingTheDMSConfigurationIsRefusedWhenTheDMSIsNotAnOutput() {
        assertAnswer(500, "DMS service unavailable", configureDMS("capture-secret"));
    }
}
