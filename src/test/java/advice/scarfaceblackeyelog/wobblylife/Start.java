package advice.scarfaceblackeyelog.wobblylife;

import android.app.Activity;
import android.app.Dialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test: brings up the config server's stand-in (not with
 * -Dserver=down), starts the launcher under Robolectric and prints the screen that then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        HttpServer server = "down".equals(System.getProperty("server")) ? null : App.serve();
        Splash splash = App.launch();
        Dialog error = ShadowDialog.getLatestDialog();
        if (error != null) {
            System.out.println("Dialog: " + App.texts(error.getWindow().getDecorView()));
        } else {
            Activity screen = App.next(splash);
            System.out.println(screen.getClass().getSimpleName() + ": " + App.texts(screen.getWindow().getDecorView()));
        }
        if (server != null) {
            server.stop(0);
        }
    }
}
