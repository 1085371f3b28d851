/*
 * Covers the launcher with and without the local config server: with it, ParsingJson ends up
 * holding the network, app id, four tips and user URL before MainActivity is started; without it,
 * an error dialog offers to relaunch Splash or close it.
 */
package advice.scarfaceblackeyelog.wobblylife;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void configFillsParsingJsonThenMainActivityOpens() throws Exception {
        HttpServer server = App.serve();
        try {
            Splash splash = App.launch();

            // These expected values are whatever App.serve reads from the files under stubs/, so
            // the two change together.
            assertEquals("admob", ParsingJson.getAdNetwork());
            assertEquals("admob-app-1", new ParsingJson().getAppId());
            assertEquals(4, ParsingJson.getList().size());
            // Each tip is a {title, content, image URL} array, and an empty image string, as in
            // the second tip, is allowed.
            assertArrayEquals(new String[]{"Pick a job", "Jobs around town pay the money you need for houses and outfits.", "http://localhost:8765/config/tip.png"}, ParsingJson.getList().get(0));
            assertArrayEquals(new String[]{"Save for a house", "Buy a house early: it gives you a place to store what you collect.", ""}, ParsingJson.getList().get(1));
            assertEquals("http://localhost:8765/", ParsingJson.getUrlUser());
            assertTrue(App.next(splash) instanceof MainActivity);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverDownShowsErrorWhoseYesRelaunchesAndNoCloses() throws Exception {
        // No server runs here, so the request fails; App.launch polls until the dialog appears,
        // for at most 400 steps of 50 ms.
        Splash splash = App.launch();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cannot connect to Internet...Please check your connection!", ((TextView) error.findViewById(android.R.id.message)).getText().toString());

        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the started intent is read.
        shadowOf(getMainLooper()).idle();
        Intent relaunch = shadowOf(splash).getNextStartedActivity();
        assertEquals(Splash.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A second failed launch gives a new dialog for testing the negative button.
        splash = App.launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
