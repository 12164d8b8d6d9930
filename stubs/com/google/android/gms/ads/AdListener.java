// Stand-in for the Google Mobile Ads SDK (not served here): the listener AdmobAds_dw uses.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
