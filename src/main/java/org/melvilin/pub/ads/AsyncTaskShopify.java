/*
 * Background task that builds a URL from the API base and the device language and fetches it
 * through Utils.getItem. It parses the JSON with Gson into AdsShopify and reports the result to an
 * onResult callback on the main thread. Any exception during the fetch or the parse yields null,
 * which goes to onError.
 */
package org.melvilin.pub.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Locale;

import org.melvilin.pub.ads.adsshopifymodel.AdsShopify;

public class AsyncTaskShopify extends AsyncTask<Void, Void, AdsShopify> {

    private onResult<AdsShopify> onResult;
    private Context context;
    private String lenguage;

    public AsyncTaskShopify(Context context, onResult<AdsShopify> onResult){
        this.onResult = onResult;
        this.lenguage = lenguage;
        this.context=context;
    }


    @Override
    protected AdsShopify doInBackground(Void... params) {
        AdsShopify ads = null;
        try {
           // The language code from the default locale, for example "en", is sent as the locale
           // parameter.
           String url = Utils.getApi() + "pushNotificationApps/shopify?locale="+ Locale.getDefault().getLanguage();
            String result = Utils.getItem(url);
            Log.d("OKH", "response " + result);
            ads = new Gson().fromJson(result, AdsShopify.class);
        } catch (Exception error) {
            error.printStackTrace();
            Log.d("OKH", "error ->parse");
        }

        return ads;
    }

    @Override
    protected void onPostExecute(AdsShopify ads) {
        super.onPostExecute(ads);
        // A response that parses but has a non-null error field is also reported through onError,
        // not onSucces.
        if(ads!=null&&ads.getError()==null){
            onResult.onSucces(ads);
        }else{
            onResult.onError();
        }
    }
}
