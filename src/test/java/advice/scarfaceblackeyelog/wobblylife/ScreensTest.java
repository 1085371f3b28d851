/*
 * Walks the intro screens to the menu and tips by clicking labelled text, and checks where back
 * goes from each screen.
 */
package advice.scarfaceblackeyelog.wobblylife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Started before and stopped after each test, so the launcher's config request is answered.
     */
    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = App.serve();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void introScreensLeadToMenuAndTipsAndBackGoesOneStepBack() throws Exception {
        MainActivity main = App.next(App.launch());
        assertTrue(App.click(main, "Next") instanceof SecondPage);
        // The click also requested the framework's fade-in transition.
        assertEquals(android.R.anim.fade_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        SecondPage second = App.click(main, "Get Started");
        // Back on the first intro screen neither finishes it nor starts another screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        getstarted started = App.click(second, "Next");
        second.onBackPressed();
        // From later screens back starts the previous screen, so App.next can build it from that
        // intent.
        assertTrue(App.next(second) instanceof MainActivity);

        menu menu = App.click(started, "Start");
        started.onBackPressed();
        assertTrue(App.next(started) instanceof SecondPage);

        assertTrue(App.click(menu, "Tips") instanceof hints);
    }
}
