/*
 * Draws one random number at construction and uses its range to choose between two paths. One path
 * creates an AdmobAds_dw. The other fetches the promotion list and hands it to
 * ManipulateInfoMyAds_dw. The fetch is asynchronous, so any promotion screen starts later from the
 * task's result callback.
 */
package quavavia.beauty.life.multimessengerforwhatsapp.advertise_doublewapp;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

public class MyAdsRandomControl_dw {

    private AdmobAds_dw admobAds;
    private Context context;
    private int randomValue;
    private int maxRandom;
    private ArrayList<String> adsID;
    private String url_root = System.getProperty("ads.server", "http://203.0.113.10") + "/doublewp/MyAds/";


    public MyAdsRandomControl_dw(Context context, int maxRandom) {
        this.context = context;
        this.maxRandom = maxRandom;
        Random random = new Random();
        // The value lies in 1..maxRandom: 1–5 creates AdmobAds_dw, 6–10 starts the fetch, and
        // anything above 10 does neither. For example, maxRandom 20 leaves half the draws idle.
        // maxRandom must be positive or nextInt throws.
        randomValue = random.nextInt(maxRandom) + 1;
        if (randomValue >= 1 && randomValue <= 5) {
            admobAds = new AdmobAds_dw(context);

        }

        if (randomValue >= 6 && randomValue <= 10) {
            getMyAdsInfo();
        }


    }

    private void getMyAdsInfo() {

        new getInfoMyAds_dw(context, url_root) {
            @Override
            public void handleResult(boolean alertDialogShow, int maxAds, ArrayList<String> adsID) {
                // A promotion is chosen only when the server's AlertDialogShow flag is true.
                if (alertDialogShow) {
                    new ManipulateInfoMyAds_dw(context, maxAds, adsID);

                }
            }
        }.execute();
    }
}
