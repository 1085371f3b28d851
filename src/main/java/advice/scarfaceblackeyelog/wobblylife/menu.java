/*
 * The hints handler hands the tips-list intent to AdsConfig.showInterstitial, which starts it
 * after any interstitial closes, or at once without one.
 */
package advice.scarfaceblackeyelog.wobblylife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

public class menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu);
    }

    /**
     * Opens the tips list, passed through the interstitial.
     */
    public void hints(View view) {
        AdsConfig.showInterstitial(menu.this,new Intent(menu.this,hints.class));
        // Requests the fade for the screen change just started.
        Animatoo.animateFade(this);
    }
}
