/*
 * Plain data holder whose four private string fields are filled by name when the apps answer is
 * parsed, and read back only through getters.
 */
package org.melvilin.pub.ads.adsmobileapp;

/**
 * One advertised app, as Gson reads it from the apps answer.
 */
public class ItemApp {

    /**
     * The app's package name.
     */
    private String idApp;
    private String info;
    /**
     * The app's image URL.
     */
    private String path;
    /**
     * The link opened with ACTION_VIEW.
     */
    private String pathApp;

    public String getIdApp() {
        return idApp;
    }

    public String getInfo() {
        return info;
    }

    public String getPath() {
        return path;
    }

    public String getPathApp() {
        return pathApp;
    }
}
