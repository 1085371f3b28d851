// Stand-in for the ad networks' SDKs (AdMob, Facebook Audience Network, Unity Ads): ad services are
// not rebuilt here. It shows a placeholder that names the network and the unit id, and an
// interstitial closes at once.
package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdNetwork {

    public static void initialize(Activity activity, String network, String appId) {
    }

    public static void load(ViewGroup slot, String network, String unitId) {
        TextView ad = new TextView(slot.getContext());
        ad.setText(network + " ad " + unitId);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        slot.addView(ad);
    }

    public static void showInterstitial(Activity activity, String network, String unitId, Runnable onClosed) {
        onClosed.run();
    }
}
