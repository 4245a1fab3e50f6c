/*
 * Carries the ItemApp entries of an app-promotion response; the list starts empty until setResult
 * replaces it.
 */
package org.melvilin.pub.ads.adsmobileapp;

import java.util.ArrayList;

import org.melvilin.pub.ads.Response;

public class AdsApp extends Response {

    private ArrayList<ItemApp> result= new ArrayList<>();

    public ArrayList<ItemApp> getResult() {
        return result;
    }

    public void setResult(ArrayList<ItemApp> result) {
        this.result = result;
    }

}
