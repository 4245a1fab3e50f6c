// Stand-in for Google Mobile Ads' NativeExpressAdView (not served by any registry here): a plain view
// that layouts inflate. No network: a load writes one log line naming the view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library's loadAd, this stub checks for no ad size or ad unit id.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "native ad load " + getResources().getResourceEntryName(getId()));
    }
}
