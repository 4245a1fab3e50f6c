/*
 * Process-wide holder, created lazily by getSession, that passes ad payload reads and writes to a
 * Preferences instance. init must run before any getter or setter, because preferences starts out
 * null. The getters always read from storage, not from the fields that the setters also assign.
 */
package org.melvilin.pub.ads;

import android.content.Context;

import org.melvilin.pub.ads.adsmobileapp.AdsApp;
import org.melvilin.pub.ads.adsshopifymodel.AdsShopify;

public class Session{
    private static Session session;
    private AdsApp adsApp;
    private AdsShopify adsShopify;
    private Preferences preferences;
    /**
     * Calling init again replaces the Preferences with one bound to the new context.
     */
    public void init(Context context){
        preferences = new Preferences(context);
    }

    public Preferences getPreferences(){
        return preferences;
    }

    public void setPreferences(Preferences preferences){
        this.preferences = preferences;
    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static Session getSession(){
        if(session==null){
            session=new Session();
        }
        return session;
    }

    public AdsApp getAdsApp() {
        return preferences.getAdsApp();
    }

    public void setAdsApp(AdsApp adsApp) {
        preferences.setAdsApp(adsApp);
        this.adsApp = adsApp;
    }


    public AdsShopify getAdsShopify(){
        return preferences.getAdsShopify();
    }

    public void setAdsShopify(AdsShopify adsShopify){
        preferences.setAdsShopify(adsShopify);
        this.adsShopify=adsShopify;
    }
}
