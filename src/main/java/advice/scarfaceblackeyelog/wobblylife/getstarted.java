/*
 * The third screen has the same layout and ad setup as SecondPage. Back hands an Intent for
 * SecondPage to AdsConfig.showInterstitial, and started hands one for menu, followed by a fade.
 */
package advice.scarfaceblackeyelog.wobblylife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

public class getstarted extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.getstarted);
        AdsConfig.initializeAds(getstarted.this);
        AdsConfig. showNativeAd(getstarted.this,findViewById(R.id.NativeAds), null);
        AdsConfig.showBannerAd(getstarted.this,findViewById(R.id.banner_ads));

    }

    /**
     * Back skips the super call and routes to SecondPage instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        AdsConfig.showInterstitial(getstarted.this,new Intent(getstarted.this,SecondPage.class));
    }

    public void started(View view) {
        AdsConfig.showInterstitial(getstarted.this,new Intent(getstarted.this,menu.class));
        Animatoo.animateFade(this);
    }
}
