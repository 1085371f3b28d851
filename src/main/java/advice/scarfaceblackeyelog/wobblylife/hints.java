/*
 * Builds a list of cards at runtime, one per entry in ParsingJson's list. Each card holds a cover
 * image, the entry's title and a footer with an icon and the app name. Tapping a card passes an
 * Intent for Tip, carrying the card's position as a string extra, to AdsConfig.showInterstitial.
 * Ad containers go between the cards at a spacing that depends on the list's length, and Back
 * routes toward menu.
 */
package advice.scarfaceblackeyelog.wobblylife;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.List;

public class hints extends AppCompatActivity {

    /**
     * This is the same list object that ParsingJson holds, so it is not a copy.
     */
    private List<String[]> list;
    private LinearLayout MainParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hints);
        AdsConfig.initializeAds(hints.this);
        list=ParsingJson.getList();


        MainParent = findViewById(R.id.MainParent);


        // Cards keep the order of list, and the index extra sent to Tip relies on that order.
        for (int i = 0; i < list.size(); i++) {


            CardView card = new CardView(this);
            // These sizes are raw pixels, not dp: the cover is full width and 800 px tall, and the
            // icon is 80 by 80.
            LinearLayout.LayoutParams linearParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams imgParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,800);
            LinearLayout.LayoutParams imgParms1 = new LinearLayout.LayoutParams(80,80);
            LinearLayout.LayoutParams linearParms1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams linearParms2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout contentLayout = new LinearLayout(this);
            LinearLayout footerLayout = new LinearLayout(this);
            ImageView cover = new ImageView(this);
            TextView title = new TextView(this);
            ImageView fav =new ImageView(this);
            TextView appname =new TextView(this);
            contentLayout.setOrientation(LinearLayout.VERTICAL);

            contentLayout.addView(cover);
            contentLayout.addView(title);
            contentLayout.addView(footerLayout);
            footerLayout.addView(fav);
            footerLayout.addView(appname);
            card.addView(contentLayout);
            MainParent.addView(card);

            // Some margins are set on params objects after those objects are attached to views.
            // They still apply because they are the same objects and no layout has run yet during
            // onCreate.
            footerLayout.setLayoutParams(linearParms2);
            linearParms2.setMargins(0,40,0,40);
            footerLayout.setGravity(Gravity.BOTTOM);

            linearParms.setMargins(70,30,70,16);
            card.setLayoutParams(linearParms);
            card.setCardBackgroundColor(Color.WHITE);
            card.setRadius(30);

            imgParms1.setMargins(30,0,30,0);
            cover.setLayoutParams(imgParms);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgParms.setMargins(0,0,0,40);

            title.setLayoutParams(linearParms1);
            linearParms1.setMargins(30,0,0,0);
            title.setTextColor(Color.BLACK);
            title.setText(list.get(i)[0]);


            fav.setImageDrawable(getResources().getDrawable(R.drawable.cont));
            fav.setLayoutParams(imgParms1);


            appname.setText(getResources().getString(R.string.app_name));
            appname.setTextColor(Color.BLACK);

            // Both fonts are loaded from the app's assets again for every card.
            Typeface customFont = Typeface.createFromAsset(getAssets(), "baloo.ttf");
            Typeface customFont1 = Typeface.createFromAsset(getAssets(), "RobotoMono.ttf");
            title.setTypeface(customFont);
            appname.setTypeface(customFont1);

            String logoUrl = list.get(i)[2];
            // Cards with no image drop the cover view, so they show only the title and the footer.
            if(logoUrl != null && !logoUrl.equals("")){
                Glide.with(this).load(logoUrl).into(cover);
            }else {
                cover.setVisibility(View.GONE);
            }
            // i is copied into a final local so that each click listener keeps its own card's
            // position.
            final int finalI = i;
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is sent as a string because Tip reads it with getStringExtra
                    // and parseInt.
                    Intent intent=new Intent(hints.this, Tip.class).putExtra("index", String.valueOf(finalI));
                    AdsConfig.showInterstitial(hints.this,intent);
                }
            });

            // A new container is created on every pass, but it joins the screen only when an ad is
            // placed after this card.
            LinearLayout nativeAdParent = new LinearLayout(this);
            nativeAdParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Short lists get a native banner every 2 cards, longer ones a native ad every 3
            if (list.size()<=6){
                // For example, with 5 items (i+1)%2 is 0 for i=1 and i=3, so native banners follow
                // the 2nd and 4th cards.
                if ((i+1)%2 ==0){
                    AdsConfig.showNativeBannerAd(hints.this,nativeAdParent);
                    MainParent.addView(nativeAdParent);
                }
            }else {
                // For example, with 9 items i=2, 5 and 8 match, so native ads follow the 3rd, 6th
                // and 9th cards.
                if ((i+1)%3 ==0){
                    AdsConfig.showNativeAd(hints.this,nativeAdParent, null);
                    MainParent.addView(nativeAdParent);
                }

            }

        }


    }
    /**
     * Back skips the super call and hands an Intent for menu to AdsConfig.showInterstitial.
     */
    @Override
    public void onBackPressed() {
        AdsConfig.showInterstitial(hints.this,new Intent(hints.this,menu.class));
    }
}
