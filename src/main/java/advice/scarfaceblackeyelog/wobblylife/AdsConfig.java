package advice.scarfaceblackeyelog.wobblylife;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import adnetwork.AdNetwork;

/**
 * Asks the network named by the config's "Network" (admob, facebook or unity) for each ad, with
 * that network's unit ids from ParsingJson. A format the network has no id for leaves its slot
 * empty.
 */
public class AdsConfig {

    public static void initializeAds(Activity activity) {
        String network = ParsingJson.getAdNetwork();
        AdNetwork.initialize(activity, network, network.equals("unity") ? ParsingJson.getUnityId() : new ParsingJson().getAppId());
    }

    public static void showBannerAd(Activity activity, ViewGroup slot) {
        load(slot, unitId(ParsingJson.getAdmobBanner_id(), ParsingJson.getFacebookBanner_id(), ParsingJson.getUnityBanner()));
    }

    public static void showNativeAd(Activity activity, ViewGroup slot, Object unused) {
        load(slot, unitId(ParsingJson.getTagAdmobNative(), ParsingJson.getTagFacebookNative(), ""));
    }

    public static void showNativeBannerAd(Activity activity, ViewGroup slot) {
        load(slot, unitId("", ParsingJson.getTagFacebookNativeBanner(), ""));
    }

    /**
     * Every change of screen passes here: the intent is started once the interstitial closes, or
     * at once when there is none.
     */
    public static void showInterstitial(final Activity activity, final Intent intent) {
        String unitId = unitId(ParsingJson.getTagAdmobInterstitial(), ParsingJson.getTagFacebookInterstitial(), ParsingJson.getUnityInter());
        if (unitId.equals("")) {
            activity.startActivity(intent);
            return;
        }
        AdNetwork.showInterstitial(activity, ParsingJson.getAdNetwork(), unitId, new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }

    private static void load(ViewGroup slot, String unitId) {
        if (!unitId.equals("")) {
            AdNetwork.load(slot, ParsingJson.getAdNetwork(), unitId);
        }
    }

    private static String unitId(String admob, String facebook, String unity) {
        switch (ParsingJson.getAdNetwork()) {
            case "admob":
                return admob;
            case "facebook":
                return facebook;
            case "unity":
                return unity;
            default:
                return "";
        }
    }
}
