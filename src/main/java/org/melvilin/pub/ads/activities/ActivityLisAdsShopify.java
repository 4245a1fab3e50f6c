/*
 * Lists Shopify products through AdapterAdsProduct, using a non-empty AdsShopify already held in
 * Session and otherwise loading one with AsyncTaskShopify. A successful load is cached in Session
 * before the adapter is built, so the pop-up screen and later visits can reuse it. An error clears
 * the cache and leaves the list empty.
 */
package org.melvilin.pub.ads.activities;

import android.os.Bundle;
import android.widget.ListView;

import org.melvilin.pub.R;
import org.melvilin.pub.ads.AsyncTaskShopify;
import org.melvilin.pub.ads.BaseActivityAds;
import org.melvilin.pub.ads.Session;
import org.melvilin.pub.ads.adsshopifymodel.AdapterAdsProduct;
import org.melvilin.pub.ads.adsshopifymodel.AdsShopify;
import org.melvilin.pub.ads.onResult;

public class ActivityLisAdsShopify extends BaseActivityAds {
    ListView list;
    /**
     * Kept as a field so that the anonymous callback can assign it after the asynchronous load.
     */
    AdapterAdsProduct adapterAdsProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_ads_shopify);
        list=findViewById(R.id.list);

        AdsShopify adsShopify= Session.getSession().getAdsShopify();

        // An empty cached list is treated like no cache and is fetched again.
        if(adsShopify!=null&&adsShopify.getResult().size()>0){
            adapterAdsProduct  = new AdapterAdsProduct(ActivityLisAdsShopify.this,adsShopify.getResult());
            list.setAdapter(adapterAdsProduct);
        }else{
            new AsyncTaskShopify(ActivityLisAdsShopify.this, new onResult<AdsShopify>() {

                @Override
                public void onSucces(AdsShopify adsShopify) {
                    Session.getSession().setAdsShopify(adsShopify);
                    adapterAdsProduct  = new AdapterAdsProduct(ActivityLisAdsShopify.this,adsShopify.getResult());
                    list.setAdapter(adapterAdsProduct);
                }

                @Override
                public void onError() {
                    Session.getSession().setAdsShopify(null);
                }
            }).execute();
        }

    }
}
