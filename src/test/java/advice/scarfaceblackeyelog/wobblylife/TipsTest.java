/*
 * Tests the tips list and single tips against the locally served config. Setup launches the app so
 * ParsingJson's tip list is filled, hints lays the list out as cards with ad slots between them,
 * and Tip shows the entry named by its "index" extra. The rate dialog's timing is checked too,
 * along with where its rate button sends the user.
 */
package advice.scarfaceblackeyelog.wobblylife;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = App.serve();
        // The screens below read ParsingJson.list, which this launch clears and refills from the
        // config.
        App.launch();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Describes MainParent's children in order, "card" for each CardView and "ad" for any other
     * view, so four tips give "card card ad card card ad".
     */
    private static String layout(hints hints) {
        StringBuilder layout = new StringBuilder();
        ViewGroup parent = hints.findViewById(R.id.MainParent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            layout.append(parent.getChildAt(i) instanceof CardView ? "card " : "ad ");
        }
        return layout.toString().trim();
    }

    @Test
    public void hintsShowsACardPerTipWithAdsBetweenAndOpensTheTappedTip() throws Exception {
        hints hints = App.click(Robolectric.buildActivity(menu.class).setup().get(), "Tips");
        assertEquals("card card ad card card ad", layout(hints));
        ViewGroup parent = hints.findViewById(R.id.MainParent);
        assertEquals("Pick a job | Wobbly Life Tips", App.texts(parent.getChildAt(0)));
        // Inside each card, the first child's first view is shown for the first tip, which has an
        // image URL, and hidden for the second, whose URL is empty.
        View firstCover = ((ViewGroup) ((ViewGroup) parent.getChildAt(0)).getChildAt(0)).getChildAt(0);
        View secondCover = ((ViewGroup) ((ViewGroup) parent.getChildAt(1)).getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, firstCover.getVisibility());
        assertEquals(View.GONE, secondCover.getVisibility());

        // Children 0 and 1 are cards and 2 is an ad, so child 3 is the third tip's card.
        parent.getChildAt(3).performClick();
        Tip tip = App.next(hints);
        assertEquals("Find the presents", tip.title.getText().toString());
        // Back on the list starts menu again.
        hints.onBackPressed();
        assertTrue(App.next(hints) instanceof menu);

        // With seven tips the ad comes after every third card instead of every second, so the
        // spacing depends on the list's length.
        for (int i = 0; i < 3; i++) {
            ParsingJson.getList().add(new String[]{"More " + i, "", ""});
        }
        hints = Robolectric.buildActivity(hints.class).setup().get();
        assertEquals("card card card ad card card card ad card", layout(hints));
        // Child 3 is now the first ad slot, holding the configured admob native ad.
        assertEquals("admob ad admob-native-1", App.texts(((ViewGroup) hints.findViewById(R.id.MainParent)).getChildAt(3)));
    }

    @Test
    public void tipShowsItsTipAndTheRateDialogOnceTwoSecondsAfterTheFirstTip() throws Exception {
        // Left within two seconds: no dialog on the finished screen, and the next tip offers it.
        Tip left = Robolectric.buildActivity(Tip.class, new Intent().putExtra("index", "0")).setup().get();
        left.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(left.rate.isShowing());

        Tip tip = Robolectric.buildActivity(Tip.class, new Intent().putExtra("index", "1")).setup().get();
        assertEquals("Save for a house", tip.title.getText().toString());
        assertEquals("Buy a house early: it gives you a place to store what you collect.", tip.content.getText().toString());
        assertEquals(View.GONE, tip.img.getVisibility());

        // 1900 ms and then 100 ms more pin the dialog to exactly two seconds after the tip opens.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(tip.rate.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(tip.rate.isShowing());
        // notnow dismisses the dialog, and after that a later tip does not offer it again, even
        // after three seconds.
        tip.rate.findViewById(R.id.notnow).performClick();
        assertFalse(tip.rate.isShowing());

        Tip again = Robolectric.buildActivity(Tip.class, new Intent().putExtra("index", "0")).setup().get();
        assertEquals(View.VISIBLE, again.img.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(again.rate.isShowing());
    }

    @Test
    public void rateNowOpensTheStoreOrElseTheWebPage() throws Exception {
        Tip tip = Robolectric.buildActivity(Tip.class, new Intent().putExtra("index", "0")).setup().get();
        // Waits out the two seconds so the dialog and its ratenow button are shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        View ratenow = tip.rate.findViewById(R.id.ratenow);
        // Robolectric starts any intent while activity checks are off, so the first click goes to
        // the market: link for the app's package.
        ratenow.performClick();
        assertFalse(tip.rate.isShowing());
        assertEquals(Uri.parse("market://details?id=advice.scarfaceblackeyelog.wobblylife"), shadowOf(tip).getNextStartedActivity().getData());

        // Nothing handles market: now, only a browser handles http:.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(tip.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(tip.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With market: unresolvable, the click falls back to the Play Store web page for the same
        // package.
        ratenow.performClick();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=advice.scarfaceblackeyelog.wobblylife"), shadowOf(tip).getNextStartedActivity().getData());
    }
}
