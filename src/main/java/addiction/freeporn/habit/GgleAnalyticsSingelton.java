/*
 * Holds one lazily created instance for the process, wrapping a Google Analytics tracker that
 * init() builds from the tracking id string resource; trackScreen() then sets the tracker's screen
 * name and sends a screen view hit through it.
 */
package addiction.freeporn.habit;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * One Google Analytics tracker for the whole process. init() must run before trackScreen().
 */
public class GgleAnalyticsSingelton {

    private static GgleAnalyticsSingelton instance;
    private Tracker tracker;

    public static synchronized GgleAnalyticsSingelton getInstance() {
        if (instance == null) {
            instance = new GgleAnalyticsSingelton();
        }
        return instance;
    }

    public void init(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_trackingId));
    }

    /**
     * Sends a screen view under the given screen name.
     */
    public void trackScreen(String screenName) {
        // The name stays set on the tracker, so this hit and any later hits carry it until another
        // name is set.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
