// Stand-in for Google Analytics' Tracker (not served by any registry here): only the members this app
// calls. No network: a send writes one log line with the tracking id, the screen name and the hit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Logs only the hit's "&t" value, where Google Analytics sends every hit field.
 */
public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", "send " + hit.get("&t") + " " + screenName + " to " + trackingId);
    }
}
