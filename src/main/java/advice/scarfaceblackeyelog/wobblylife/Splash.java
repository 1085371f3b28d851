package advice.scarfaceblackeyelog.wobblylife;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: fetches the config, then ParsingJson opens MainActivity.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ParsingJson().adsRequest(this, MainActivity.class);
    }
}
