/*
 * The second screen does the same layout and ad setup as MainActivity. Back hands an Intent for
 * MainActivity, and next hands one for getstarted, to AdsConfig.showInterstitial.
 */
package advice.scarfaceblackeyelog.wobblylife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

public class SecondPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.secondpage);
        AdsConfig.initializeAds(SecondPage.this);
        AdsConfig. showNativeAd(SecondPage.this,findViewById(R.id.NativeAds), null);
        AdsConfig.showBannerAd(SecondPage.this,findViewById(R.id.banner_ads));

    }

    /**
     * This override leaves out the super call, so Back routes through AdsConfig.showInterstitial
     * instead of just closing the screen.
     */
    @Override
    public void onBackPressed() {
        AdsConfig.showInterstitial(SecondPage.this,new Intent(SecondPage.this,MainActivity.class));
    }

    /**
     * The fade is applied right after the Intent is handed over.
     */
    public void next(View view) {
        AdsConfig.showInterstitial(SecondPage.this,new Intent(SecondPage.this,getstarted.class));
        Animatoo.animateFade(this);
    }
}
