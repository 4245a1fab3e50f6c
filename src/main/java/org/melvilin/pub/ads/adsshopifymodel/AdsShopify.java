/*
 * Carries the ItemProduct list of a Shopify response; getResult returns the stored list itself,
 * which starts empty until replaced.
 */
package org.melvilin.pub.ads.adsshopifymodel;

import java.util.ArrayList;

import org.melvilin.pub.ads.Response;

public class AdsShopify extends Response {

    public ArrayList<ItemProduct> getResult() {
        return result;
    }

    public void setResult(ArrayList<ItemProduct> result) {
        this.result = result;
    }

    private ArrayList<ItemProduct> result= new ArrayList<>();
}
