/*
 * Robolectric tests of the whole app against an AdsTestServer that serves the sample folder and
 * points ads.api at itself once, for the class. The tests check the prefetch at app creation, each
 * main-screen button and the screen it starts, the info screen's text, and the screen views sent
 * to analytics. Ads and analytics calls are checked only through the log lines those classes write
 * under the tags "Ads" and "Analytics", which logged() searches.
 */
package addiction.freeporn.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvilin.pub.ads.AdsTestServer;
import org.melvilin.pub.ads.Session;
import org.melvilin.pub.ads.activities.ActivityAds;
import org.melvilin.pub.ads.activities.ActivityLisAdsShopify;
import org.melvilin.pub.ads.activities.ActivityPopUpShopofy;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before the first test's application is created, so the prefetch at creation already
        // reaches this server.
        server = AdsTestServer.start(AdsTestServer.SAMPLE);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static boolean logged(String tag, String text) {
        // Passes if any log line of that tag, in any order, contains the text, so repeated or
        // earlier lines also match.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    private static String started(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Each read takes the oldest started intent from the queue, so successive calls each see
        // the intent of their own click.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startCreatesAppAndFetchesBothAdListsAhead() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The fetches run in the background; waiting pumps the main looper until both lists are in
        // the Session, and the sample files hold three items in each.
        AdsTestServer.waitForPrefetch();
        assertEquals(3, Session.getSession().getAdsApp().getResult().size());
        assertEquals(3, Session.getSession().getAdsShopify().getResult().size());
    }

    @Test
    public void mainScreenShowsAdsAndOpensEachScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is read from the package manager, which proves that MainActivity is
        // the screen users start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        String unit = main.getString(R.string.inter);
        // The interstitial is already loaded when setup returns, before any click.
        assertTrue(logged("Ads", "interstitial load " + unit));

        main.findViewById(R.id.info).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoActivty.class.getName(), info.getComponent().getClassName());
        assertEquals(main.getString(R.string.info_text), info.getStringExtra("text"));
        assertTrue(logged("Ads", "interstitial show " + unit));

        assertEquals(ActivityAds.class.getName(), started(main, R.id.more_apps));
        assertTrue(logged("Ads", "startapp show over MainActivity"));
        assertEquals(ActivityLisAdsShopify.class.getName(), started(main, R.id.shop));
        assertEquals(ActivityPopUpShopofy.class.getName(), started(main, R.id.offer));
    }

    @Test
    public void infoScreenShowsTheTextExtraAndLoadsItsAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoActivty.class).putExtra("text", "Day one.");
        InfoActivty info = Robolectric.buildActivity(InfoActivty.class, intent).setup().get();
        assertEquals("Day one.", ((TextView) info.findViewById(R.id.text_part2)).getText().toString());
        assertTrue(logged("Ads", "native ad load adView"));

        // With no "text" extra, the view shows an empty string.
        InfoActivty empty = Robolectric.buildActivity(InfoActivty.class).setup().get();
        assertEquals("", ((TextView) empty.findViewById(R.id.text_part2)).getText().toString());
    }

    @Test
    public void resumingAScreenSendsAScreenViewNamedAfterIt() {
        // setup() drives the screen through resume, and the test expects a screen view named after
        // the class.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logged("Analytics", "send screenview MainActivity"));
    }
}
