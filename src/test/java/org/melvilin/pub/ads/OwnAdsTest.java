/*
 * Robolectric tests of the own-ads screens against three local AdsServer instances: the sample
 * folder, a folder whose answers are an error body and an HTML page, and one with an empty shop
 * list and no apps file. Each test's application prefetches from the sample server when it is
 * created, and @Before waits for that. Tests then point ads.api at another server, or set the
 * Session lists to null or to an empty object, to force a fetch or a cache case. They check rows
 * built by the adapter and intents started by clicks.
 */
package org.melvilin.pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvilin.pub.R;
import org.melvilin.pub.ads.activities.ActivityAds;
import org.melvilin.pub.ads.activities.ActivityLisAdsShopify;
import org.melvilin.pub.ads.activities.ActivityPopUpShopofy;
import org.melvilin.pub.ads.adsmobileapp.AdsApp;
import org.melvilin.pub.ads.adsshopifymodel.AdsShopify;
import org.melvilin.pub.ads.adsshopifymodel.ItemProduct;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OwnAdsTest {

    private static HttpServer sample;
    private static HttpServer failing;
    private static HttpServer empty;
    private static String sampleApi;
    private static String failingApi;
    private static String emptyApi;

    @BeforeClass
    public static void startServers() throws Exception {
        Path dir = Files.createTempDirectory("ads-errors");
        // The apps answer parses but carries an error string; the shop answer is not JSON at all.
        // Each is meant to make its fetch fail.
        Files.writeString(dir.resolve("apps.json"), "{\"error\": \"quota exceeded\", \"result\": []}");
        Files.writeString(dir.resolve("shopify.json"), "<html>Bad gateway</html>");
        failing = AdsTestServer.start(dir);
        failingApi = System.getProperty("ads.api");
        Path none = Files.createTempDirectory("ads-empty");
        // There is no apps.json here, so an apps request to this server gets a 404.
        Files.writeString(none.resolve("shopify.json"), "{\"result\": []}");
        empty = AdsTestServer.start(none);
        emptyApi = System.getProperty("ads.api");
        // Sample starts last, so ads.api points at it once setup ends; the URL of each server is
        // kept so that tests can switch between them.
        sample = AdsTestServer.start(AdsTestServer.SAMPLE);
        sampleApi = System.getProperty("ads.api");
    }

    @AfterClass
    public static void stopServers() {
        sample.stop(0);
        failing.stop(0);
        empty.stop(0);
    }

    @Before
    public void prefetch() throws Exception {
        // Every test starts with both lists cached, because its application prefetched when it was
        // created.
        AdsTestServer.waitForPrefetch();
    }

    /**
     * The next test's app fetches ahead of time as soon as it is created, before @Before.
     */
    @After
    public void backToSample() {
        System.setProperty("ads.api", sampleApi);
    }

    private static List<View> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Asks the adapter for each row directly, so rows exist whether or not the ListView
            // has laid them out; a null convert view builds each row fresh.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Clicks open links as ACTION_VIEW intents, and the link is the intent's data string.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void moreAppsFetchesCachesAndListsOtherApps() throws Exception {
        // With no cached apps the screen must fetch; the adapter is set only after that background
        // work ends.
        Session.getSession().setAdsApp(null);
        ActivityAds activity = Robolectric.buildActivity(ActivityAds.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        AdsTestServer.waitFor(() -> list.getAdapter() != null);

        assertEquals(3, Session.getSession().getAdsApp().getResult().size());
        List<View> rows = rows(activity);
        // Three apps are cached but only two rows are listed, so the screen leaves one of them
        // out.
        assertEquals(2, rows.size());
        assertEquals("Sleep Well: calm nights, better mornings.", text(rows.get(0), R.id.text));
        assertEquals("Daily Steps: walk a little more each day.", text(rows.get(1), R.id.text));
        rows.get(1).findViewById(R.id.text).performClick();
        assertEquals("market://details?id=com.example.dailysteps", opened(activity));
    }

    @Test
    public void shopListShowsEachProductAndOpensItsPage() {
        ActivityLisAdsShopify activity = Robolectric.buildActivity(ActivityLisAdsShopify.class).setup().get();
        List<View> rows = rows(activity);
        assertEquals(3, rows.size());
        View bottle = rows.get(1);
        assertEquals("Water bottle", text(bottle, R.id.title));
        // The bottle row shows the marketing string while the first product shows its own text, so
        // the screen chooses between these per product.
        assertEquals(activity.getString(R.string.marketing), text(bottle, R.id.descrpition));
        assertEquals("A notebook for one small goal a day.", text(rows.get(0), R.id.descrpition));
        assertEquals("$9.50", text(bottle, R.id.price1));
        Spanned oldPrice = (Spanned) ((TextView) bottle.findViewById(R.id.priceold)).getText();
        assertEquals("$14.00", oldPrice.toString());
        StrikethroughSpan[] strike = oldPrice.getSpans(0, oldPrice.length(), StrikethroughSpan.class);
        assertEquals(1, strike.length);
        // One strike span that ends at the last character, so the whole old price is struck
        // through.
        assertEquals(oldPrice.length(), oldPrice.getSpanEnd(strike[0]));

        bottle.performClick();
        assertEquals("https://shop.example/products/bottle", opened(activity));
        // The row and its button2 open the same product page.
        bottle.findViewById(R.id.button2).performClick();
        assertEquals("https://shop.example/products/bottle", opened(activity));
    }

    @Test
    public void popUpShowsOneCachedProductAndOpensIt() {
        ActivityPopUpShopofy popUp = Robolectric.buildActivity(ActivityPopUpShopofy.class).setup().get();
        String title = ((TextView) popUp.findViewById(R.id.title)).getText().toString();
        String path = null;
        // The test doesn't assume which cached product is shown; it matches by title, keeps the
        // last match and fails if none matches.
        for (ItemProduct product : Session.getSession().getAdsShopify().getResult()) {
            if (product.getTitle().equals(title)) {
                path = product.getPath();
            }
        }
        assertNotNull("not a cached product: " + title, path);
        popUp.findViewById(R.id.button2).performClick();
        assertEquals(path, opened(popUp));
    }

    @Test
    public void popUpWithNoProductsStaysEmpty() throws Exception {
        // A cached AdsShopify built empty, with no products read from any answer, leaves the
        // pop-up without a title.
        Session.getSession().setAdsShopify(new AdsShopify());
        ActivityPopUpShopofy cached = Robolectric.buildActivity(ActivityPopUpShopofy.class).setup().get();
        assertEquals("", ((TextView) cached.findViewById(R.id.title)).getText().toString());

        System.setProperty("ads.api", emptyApi);
        // Nothing cached now, so the pop-up fetches from the server with the empty shop list and
        // still shows no title once the answer is stored.
        Session.getSession().setAdsShopify(null);
        ActivityPopUpShopofy fetched = Robolectric.buildActivity(ActivityPopUpShopofy.class).setup().get();
        AdsTestServer.waitFor(() -> Session.getSession().getAdsShopify() != null);
        assertEquals("", ((TextView) fetched.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void textToImageSpansTheFirstBracketsOnlyWhenAnImageIsNamed() {
        ActivityPopUpShopofy popUp = Robolectric.buildActivity(ActivityPopUpShopofy.class).setup().get();
        String message = "so [happy] today [x]";
        Spanned plain = popUp.textToImage(message, popUp);
        assertEquals(0, plain.getSpans(0, plain.length(), Object.class).length);

        // The drawable is looked up in the "emotion" preferences with the whole message as the
        // key; before this put, the same message got no spans.
        popUp.getSharedPreferences("emotion", 0).edit().putInt(message, android.R.drawable.star_on).commit();
        Spanned withImage = popUp.textToImage(message, popUp);
        assertEquals(message, withImage.toString());
        ImageSpan[] spans = withImage.getSpans(0, withImage.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // In "so [happy] today [x]" the "[" is at index 3 and the "]" is at index 9, so the span
        // from 3 to 10 covers "[happy]" with both brackets, and "[x]" gets none.
        assertEquals(3, withImage.getSpanStart(spans[0]));
        assertEquals(10, withImage.getSpanEnd(spans[0]));

        Spanned noBrackets = popUp.textToImage("no brackets", popUp);
        assertEquals(0, noBrackets.getSpans(0, noBrackets.length(), Object.class).length);
    }

    @Test
    public void cacheSurvivesRestartAndServesTheNextScreenWithoutARequest() {
        // A new Preferences over the same application reads what the prefetch stored, as it would
        // after a restart.
        Preferences restarted = new Preferences(RuntimeEnvironment.getApplication());
        assertEquals(3, restarted.getAdsApp().getResult().size());
        assertEquals("Focus journal", restarted.getAdsShopify().getResult().get(0).getTitle());

        // A request would get the failing server's answer and leave the list without an adapter.
        System.setProperty("ads.api", failingApi);
        ActivityAds activity = Robolectric.buildActivity(ActivityAds.class).setup().get();
        assertEquals(2, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());

        Session.getSession().setAdsApp(null);
        Session.getSession().setAdsShopify(null);
        // Setting the Session lists to null also clears the stored copies, so Session writes go
        // through to these preferences.
        assertNull(restarted.getAdsApp());
        assertNull(restarted.getAdsShopify());
    }

    @Test
    public void errorAnswersClearTheCache() throws Exception {
        System.setProperty("ads.api", failingApi);
        Session.getSession().setAdsApp(new AdsApp());
        Robolectric.buildActivity(ActivityAds.class).setup();
        // An answer with an error string sets the cached apps to null rather than keeping the old
        // list.
        AdsTestServer.waitFor(() -> Session.getSession().getAdsApp() == null);

        Session.getSession().setAdsShopify(new AdsShopify());
        ActivityLisAdsShopify shop = Robolectric.buildActivity(ActivityLisAdsShopify.class).setup().get();
        AdsTestServer.waitFor(() -> Session.getSession().getAdsShopify() == null);
        // A body that isn't JSON also clears the shop cache and leaves the list without an
        // adapter.
        assertNull(((ListView) shop.findViewById(R.id.list)).getAdapter());
    }
}
