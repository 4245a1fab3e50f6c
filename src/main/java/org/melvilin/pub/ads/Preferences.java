/*
 * Stores two ad payloads, AdsApp and AdsShopify, as Gson JSON strings under separate keys in one
 * private SharedPreferences file, and reads them back into objects. Writes use commit, so each
 * setter finishes writing before it returns.
 */
package org.melvilin.pub.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.melvilin.pub.ads.adsmobileapp.AdsApp;
import org.melvilin.pub.ads.adsshopifymodel.AdsShopify;

public class Preferences{
    private Context context = null;
    private SharedPreferences sharedPreferences = null;
    private static Preferences singletonInstance = null;

    public Preferences(Context context){
        this.context = context;


        sharedPreferences = context.getSharedPreferences(Key.BASE, Context.MODE_PRIVATE);
    }

    public AdsApp getAdsApp(){
        // If nothing is stored, Gson gets null and returns null. A malformed stored value throws
        // here, unlike getAdsShopify.
        return new Gson().fromJson(sharedPreferences.getString(Key.ADS_NOTIFICATION, null),AdsApp.class);
    }

    public void setAdsApp(AdsApp adsApp){
        // commit writes on the calling thread, and its boolean success result is ignored.
        sharedPreferences.edit().putString(Key.ADS_NOTIFICATION,new Gson().toJson(adsApp)).commit();
    }

    public void setAdsShopify(AdsShopify ads){
        sharedPreferences.edit().putString(Key.ADS_SHOPIFY_NOTIFICATION,new Gson().toJson(ads)).commit();
    }
    public  AdsShopify getAdsShopify(){
        AdsShopify ads = null;
        try{
             // A missing value defaults to an empty string, for which Gson returns null. Any parse
             // exception is swallowed, so callers get null either way.
             ads = new Gson().fromJson(sharedPreferences.getString(Key.ADS_SHOPIFY_NOTIFICATION,""), AdsShopify.class);
        }catch (Exception error){

        }

        return ads;
    }
    /**
     * Every key starts with BASE, which also names the preferences file opened in the constructor.
     */
    interface Key {
        String BASE = "Naruto";
        String USER_ID = BASE + ".user_id";
        String ADS_NOTIFICATION = BASE+".adsNotifications";
        String ADS_SHOPIFY_NOTIFICATION = BASE+".adsShopifyNotifications";
    }
}
