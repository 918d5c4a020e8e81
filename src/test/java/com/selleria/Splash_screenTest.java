/*
 * Robolectric tests of Splash_screen that serve an ads JSON body from a local HTTP server, build
 * the activity and pump the main looper until it finishes. They then check that ActivityMenu was
 * started exactly once and which SettingsAlien fields changed. The ads-off and offline cases
 * instead move the virtual clock to show that the menu opens 3000 ms after onCreate and not at
 * 2999 ms. A body that is not JSON, an HTTP 404 and an empty Ads array must all still open the
 * menu, and the 404 must also show a toast.
 */
package com.selleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Splash_screenTest {

    private HttpServer server;
    /**
     * Counts requests the handler answered; the offline test expects it to stay 0.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /** Ads on, with SettingsAlien.URL_DATA on a server at 127.0.0.1 that launch() fills. */
    @Before
    public void serve() throws Exception {
        // Port 0 makes the OS choose a free port, read back through getAddress() to build
        // URL_DATA.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // Reset before each test because these static fields outlive a test that changes them.
        SettingsAlien.ON_OFF_ADS = "1";
        SettingsAlien.URL_DATA = "http://127.0.0.1:" + server.getAddress().getPort() + "/ads.json";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * The "/" context answers every path with the same status and body. The loop waits up to 10 s
     * of wall time for the activity to call finish.
     */
    private Splash_screen launch(int status, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // The length is the byte count, not the char count, so multi-byte UTF-8 text is framed
            // correctly.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        // Sleeping in real time between idles lets work that other threads post to the paused main
        // looper run. The 10 s cap ends the wait if finish() is never reached.
        for (long end = System.currentTimeMillis() + 10000;
                !splash.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    private static void assertMenuStartedOnce(Splash_screen splash) {
        // getNextStartedActivity removes the intent from a queue, so the second call returning
        // null proves there was a single start.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMenu.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** The delay counts from onCreate, before setup() moves the clock on. */
    private static void assertMenuOnlyAfterDelay(long createdAt, Splash_screen splash) {
        // For example, with the activity created at 100 and setup() having moved the clock to 150,
        // this idles 2949 ms to reach 3099, when nothing may have started; the next 1 ms reaches
        // 3100, when the menu must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(createdAt + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertMenuStartedOnce(splash);
    }

    @Test
    public void adsOffShowsNameThenOpensMenuAfterDelay() {
        SettingsAlien.ON_OFF_ADS = "0";
        // Read before setup(), since the delay is measured from onCreate.
        long createdAt = SystemClock.uptimeMillis();
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();

        assertEquals(BuildConfig.APPNAME, ((TextView) splash.findViewById(R.id.appname)).getText().toString());
        assertMenuOnlyAfterDelay(createdAt, splash);
    }

    @Test
    public void offlineMakesNoRequestAndOpensMenuAfterDelay() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is the offline condition this test sets up.
        shadowOf(cm).setActiveNetworkInfo(null);
        long createdAt = SystemClock.uptimeMillis();
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();

        assertMenuOnlyAfterDelay(createdAt, splash);
        assertEquals(0, requests.get());
    }

    @Test
    public void lastEntryWinsAndMenuOpensOnce() throws Exception {
        // Copies the first fixture entry, overrides three fields and appends the copy. The
        // assertions then show the later entry's values winning, while the untouched
        // SELECT_MAIN_ADS still comes out as "ADMOB".
        JSONObject body = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/ads.json")), StandardCharsets.UTF_8));
        JSONArray ads = body.getJSONArray("Ads");
        ads.put(new JSONObject(ads.getJSONObject(0).toString())
                .put("status_app", "last").put("ringtone_setting", false).put("interval_intertitial", 7));

        assertMenuStartedOnce(launch(200, body.toString()));
        assertEquals("last", SettingsAlien.STATUS_APP);
        assertFalse(SettingsAlien.RINGTONE_SETTING);
        assertEquals(7, SettingsAlien.INTERVAL);
        assertEquals("ADMOB", SettingsAlien.SELECT_MAIN_ADS);
    }

    @Test
    public void malformedBodyOpensMenuAndKeepsSettings() throws Exception {
        // Captured first so the test can show that a failed parse leaves them unchanged.
        String status = SettingsAlien.STATUS_APP;
        int interval = SettingsAlien.INTERVAL;

        assertMenuStartedOnce(launch(200, "not json"));
        assertEquals(status, SettingsAlien.STATUS_APP);
        assertEquals(interval, SettingsAlien.INTERVAL);
    }

    @Test
    public void httpErrorOpensMenuAndShowsToast() throws Exception {
        assertMenuStartedOnce(launch(404, "missing"));
        // Only the prefix is checked, so the rest of the toast text may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void emptyAdsArrayOpensMenu() throws Exception {
        // Valid JSON with no entries must still start the menu exactly once.
        assertMenuStartedOnce(launch(200, "{\"Ads\":[]}"));
    }
}
