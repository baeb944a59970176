/*
 * Drives the IP info and speed test screens against local HTTP servers, pointing the app at them
 * through the api.base.url system property. Each test starts an ApiStubServer on a free port
 * beforehand and stops it afterwards. The screens load asynchronously, so assertions wait by
 * polling while advancing the main looper. One test swaps in a server that always answers 500, to
 * count how many times the speed test asks.
 */
package de.blinkt.openvpn.activities;

import static android.os.Looper.getMainLooper;
import static de.blinkt.openvpn.activities.ToolsTest.texts;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.binding.IpInfoActivityBinding;
import app.binding.SpeedTestActivityBinding;
import dev.darwinsoft.marsvpn.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.ApiStubServer;

/** IP info and speed test against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiScreensTest {
    private static final String PROBLEM = "Problem, please try again.";
    private ApiStubServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so the base URL is read back from the server.
        server = ApiStubServer.start(0);
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    @Test
    public void ipInfoFailsWhileServerIsDownThenRefreshShowsTheComputedDetails() throws Exception {
        // Stopping the server first makes the screen's first request fail, so the screen must show
        // the problem text.
        server.stop();
        IpInfoActivity activity = Robolectric.buildActivity(IpInfoActivity.class).setup().get();
        IpInfoActivityBinding b = getField(activity, "binding");
        waitFor(() -> PROBLEM.equals(b.country.getText().toString()));

        // A new server means a new port; startServer also updates the property before refresh asks
        // again.
        startServer();
        activity.refresh();
        waitFor(() -> b.ipAddress.getText().length() > 0);
        String ip = b.ipAddress.getText().toString();
        assertTrue(ip, InetAddress.getByName(ip).isLoopbackAddress());
        assertEquals("Loopback", b.isp.getText().toString());
        // The server's coordinates, 51.4779 and -0.0015, show in the organization and timezone
        // fields, and both reappear in the map query below.
        assertEquals("51.4779", b.organization.getText().toString());
        assertEquals("-0.0015", b.timezone.getText().toString());
        assertEquals("AS0", b.asn.getText().toString());
        // The expected hostname is resolved by the test itself, so it matches whatever the
        // machine's resolver gives for the loopback address.
        assertEquals(InetAddress.getByName(ip).getCanonicalHostName(), b.hostname.getText().toString());
        assertEquals("This machine", b.location.getText().toString());
        assertTrue(shadowOf(b.webView).getLastLoadedUrl().endsWith("query=51.4779,-0.0015"));
        assertEquals(View.VISIBLE, b.refreshIcon.getVisibility());
    }

    @Test
    public void speedTestListsTheDataFileAndOpensTheTappedServer() throws Exception {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        SpeedTestActivityBinding b = getField(activity, "binding");
        // Waits until both entries the server lists have become rows; the second row is the one
        // checked.
        waitFor(() -> b.historyList.getChildCount() == 2);
        View row = b.historyList.getChildAt(1);
        assertEquals(singletonList("Loopback test server 2"), texts(row));

        row.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the base URL plus speedtest/page/ and the server's number, 2 here.
        String url = server.getBaseUrl() + "speedtest/page/2";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertTrue(texts(web).contains("Loopback test server 2"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void speedTestRetriesAFailingEndpointOnceThenShowsTheError() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends no body, so every call fails with a bare server error.
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
            exchange.close();
        });
        failing.start();
        // This overrides the URL set in @Before; @After still stops the ApiStubServer and clears
        // the property.
        System.setProperty("api.base.url", "http://localhost:" + failing.getAddress().getPort() + "/");
        try {
            SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
            SpeedTestActivityBinding b = getField(activity, "binding");
            waitFor(() -> PROBLEM.equals(b.downloadText.getText().toString()));
            // The extra time lets any further retry arrive, so a count of 2 means one first try
            // and exactly one retry.
            Thread.sleep(200);
            shadowOf(getMainLooper()).idle();
            assertEquals(2, hits.get());
        } finally {
            failing.stop(0);
        }
    }

    /**
     * Polls for up to 10 s of wall time. Each round runs 20 ms of main-looper tasks and then
     * sleeps 20 ms, so background network threads can progress. It fails with "timed out" once the
     * deadline passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
