// Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry here): only the members
// this app calls. No network: a load and a show each write one log line naming the ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    /**
     * The context is ignored here, while the library's ad uses it to load and show.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial load " + adUnitId + " test devices " + request.testDevices);
    }

    public void show() {
        Log.i("Ads", "interstitial show " + adUnitId);
    }
}
