/*
 * Requests an AdMob interstitial for the given context and shows it as soon as it has loaded, so
 * constructing the object is all a caller does.
 */
package quavavia.beauty.life.multimessengerforwhatsapp.advertise_doublewapp;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds_dw {

    private InterstitialAd interstitialAd;

    public AdmobAds_dw(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        // The listener is set before loadAd so the load callback is not missed, and showing
        // happens only here, once the ad is ready.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
