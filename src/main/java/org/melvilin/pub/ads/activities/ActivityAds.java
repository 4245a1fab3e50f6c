/*
 * Shows a list of app promotions, taking them from the Session cache when it holds a non-empty
 * AdsApp and otherwise fetching them with AsyntasTaskApps. A fetched result is stored back into
 * Session so later screens can reuse it, while a failed fetch clears the cache. Before display,
 * filterAds drops the entry for the running app, and AdapterAds renders what remains.
 */
package org.melvilin.pub.ads.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import java.util.ArrayList;

import org.melvilin.pub.R;
import org.melvilin.pub.ads.AsyntasTaskApps;
import org.melvilin.pub.ads.BaseActivityAds;
import org.melvilin.pub.ads.Session;
import org.melvilin.pub.ads.adsmobileapp.AdapterAds;
import org.melvilin.pub.ads.adsmobileapp.AdsApp;
import org.melvilin.pub.ads.adsmobileapp.ItemApp;
import org.melvilin.pub.ads.onResult;

public class ActivityAds extends BaseActivityAds  {
    ListView list;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_ads_list);
        list=findViewById(R.id.list);
        context =this;
        //verificamos si tenemos con anticiptacion algun asset
        AdsApp adsApp= Session.getSession().getAdsApp();

        // A cached but empty list counts as missing, so it starts a new fetch instead of showing
        // an empty list.
        if(adsApp!=null&&adsApp.getResult().size()>0){
            Log.i("OKH2","cargando adapter "+adsApp.getResult().size());
            AdapterAds adapterAds= new AdapterAds(ActivityAds.this,filterAds(adsApp));
            list.setAdapter(adapterAds);
        }else{
            new AsyntasTaskApps(ActivityAds.this, new onResult<AdsApp>() {

                @Override
                public void onSucces(AdsApp adsApp) {
                    Log.i("OKH2","cargando adapter despues del asyncTasj "+adsApp.getResult().size());
                    Session.getSession().setAdsApp(adsApp);
                    AdapterAds adapterAds= new AdapterAds(ActivityAds.this,filterAds(adsApp));
                    list.setAdapter(adapterAds);
                }

                @Override
                public void onError() {
                    // Nothing is shown on failure, and the list is left without an adapter.
                    Session.getSession().setAdsApp(null);
                }
            }).execute();
        }
    }

    public void showInterstialApplovin(){

    }

    /**
     * Keeps every item whose getIdApp differs from this app's package name, in the original order;
     * for ids [com.a, own package, com.b] the result is [com.a, com.b]. If the list holds only
     * this app, the result is empty.
     */
    public ArrayList<ItemApp> filterAds(AdsApp adsApp ){
        ArrayList<ItemApp> items= new ArrayList<>();
        for (int i=0; i<adsApp.getResult().size();i++){
            if(!adsApp.getResult().get(i).getIdApp().equals(getPackageName())){
                items.add(adsApp.getResult().get(i));
            }
        }
        return items;
    }

    public void  startActivity(Class clazz){
        startActivity(new Intent(this,clazz));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
