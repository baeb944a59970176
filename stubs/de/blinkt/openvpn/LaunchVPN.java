// Stand-in for the OpenVPN engine's launch screen and tunnel start (a tunnel is a device we don't
// rebuild): takes the profile named by the intent, makes it the last profile, records the start
// time and reports the tunnel's states, a step every half second, up to "Connected"; then its byte
// counts every 2 seconds, as the engine does, until a new start or a disconnect.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import attrs.VpnProfile;
import de.blinkt.openvpn.core.VpnStatus;
import vpn.ProfileManager;
import vpn.VpnLevel;

public class LaunchVPN extends Activity {
    public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";
    private static Handler steps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VpnProfile profile = ProfileManager.get(this, getIntent().getStringExtra(EXTRA_KEY));
        if (profile != null) {
            cancelPendingStates();
            ProfileManager.setLastProfile(this, profile);
            long start = System.currentTimeMillis();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("mConnecttime", start).apply();
            sendBroadcast(new Intent("sConnectTime").setPackage(getPackageName()).putExtra("duration", start));
            VpnStatus.setConnectedVPN(profile.getUuidString());
            steps = new Handler(Looper.getMainLooper());
            // Replays fixed states on timers, unlike the engine's LaunchVPN, which asks Android's
            // VPN permission and starts the OpenVPN service, so no tunnel or traffic exists here.
            report(0, "WAIT", "Waiting for server reply", VpnLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            report(500, "AUTH", "Authenticating", VpnLevel.LEVEL_CONNECTING_SERVER_REPLIED);
            report(1000, "GET_CONFIG", "Getting client configuration", VpnLevel.LEVEL_CONNECTING_SERVER_REPLIED);
            report(1500, "ASSIGN_IP", "Assigning IP addresses", VpnLevel.LEVEL_CONNECTING_SERVER_REPLIED);
            report(2000, "CONNECTED", "Connected", VpnLevel.LEVEL_CONNECTED);
            steps.postDelayed(LaunchVPN::reportByteCount, 2000);
        }
        finish();
    }

    private static void report(long delay, String state, String msg, VpnLevel level) {
        steps.postDelayed(() -> VpnStatus.updateStateString(state, msg, 0, level), delay);
    }

    /** The totals of what the tunnel carried, which is nothing here; repeats while connected. */
    private static void reportByteCount() {
        VpnStatus.updateByteCount(0, 0);
        steps.postDelayed(LaunchVPN::reportByteCount, 2000);
    }

    /** Drops what a start still has to report: pending states and byte counts (a new start or a disconnect ends it). */
    public static void cancelPendingStates() {
        if (steps != null) {
            steps.removeCallbacksAndMessages(null);
        }
    }
}
