/*
 * End-to-end Robolectric tests of the main screen and the screens it starts: connecting and
 * disconnecting, the server sheet, automatic server switching on engine states, the credentials
 * popup, the drawer menu, back handling and the rating bar. Activities opened through start are
 * recorded and torn down after each test, and the static VpnStatus is reset to idle before each
 * one. Started intents are read from Robolectric's queue, which next drains until it reaches the
 * wanted screen. Time is advanced with the main looper rather than waited out, except where work
 * off that looper must run.
 */
package de.blinkt.openvpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.AppHolder;
import app.binding.AbstractMainActivityBinding;
import app.binding.AbstractMainContentBinding;
import app.settings.ServerConfig;
import attrs.ProfileHelper;
import attrs.VpnProfile;
import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.PasswordDialogFragment;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.views.BackImageView;
import dev.darwinsoft.marsvpn.R;
import dialogs.ListItemPresenter;
import vpn.ProfileManager;
import vpn.VpnLevel;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Holds the controller of every activity opened through start, so close can end them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void engineIdle() {
        // VpnStatus is static, so a previous test's connection would otherwise still be showing.
        VpnStatus.setConnectedVPN("");
        VpnStatus.updateStateString("NOPROCESS", "No process running.", 0, VpnLevel.LEVEL_NOTCONNECTED);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // Pause, stop and destroy follow a real shutdown, so each screen runs its teardown
            // before the next test.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static AbstractMainContentBinding content(MainActivity a) {
        // The activity's binding is private, so it is read by reflection and its content part is
        // returned.
        return ((AbstractMainActivityBinding) ReflectionHelpers.getField(a, "binding")).content;
    }

    /** The next screen the activity started of that class (others, e.g. permission asks, skipped). */
    private static Intent next(Activity a, Class<?> cls) {
        // Each intent taken from the queue is gone, so skipped ones cannot be found by a later
        // call; null means no matching screen was started.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    private static String launchedServer(Activity a) {
        Intent i = next(a, LaunchVPN.class);
        // Maps the launch intent's profile key back to a stored profile and returns its display
        // name, or null when nothing was launched.
        return i == null ? null : ProfileManager.get(a, i.getStringExtra(LaunchVPN.EXTRA_KEY)).getDisplayName();
    }

    private static ServerConfig server(String name) {
        // A linear scan of the stored servers; returns null when no name matches.
        for (ServerConfig s : AppHolder.database.getServerDao().getAll()) {
            if (s.name.equals(name)) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void connectAndDisconnectFromLauncher() throws Exception {
        MainActivity a = start(MainActivity.class, null);
        // Two seconds of main-looper time carry the screen past its splash.
        idle(2000);
        AbstractMainContentBinding ui = content(a);
        assertEquals(a.getString(R.string.not_connected), ui.connectionStatus.getText().toString());
        // After the splash: the content, the location button and the version text show.
        assertEquals(View.VISIBLE, ui.getRoot().getVisibility());
        assertEquals(View.VISIBLE, ui.speedTestButton.getVisibility());
        ToolsTest.assertShows(ToolsTest.texts(a), a.getAppVersionName());

        // No last profile yet: a stored server is started.
        ui.connectSwitch.performClick();
        Intent launch = next(a, LaunchVPN.class);
        // The key in the launch intent names a saved profile, whose display name must belong to
        // one of the stored servers.
        String name = ProfileManager.get(a, launch.getStringExtra(LaunchVPN.EXTRA_KEY)).getDisplayName();
        assertNotNull(server(name));
        start(LaunchVPN.class, launch);
        idle(10);
        assertEquals(a.getString(R.string.connecting), ui.connectionStatus.getText().toString());
        assertEquals(name, ui.statusLabelConnected.getText().toString());
        assertEquals(server(name).getServerName(), ui.connectionIp.getText().toString());
        assertNotNull(ui.statusCountry.getDrawable());
        // Connected must show after a further 2.5 s of looper time.
        idle(2500);
        assertEquals(a.getString(R.string.connected), ui.connectionStatus.getText().toString());
        assertEquals(View.VISIBLE, ui.timerLayout.getVisibility());
        // Once connected, the engine reports what the tunnel carried: nothing here.
        assertEquals("0.0 B/s", ui.statsBytesReceived.getText().toString());
        assertEquals("0.0 B/s", ui.statsBytesSent.getText().toString());

        // The timer counts from the start time the engine broadcasts.
        a.sendBroadcast(new Intent("sConnectTime").setPackage(a.getPackageName()).putExtra("duration", System.currentTimeMillis() - 3_665_000L));
        // The broadcast start time lies 3 665 000 ms back, which is 1 h 1 min 5 s. After this
        // second the counter reads 01:01:05 or 01:01:06, which the regex accepts as 01:01:0
        // followed by any digit.
        idle(1000);
        assertTrue(ui.connectSwitch.getText().toString(), ui.connectSwitch.getText().toString().matches("(?s).*\n01:01:0\\d"));
        // While the screen is stopped its timer stands still; back on screen it counts again.
        opened.get(0).pause().stop();
        String stopped = ui.connectSwitch.getText().toString();
        // A real sleep plus 2 s of looper time, so that neither clock can move the frozen counter.
        Thread.sleep(1100);
        idle(2000);
        assertEquals(stopped, ui.connectSwitch.getText().toString());
        opened.get(0).restart().resume();
        idle(1000);
        assertNotEquals(stopped, ui.connectSwitch.getText().toString());

        // Reported traffic shows as rates: half the change, incoming and outgoing.
        VpnStatus.updateByteCount(0, 0);
        // The counts go from 0 to 4096 bytes in and 8192 bytes out. Halved, these are 2048 B/s and
        // 4096 B/s, which display as 2.0 kB/s and 4.0 kB/s.
        VpnStatus.updateByteCount(4096, 8192);
        idle(10);
        assertEquals("2.0 kB/s", ui.statsBytesReceived.getText().toString());
        assertEquals("4.0 kB/s", ui.statsBytesSent.getText().toString());

        // The user-started connect opened the connected screen for that server.
        ConnectedActivity done = start(ConnectedActivity.class, next(a, ConnectedActivity.class));
        TextView latency = done.findViewById(R.id.connection_latency);
        // The real sleeps give work off the main looper time to finish; 300 rounds of 50 ms cap
        // the wait at about 15 s.
        for (int i = 0; i < 300 && !latency.getText().toString().endsWith(" ms"); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertEquals(server(name).getServerName(), ((TextView) done.findViewById(R.id.connection_ip)).getText().toString());
        assertEquals(name, ((TextView) done.findViewById(R.id.connection_name)).getText().toString());
        assertTrue(latency.getText().toString().matches(".+ \\d+ ms"));
        assertNotNull(((ImageView) done.findViewById(R.id.connection_img)).getDrawable());
        ToolsTest.assertShows(ToolsTest.texts(done), done.getShareText());

        // Second tap: the disconnect screen ends the tunnel.
        ui.connectSwitch.performClick();
        // With the tunnel up, the second tap starts DisconnectVPN instead of LaunchVPN, and
        // starting it ends the tunnel.
        start(DisconnectVPN.class, next(a, DisconnectVPN.class));
        idle(10);
        assertEquals(a.getString(R.string.not_connected), ui.connectionStatus.getText().toString());
        assertTrue(ui.connectSwitch.getText().toString().endsWith("00:00:00"));
        assertFalse(VpnStatus.isVPNActive());
        // and reports no more byte counts.
        List<Long> reported = new ArrayList<>();
        // Any byte count reported during the next 4 s of looper time would be recorded, so the
        // list must stay empty.
        VpnStatus.ByteCountListener listener = (in, out, diffIn, diffOut) -> reported.add(in);
        VpnStatus.addByteCountListener(listener);
        idle(4000);
        VpnStatus.removeByteCountListener(listener);
        assertTrue(reported.toString(), reported.isEmpty());
    }

    @Test
    public void serverSheetListsAndConnects() {
        MainActivity a = start(MainActivity.class, null);
        idle(2000);
        // The logo opens the server sheet as the activity's only fragment.
        content(a).logoImage.performClick();
        idle(100);
        ListItemPresenter sheet = (ListItemPresenter) a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
        // The sheet is not laid out here, and RecyclerView creates rows only during layout, so the
        // list is measured and laid out by hand at 480 by 800.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        // Rows follow the store's name order (Germany, Netherlands, United States), so row 1 is
        // Netherlands. Its child 0 is the flag, and child 1 holds the name first.
        assertEquals("Netherlands", ((TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0)).getText().toString());
        assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());

        // A row becomes the current server and is connected.
        row.performClick();
        idle(100);
        assertEquals("Netherlands", launchedServer(a));
        // The tap also dismissed the sheet, leaving no fragments.
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());

        // Back closes the sheet.
        a.showInfoDialog();
        idle(100);
        // showInfoDialog put a sheet up again; its toolbar's first child is the back image.
        Fragment again = a.getSupportFragmentManager().getFragments().get(0);
        ViewGroup toolbar = again.requireView().findViewById(R.id.sheet_toolbar);
        ((BackImageView) toolbar.getChildAt(0)).performClick();
        idle(100);
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void statusRulesSwitchServers() {
        MainActivity a = start(MainActivity.class, null);
        idle(2000);
        // Makes Germany the last server, so the switching rules below start from it.
        ProfileManager.setLastProfile(a, ProfileHelper.toProfile(a, server("Germany")));

        // An auth failure moves on, never back to the last server (the other first-connect one).
        for (int i = 0; i < 4; i++) {
            // Each failure is checked right away, without idling: the switch launches United
            // States at once, four times in a row.
            VpnStatus.updateStateString("AUTH_FAILED", "auth-failure", 0, VpnLevel.LEVEL_AUTH_FAILED);
            assertEquals("United States", launchedServer(a));
        }

        // "Waiting for server reply" switches only if it still stands 3 s later.
        VpnStatus.updateStateString("WAIT", "Waiting for server reply", 0, VpnLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        idle(1000);
        VpnStatus.updateStateString("CONNECTED", "Connected", 0, VpnLevel.LEVEL_CONNECTED);
        // The WAIT was replaced by CONNECTED after 1 s, so after another 3 s, which is 4 s after
        // the WAIT, no switch has happened.
        idle(3000);
        assertNull(launchedServer(a));
        VpnStatus.updateStateString("WAIT", "Waiting for server reply", 0, VpnLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        idle(2900);
        assertNull(launchedServer(a));
        idle(200);
        // At 2.9 s nothing had been launched; by 3.1 s the WAIT that still stands has caused the
        // switch.
        assertEquals("United States", launchedServer(a));
    }

    @Test
    public void credentialsPopupShowsEngineDialogOrFinishes() {
        // With no profile key in its intent, the popup finishes straight away.
        assertTrue(start(CredentialsPopup.class, new Intent()).isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        VpnProfile germany = ProfileHelper.toProfile(app, server("Germany"));
        // The profile is saved so that the UUID in the intent refers to a stored profile.
        ProfileManager.getInstance(app).saveProfile(app, germany);
        Intent intent = new Intent().putExtra(LaunchVPN.EXTRA_KEY, germany.getUuidString());
        CredentialsPopup popup = start(CredentialsPopup.class, intent);
        idle(100);
        assertFalse(popup.isFinishing());
        assertTrue(popup.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PasswordDialogFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerItemsBackTwiceAndNotificationPermission() {
        MainActivity a = start(MainActivity.class, null);
        idle(2000);
        assertTrue(shadowOf(a).getLastRequestedPermission().requestedPermissions[0].endsWith("POST_NOTIFICATIONS"));
        AbstractMainContentBinding ui = content(a);
        int[] items = {R.id.cleaner, R.id.ip, R.id.speed, R.id.language, R.id.about, R.id.donate};
        // This array runs parallel to items; donate, the last entry, has null because it starts no
        // screen.
        Class<?>[] screens = {CleanerActivity.class, IpInfoActivity.class, SpeedTestActivity.class, LanguageActivity.class, AboutActivity.class, null};
        for (int i = 0; i < items.length; i++) {
            ui.menuButton.performClick();
            settle(ui);
            assertTrue(ui.mainView.isDrawerOpen(GravityCompat.START));
            // Empties the started-activity queue, so the next read sees only what the menu item
            // started.
            while (shadowOf(a).getNextStartedActivity() != null) { }
            ui.navView.getMenu().performIdentifierAction(items[i], 0);
            settle(ui);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i] == null ? null : screens[i].getName(), next == null ? null : next.getComponent().getClassName());
            // Every menu item also closes the drawer.
            assertFalse(ui.mainView.isDrawerOpen(GravityCompat.START));
        }

        // Back once only warns; a second back within 3 s leaves, a later one warns again.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // 3.1 s passes the 3 s window, so the next back only warns again; the back right after it
        // leaves.
        idle(3100);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Runs the drawer's slide, which Robolectric doesn't draw, to its end. */
    private static void settle(AbstractMainContentBinding ui) {
        // Runs 60 frames of 16 ms, about 0.96 s, each followed by computeScroll to step the
        // drawer's scroller.
        for (int i = 0; i < 60; i++) {
            idle(16);
            ui.mainView.computeScroll();
        }
    }

    @Test
    public void ratingRoutesHighToStoreAndLowToFeedback() {
        ConnectedActivity c = start(ConnectedActivity.class, null);
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        // A mail app is registered so the feedback mailto intent can resolve.
        shadowOf(c.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        RatingBar stars = c.findViewById(R.id.star_me);
        // Four stars open the store page for this package and three open a feedback mail, so for
        // these values the split lies between 3 and 4.
        stars.setRating(4);
        assertTrue(shadowOf(c).getNextStartedActivity().getDataString().endsWith("details?id=" + c.getPackageName()));
        stars.setRating(3);
        assertEquals(c.getString(R.string.feedback), shadowOf(c).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
