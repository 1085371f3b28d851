/*
 * The entry screen sets its layout, initializes ads through AdsConfig and fills the native and
 * banner ad slots. Both click handlers pass an Intent for SecondPage to AdsConfig.showInterstitial
 * and then apply a fade transition.
 */
package advice.scarfaceblackeyelog.wobblylife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        AdsConfig.initializeAds(MainActivity.this);
        AdsConfig. showNativeAd(MainActivity.this,findViewById(R.id.NativeAds), null);
        AdsConfig.showBannerAd(MainActivity.this,findViewById(R.id.banner_ads));
    }

    /**
     * This override leaves out the super call, so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    public void next(View view) {
        AdsConfig.showInterstitial(MainActivity.this,new Intent(MainActivity.this,SecondPage.class));
        Animatoo.animateFade(this);
    }

    /**
     * This runs the same two steps as next.
     */
    public void getstarted(View view) {
        AdsConfig.showInterstitial(MainActivity.this,new Intent(MainActivity.this,SecondPage.class));
        Animatoo.animateFade(this);
    }
}
