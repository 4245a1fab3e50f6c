/*
 * Plain data holder for one product. Its six private string fields are filled by name from the
 * shopify answer and are read back only through getters.
 */
package org.melvilin.pub.ads.adsshopifymodel;

/**
 * One shop product, as Gson reads it from the shopify answer. Prices are shown as given.
 */
public class ItemProduct {

    private String title;
    private String info;
    private String price;
    /**
     * The list screen draws this struck through from its first to its last character, for example
     * "$14.00".
     */
    private String oldPrice;
    private String pathImage;
    /**
     * The product page opened in a browser.
     */
    private String path;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPathImage() {
        return pathImage;
    }

    public String getPath() {
        return path;
    }
}
