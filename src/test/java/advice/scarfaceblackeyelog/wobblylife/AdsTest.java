/*
 * Checks that ad slots hold the ad of whichever network the config names, and that an interstitial
 * ends with the given intent being started.
 */
package advice.scarfaceblackeyelog.wobblylife;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void slotsHoldTheConfiguredNetworksAdsAndInterstitialsStartTheirIntent() throws Exception {
        HttpServer server = App.serve();
        MainActivity main;
        try {
            main = App.next(App.launch());
        } finally {
            // Later steps change ParsingJson.Configs in memory, so the server is needed only for
            // the launch.
            server.stop(0);
        }
        // AdNetwork.load fills a slot with a TextView reading network, " ad " and unit id, and the
        // served config names admob.
        assertEquals("admob ad admob-native-1", App.texts(main.findViewById(R.id.NativeAds)));
        assertEquals("admob ad admob-banner-1", App.texts(main.findViewById(R.id.banner_ads)));

        // {Network, banner, native, native banner}: "" where the network has no such ad.
        String[][] networks = {
                {"admob", "admob ad admob-banner-1", "admob ad admob-native-1", ""},
                {"facebook", "facebook ad fb-banner-1", "facebook ad fb-native-1", "facebook ad fb-native-banner-1"},
                {"unity", "unity ad unity-banner-1", "", ""},
                {"none", "", "", ""}};
        // Each row rebuilds Tip after setting Network, so its slots are requested under that
        // network; "none" hits unitId's default branch and every slot stays empty.
        for (String[] network : networks) {
            ParsingJson.Configs.put("Network", network[0]);
            Tip tip = Robolectric.buildActivity(Tip.class, new Intent().putExtra("index", "0")).setup().get();
            assertEquals(network[1], App.texts(tip.findViewById(R.id.banner_ads)));
            assertEquals(network[2], App.texts(tip.findViewById(R.id.NativeAds)));
            assertEquals(network[3], App.texts(tip.findViewById(R.id.NativeBannerAds)));

            Intent intent = new Intent(tip, hints.class);
            AdsConfig.showInterstitial(tip, intent);
            // An empty unit id skips AdNetwork and starts the intent directly, so this holds for
            // "none" as well.
            assertEquals(intent, shadowOf(tip).getNextStartedActivity());
        }
    }
}
