/*
 * Shows one entry of ParsingJson's list, chosen by the index extra: its title, its description and
 * an optional image, along with the ad slots. Two seconds after opening, a rating dialog appears
 * once per install, while the flag in the PREFERENCE store is not yet Yes. The dialog's buttons
 * either open the store page or dismiss it.
 */
package advice.scarfaceblackeyelog.wobblylife;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.List;

public class Tip extends AppCompatActivity {
    TextView title,content;
    ImageView img;
    List<String[]> list ;
    int index;
    String urllink;
    /**
     * Sets the delay in milliseconds before the rating-dialog check runs.
     */
    public static int RATE_TIME_OUT=2000;
    Button ratenow,notnow;
    Dialog rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The flag is read once at creation, and the delayed Runnable uses this captured value.
        String FirstTime =preferences.getString("FirstTimeInstall","");
        setContentView(R.layout.activity_tip);
        AdsConfig.initializeAds(Tip.this);
        rate = new Dialog(this);
        list = ParsingJson.getList();
        // The extra is a decimal string, since hints sends String.valueOf(position). parseInt
        // throws if the extra is missing or not a number, and the value must be a valid position
        // in list.
        index = Integer.parseInt(getIntent().getStringExtra("index"));

        img = findViewById(R.id.cover);
        ScrollView scrollView = findViewById(R.id.scroll);
        title = findViewById(R.id.title);
        content = findViewById(R.id.text);

        // Elements 0, 1 and 2 are the title, the description and the image URL, as ParsingJson
        // fills them.
        title.setText(list.get(index)[0]);
        content.setText(list.get(index)[1]);
        urllink = list.get(index)[2];

        // A null or empty URL hides the image view, so no blank space is left.
        if(urllink != null && !urllink.equals("")){
            Glide.with(this).load(urllink).into(img);
        }else {
            img.setVisibility(View.GONE);
        }


        AdsConfig.showBannerAd(Tip.this,findViewById(R.id.banner_ads));
        AdsConfig.showNativeAd(Tip.this,findViewById(R.id.NativeAds), null);
        AdsConfig.showNativeBannerAd(Tip.this,findViewById(R.id.NativeBannerAds));


        // Show the rating dialog once, on the first tip opened after install
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rate.setCanceledOnTouchOutside(false);
                // Skipped once the screen is left, as a finished screen has no window for it.
                if(!FirstTime.equals("Yes") && !isFinishing() && !isDestroyed()) {
                    // The flag is saved before the dialog shows, so the dialog is not offered
                    // again even if the user leaves at once.
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putString("FirstTimeInstall","Yes");
                    editor.apply();
                    rate.setContentView(R.layout.dialog);
                    rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    rate.show();
                    // Together with setCanceledOnTouchOutside(false), this means the dialog closes
                    // only through notnow or ratenow.
                    rate.setCancelable(false);
                }
            }
        }, RATE_TIME_OUT);
    }
    /**
     * Closes the rating dialog and does nothing else.
     */
    public void notnow(View view) {
        rate.dismiss();
    }

    public void ratenow(View view) {
        try {
            // The market scheme is tried first. If no app handles it, startActivity throws
            // ActivityNotFoundException and the web store page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }

        rate.dismiss();
    }
}
