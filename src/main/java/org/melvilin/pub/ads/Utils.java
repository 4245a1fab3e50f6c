/*
 * Static helpers for the own-ads code. The API base URL comes from a system property, one shared
 * OkHttpClient runs blocking GETs, and initializeOwnAds sets up the Session and then starts two
 * background fetch tasks whose results are stored in the Session singleton.
 */
package org.melvilin.pub.ads;

import android.content.Context;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.melvilin.pub.ads.adsmobileapp.AdsApp;
import org.melvilin.pub.ads.adsshopifymodel.AdsShopify;

public class Utils {

    /**
     * One client for every call, so all requests share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Base URL of the ads API, from the system property ads.api when it is set.
     */
    public static String getApi() {
        // Read on every call, so tests that point ads.api at a local server change the URL of the
        // next request.
        return System.getProperty("ads.api", "https://ads-api.example/prod/");
    }

    /**
     * Body of a GET on url. Throws when the call fails or the answer is not a success.
     */
    public static String getItem(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // The call blocks until the whole body is read; try-with-resources closes the
            // response, which releases its connection.
            return response.body().string();
        }
    }

    /**
     * Sets up the session, then fetches both ad lists ahead of time so the screens find them cached.
     */
    public static void initializeOwnAds(Context context) {
        // Runs before the fetches start, so the Session is set up before their callbacks store
        // into it.
        Session.getSession().init(context);
        new AsyntasTaskApps(context, new onResult<AdsApp>() {
            @Override
            public void onSucces(AdsApp ads) {
                Session.getSession().setAdsApp(ads);
            }

            // A failed prefetch changes nothing in the Session.
            @Override
            public void onError() {
            }
        }).execute();
        new AsyncTaskShopify(context, new onResult<AdsShopify>() {
            @Override
            public void onSucces(AdsShopify ads) {
                Session.getSession().setAdsShopify(ads);
            }

            @Override
            public void onError() {
            }
        }).execute();
    }
}
