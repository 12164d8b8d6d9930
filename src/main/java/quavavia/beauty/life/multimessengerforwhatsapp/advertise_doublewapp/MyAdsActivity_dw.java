/*
 * Shows a promotion for one app. It loads an ad image and a close icon from the server folder
 * chosen by the AdIndex extra. The icon closes the screen. Tapping the image records the app ID in
 * "MyPref" and opens its store page. ManipulateInfoMyAds_dw checks that recorded value, so a
 * tapped ad is skipped on later runs.
 */
package quavavia.beauty.life.multimessengerforwhatsapp.advertise_doublewapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import quavavia.beauty.life.multimessengerforwhatsapp.R;

public class MyAdsActivity_dw extends AppCompatActivity {


    private ImageView background, cancelIcon;
    private int adIndex;
    private SharedPreferences sharedPreferences;
    /**
     * The base address comes from the ads.server system property when set, otherwise from a
     * default. The per-ad folder number is appended in onCreate.
     */
    private String adID, url_root = System.getProperty("ads.server", "http://203.0.113.10") + "/doublewp/MyAds/Ads_";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ads_dw);

        cancelIcon = (ImageView) findViewById(R.id.ads_cancel);
        background = (ImageView) findViewById(R.id.ads_background);

        Intent intent = getIntent();
        adID = intent.getStringExtra("AdID");
        adIndex = intent.getIntExtra("AdIndex", 0);

        sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefEditor = sharedPreferences.edit();


        // With AdIndex 2, both images load from url_root + "2/…", that is, the Ads_2 folder.
        Picasso.with(this).load(url_root + adIndex + "/ads_image.png").into(background);
        Picasso.with(this).load(url_root + adIndex + "/cancel_icon.png").into(cancelIcon);


        Log.d("link", adID);

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writing 1 marks this ad as handled. commit writes synchronously, so the value is
                // stored before the store intent starts.
                prefEditor.putInt(adID, 1);
                prefEditor.commit();


                // The market: URI asks a store app to open the details page for this package ID.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adID));
                startActivity(intent);

            }
        });


    }

}
