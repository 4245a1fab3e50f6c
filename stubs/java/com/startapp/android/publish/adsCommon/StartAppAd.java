// Stand-in for StartApp's StartAppAd (not served by any registry here): only the members this app
// calls. No network: a show writes one log line naming the screen it shows over.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * showAd displays nothing here, unlike StartApp, which shows an ad.
 */
public class StartAppAd {
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void showAd() {
        Log.i("Ads", "startapp show over " + context.getClass().getSimpleName());
    }
}
