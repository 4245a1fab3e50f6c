/*
 * Test helper that starts AdsServer on a free port from a folder of answer files and sets ads.api
 * to that server, so that Utils sends the app's next requests there. waitFor and waitForPrefetch
 * then pump the Robolectric main looper until background results arrive.
 */
package org.melvilin.pub.ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import adsserver.AdsServer;

/**
 * Runs the stand-in ads server on this machine and points the app at it.
 */
public class AdsTestServer {

    public static final Path SAMPLE = Paths.get("stubs/ads-server/sample");

    public static HttpServer start(Path dir) throws Exception {
        HttpServer server = AdsServer.start(0, dir);
        // Each start overwrites ads.api, so the server started last is the one the app uses until
        // the property is set again.
        System.setProperty("ads.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/prod/");
        return server;
    }

    /**
     * Lets the main looper run until done holds, for ten seconds at most.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more, so a result that arrives during the last round still passes.
        assertTrue("background work did not arrive", done.getAsBoolean());
    }

    public static void waitForPrefetch() throws InterruptedException {
        waitFor(() -> Session.getSession().getAdsApp() != null && Session.getSession().getAdsShopify() != null);
    }
}
