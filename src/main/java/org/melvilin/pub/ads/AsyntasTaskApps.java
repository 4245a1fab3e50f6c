/*
 * Background task that requests ad data for this app, identified by its package name and the
 * device language. It parses the JSON response with Gson into AdsApp and hands the result to an
 * onResult callback on the main thread.
 */
package org.melvilin.pub.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Locale;

import org.melvilin.pub.ads.adsmobileapp.AdsApp;

public class AsyntasTaskApps extends AsyncTask<Void, Void, AdsApp> {

    private onResult<AdsApp> onResult;
    private Context context;

    public AsyntasTaskApps(Context context, onResult<AdsApp> onResult) {
        this.onResult = onResult;
        this.context = context;
    }


    @Override
    protected AdsApp doInBackground(Void... params) {
        AdsApp ads = null;
        try {
            // This endpoint takes the language as the local parameter, while the Shopify task
            // sends it as locale.
            String url = Utils.getApi() + "pushNotificationApps?app=" + context.getPackageName() + "&local=" + Locale.getDefault().getLanguage();
            String result = Utils.getItem(url);
            Log.d("OKH", "response " + result);
            ads = new Gson().fromJson(result, AdsApp.class);
        } catch (Exception error) {
            error.printStackTrace();
            Log.d("OKH", "error ->parse");
        }

        return ads;
    }

    @Override
    protected void onPostExecute(AdsApp ads) {
        super.onPostExecute(ads);
        // Both a null result and a parsed object that carries an error field go to onError.
        if (ads != null && ads.getError() == null) {
            onResult.onSucces(ads);
        } else {
            onResult.onError();
        }
    }
}
