/*
 * Drives the main VPN screen: it receives VPN status and byte-count updates, turns each status log
 * line into one of three UI states, and runs a one-second elapsed-time display while a tunnel is
 * active. When some failure messages appear, it also picks a replacement server. Status updates
 * arrive through updateState, move onto the UI thread and go to handleStatus, which ends every
 * pass with refreshConnectionState to resync the server label, switch and timer. Failure branches
 * schedule delayed checks that re-read lastStatusMessage and call connectToBestProfile while
 * retryCount is above zero. onCreate sets binding, context and preferences before anything reads
 * them; listeners and the receiver are added in onResume and removed in onStop.
 */
package de.blinkt.openvpn.activities;

import vpn.ProfileManager;
import vpn.VpnLevel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import app.settings.ServerConfig;
import app.settings.SettingsHelper;

import app.binding.AbstractMainActivityBinding;

import dialogs.ListItemPresenter;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.Connection;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.views.ConnectSwitch;

import dev.darwinsoft.marsvpn.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import update.UpdateDialogBuilder;

import attrs.ProfileHelper;
import app.AppHolder;
import attrs.VpnController;
import attrs.VpnProfile;

import logging.Logger;

import base.BaseActivity;
import analytics.Analytics;
import util.FlagLoader;
import util.TextHelper;

/**
 * Registers itself with VpnStatus for both state and byte-count updates; each callback posts its
 * view work through runOnUiThread before touching any view.
 */
public class MainActivity extends BaseActivity implements VpnStatus.StateListener, VpnStatus.ByteCountListener {

    /**
     * Each showDisconnectDialog call builds a new dialog, and the delayed dismissDisconnectDialog
     * closes it; the field holds only the latest one.
     */
    private Dialog disconnectDialog;

    /**
     * Data-binding root for main_activity, set in onCreate; every view access goes through
     * binding.content.
     */
    private AbstractMainActivityBinding binding;

    /**
     * Obtained in setupVpnService; its isActive flag decides whether ConnectedActivity opens after
     * a connection or after the disconnect dialog.
     */
    private VpnController vpnController;

    private DrawerLayout drawerLayout;
    /**
     * Both this and mainActivity are set to the activity itself in onCreate.
     */
    private Context context;

    private MainActivity mainActivity;
    /**
     * Default shared preferences; refreshConnectionState reads the stored start time under
     * mConnecttime.
     */
    private SharedPreferences preferences;
    /**
     * Intent that came with the latest status update; toggleConnection and connectToBestProfile
     * start it for the already-connected profile, falling back to DisconnectVPN while it is still
     * null.
     */
    private Intent lastIntent;
    /**
     * Value that updateTimer subtracts from the current time. It is filled from preferences or
     * from the broadcast extra and reset to 0 when the process exits; 0 makes updateTimer skip the
     * display.
     */
    private long connectTime;
    /**
     * handleStatus overwrites this on every status, so a delayed retry check tests the newest
     * message at the moment it runs, not the message that scheduled it.
     */
    private String lastStatusMessage;
    /**
     * Set on a Connected status and cleared when the process exits or the permission dialog is
     * cancelled.
     */
    private boolean connected = false;
    private ConnectSwitch connectSwitch;
    /**
     * Set by onConnectClicked only when no tunnel is active; the next Connected status uses it
     * once to call startWhenReady.
     */
    private boolean connectRequested = false;
    /**
     * Delay in milliseconds between timer ticks.
     */
    private int timerInterval = 1000;
    /**
     * Non-null only while the timer chain runs; refreshConnectionState tests for null so that only
     * one chain is started.
     */
    private Handler uiHandler;
    private Runnable timerTask;
    /**
     * Set whenever the connecting or disconnected state is shown; the next connected state clears
     * it and shows the disconnect dialog once.
     */
    private boolean reconnecting = false;
    /**
     * Observable flag read by the layout: startPermissionCountdown sets it to 1, then back to 0
     * after 1.5 seconds.
     */
    public ObservableInt permissionHelper = new ObservableInt(1);

    /**
     * Request code passed with the notification permission request.
     */
    final int notificationRequestCode = 112;
    /**
     * Registered for the sConnectTime action in onResume and unregistered in onStop; copies the
     * duration extra into connectTime, with 0 when the extra is missing.
     */
    BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                connectTime = intent.getLongExtra("duration", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    // Remaining automatic attempts to switch to another server
    private int retryCount = 100;

    /**
     * Closes the three-second double-press window opened by onBackPressed.
     */
    private void resetBackPressed() {
        backPressed = false;
    }

    private void resetPermissionState() {
        permissionHelper.set(0);
    }

    /**
     * The first argument goes to the sent view and the second to the received view;
     * updateByteCount passes outgoing speed first.
     */
    private void setTrafficText(String upload, String download) {
        binding.content.statsBytesSent.setText(upload);
        binding.content.statsBytesReceived.setText(download);
    }

    /**
     * Runs one second after an Assigning IP addresses status; it switches server only if the
     * status by then contains No process running and retries remain.
     */
    private void retryOnNoProcess() {
        if (lastStatusMessage.contains("No process running") && retryCount > 0) {
            connectToBestProfile();
        }
    }

    /**
     * Callback for startWhenReady: opens ConnectedActivity only when vpnController is not active,
     * the reverse of the test in dismissDisconnectDialog.
     */
    private void openConnectedScreenIfIdle() {
        if (vpnController.isActive) {
            return;
        }
        startActivity(new Intent(context, ConnectedActivity.class));
    }

    /**
     * Runs three seconds after Waiting for server reply. If the status still matches either
     * message, it logs the event even with no retries left, then switches server while retryCount
     * is above zero.
     */
    private void retryOnTlsError() {
        if (lastStatusMessage.contains("Reconnecting: tls-error") || lastStatusMessage.contains("Waiting for server reply")) {
            Analytics.logServerReply(this);
            if (retryCount <= 0) {
                return;
            }
            connectToBestProfile();
        }
    }

    /**
     * Same test as retryOnTlsError, but scheduled 2.5 seconds after a tls-error status and logged
     * as a TLS error.
     */
    private void retryAfterTlsError() {
        if (lastStatusMessage.contains("Reconnecting: tls-error") || lastStatusMessage.contains("Waiting for server reply")) {
            Analytics.logTlsError(this);
            if (retryCount <= 0) {
                return;
            }
            connectToBestProfile();
        }
    }

    /**
     * Scheduled 2.5 seconds after a connection-attempt delay message; it returns without logging
     * if the status has moved on.
     */
    private void retryAfterConnectionDelay() {
        if (!lastStatusMessage.contains("seconds between connection attempt")) {
            return;
        }
        Analytics.logConnectionDelay(this);
        if (retryCount <= 0) {
            return;
        }
        connectToBestProfile();
    }

    /**
     * Runs 3.5 seconds after Building configuration…; a status still stuck there with retries left
     * triggers a server switch.
     */
    private void retryWhileBuilding() {
        if (lastStatusMessage.contains("Building configuration…") && retryCount > 0) {
            connectToBestProfile();
        }
    }

    /**
     * Only the first remote's server name is shown, and only when TextHelper accepts it as an
     * address; a hostname, a null array or an empty array clears the IP view. The flag may be null
     * when no stored server has a matching name.
     */
    private void updateServerInfo(VpnProfile vpnProfile) {
        binding.content.statusLabelConnected.setText(vpnProfile.getDisplayName());
        Connection[] connections = vpnProfile.remotes;
        if (connections != null && connections.length > 0) {
            String host = connections[0].mServerName;
            if (new TextHelper().isValidAddress(host)) {
                binding.content.connectionIp.setText(host);
            } else {
                binding.content.connectionIp.setText("");
            }
        } else {
            binding.content.connectionIp.setText("");
        }
        // In right-to-left layouts the earth icon moves to the right and the arrow to the left,
        // pointing left.
        if (TextHelper.isRtlLayout()) {
            binding.content.speedTestButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_left_24dp, 0, R.drawable.ic_earth_24dp, 0);
        } else {
            binding.content.speedTestButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_earth_24dp, 0, R.drawable.ic_arrow_right_24dp, 0);
        }
        binding.content.statusCountry.setImageDrawable(getFlagDrawable(vpnProfile));
    }

    private void setConnectSwitchOn() {
        connectSwitch.setChecked(true);
    }

    private void setTimerText(String time) {
        binding.content.connectSwitch.setTime(time);
    }

    /**
     * Example: connectTime = now − 3,665,000 ms formats as "01:01:05". GMT keeps the local zone
     * offset out of the duration. HH wraps after 24 hours. The task reposts itself even while
     * connectTime is 0; only refreshConnectionState and onStop remove it.
     */
    private void updateTimer() {
        if (connectTime != 0) {
            // Treating the elapsed milliseconds as a Date counted from the epoch lets the
            // formatter print the duration as a clock time.
            Date date = new Date(System.currentTimeMillis() - connectTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            final String format = simpleDateFormat.format(date);
            // timerTask runs on the main looper, so runOnUiThread runs the update at once instead
            // of queuing it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTimerText(format);
                }
            });
            // Reposting the same timerTask keeps the one-second chain going; only removeCallbacks
            // on uiHandler ends it.
            uiHandler.postDelayed(timerTask, timerInterval);
            return;
        }
        uiHandler.postDelayed(timerTask, timerInterval);
    }

    private void clearTimer() {
        binding.content.connectSwitch.setTime("00:00:00");
    }

    // 0 = connecting, 1 = connected, 2 = disconnected
    private void setUiState(int state) {
        // The connected case returns early after setting its own visibilities. The connecting and
        // disconnected cases fall through to the shared tail below, and any other value returns
        // unchanged.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    return;
                }
                reconnecting = true;
                connectSwitch.showDisconnected();
                binding.content.connectionStatusIcon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.shield_off_outline));
                binding.content.connectionStatus.setText(getString(R.string.not_connected));
                binding.content.speedTestButton.setVisibility(View.VISIBLE);
                binding.content.statusLabelConnected.setVisibility(View.GONE);
            } else {
                connectSwitch.showConnected();
                binding.content.connectionStatusIcon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.shield_check_outline));
                binding.content.connectionStatus.setText(getString(R.string.connected));
                binding.content.speedTestButton.setVisibility(View.GONE);
                binding.content.statusLabelConnected.setVisibility(View.VISIBLE);
                binding.content.timerLayout.setVisibility(View.VISIBLE);
                binding.content.ipLayout.setVisibility(View.VISIBLE);
                binding.content.disNeptune.setVisibility(View.GONE);
                binding.content.conNeptune.setVisibility(View.VISIBLE);
                // Clearing the flag here shows the dialog only on a change from connecting or
                // disconnected, not on repeated Connected statuses.
                if (reconnecting) {
                    reconnecting = false;
                    showDisconnectDialog();
                }
                return;
            }
        } else {
            reconnecting = true;
            connectSwitch.showConnecting();
            binding.content.connectionStatusIcon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_refresh));
            binding.content.connectionStatus.setText(getString(R.string.connecting));
            binding.content.speedTestButton.setVisibility(View.GONE);
            binding.content.statusLabelConnected.setVisibility(View.VISIBLE);
        }
        // Shared tail for connecting and disconnected: hides the timer and IP rows and swaps in
        // the disconnected graphic.
        binding.content.timerLayout.setVisibility(View.GONE);
        binding.content.ipLayout.setVisibility(View.GONE);
        binding.content.disNeptune.setVisibility(View.VISIBLE);
        binding.content.conNeptune.setVisibility(View.GONE);
    }

    /**
     * Resyncs the screen with VpnStatus: shows the current profile, then either starts the timer
     * chain for an active tunnel or stops it and resets the display. It returns before touching
     * the timer when no profile can be found, so a running chain is left as it is.
     */
    private void refreshConnectionState() {
        // connectSwitch is first assigned here from onCreate; setUiState and toggleConnection
        // depend on it.
        this.connectSwitch = this.binding.content.connectSwitch;
        getProfileManager();
        // Logs the last, default and last-connected profiles for debugging only.
        Logger.d("latest %s", ProfileManager.getLastProfile(this.context));
        getProfileManager();
        Logger.d("latest %s", ProfileManager.getDefaultProfile(this.context));
        Logger.d("latest %s", VpnStatus.getLastConnectedVPNProfile());
        final VpnProfile currentProfile = getCurrentProfile();
        if (currentProfile == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateServerInfo(currentProfile);
            }
        });
        if (VpnStatus.isVPNActive()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.setConnectSwitchOn();
                }
            });
            // Re-read from preferences on every call while active, overriding any value the
            // broadcast delivered.
            this.connectTime = preferences.getLong("mConnecttime", 0L);
            // A second call while the chain runs only refreshes connectTime; it does not post a
            // second task.
            if (uiHandler == null) {
                uiHandler = new Handler(Looper.getMainLooper());
                timerTask = new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.updateTimer();
                    }
                };
                uiHandler.postDelayed(timerTask, timerInterval);
            }
            return;
        }
        // Setting uiHandler to null lets the next active refresh start a fresh chain.
        if (uiHandler != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clearTimer();
                }
            });
            uiHandler.removeCallbacks(timerTask);
            uiHandler = null;
        }
    }

    private void setupEventListener() {
        // The helper gets a callback that rebuilds the screen state; the helper object itself is
        // not kept.
        new ProfileHelper(this, new Runnable() {
            @Override
            public void run() {
                onVpnStateChanged();
            }
        });
    }

    private void onVpnStateChanged() {
        refreshConnectionState();
    }

    private void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private ProfileManager getProfileManager() {
        return ProfileManager.getInstance(this.context);
    }

    /**
     * Transparent scrim so the shrinking main content stays fully visible beside the drawer.
     */
    private void setupDrawer() {
        this.drawerLayout = binding.content.mainView;
        this.drawerLayout.setScrimColor(Color.TRANSPARENT);
        this.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View view) {
                binding.content.footer.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerSlide(View view, float slideOffset) {
                // Footer and menu icon switch only once the drawer is more than half open, for
                // example at 0.51 but not at 0.5.
                binding.content.footer.setVisibility(slideOffset > 0.5d ? View.VISIBLE : View.GONE);
                binding.content.menuButton.setImageResource(slideOffset > 0.5d ? R.drawable.back_menu : R.drawable.dis_menu);
                // Shrink and slide the main content along with the drawer
                float shrink = 0.3f * slideOffset;
                float scale = 1.0f - shrink;
                binding.content.backgroundLayout.setScaleX(scale);
                binding.content.backgroundLayout.setScaleY(scale);
                binding.content.stars.setScaleX(scale);
                binding.content.stars.setScaleY(scale);
                // Scaling keeps the view centered, so its left edge moves in by half the shrink;
                // subtracting that lines the scaled edge up with the drawer edge. Example: drawer
                // 800 px, content 1080 px, offset 1 gives shrink 0.3, scale 0.7, offset 162 and
                // translation 638. RTL mirrors the sign.
                float width = view.getWidth() * slideOffset;
                float offset = binding.content.backgroundLayout.getWidth() * shrink / 2.0f;
                float translation = width - offset;
                if (TextHelper.isRtlLayout()) {
                    translation = offset - width;
                }
                binding.content.backgroundLayout.setTranslationX(translation);
                binding.content.stars.setTranslationX(translation);
            }
        });
    }

    /**
     * Holds the flag at 1 for 1.5 seconds after start, then resets it.
     */
    private void startPermissionCountdown() {
        permissionHelper.set(1);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                resetPermissionState();
            }
        }, 1500L);
    }

    /**
     * Attaches the controller to the adWrapper view and requests permission only when no tunnel is
     * already active.
     */
    private void setupVpnService() {
        this.vpnController = VpnController.getInstance(getApplicationContext());
        this.vpnController.attach(this, binding.content.adWrapper);
        if (!VpnStatus.isVPNActive()) {
            this.vpnController.requestPermission(this);
        }
    }

    /**
     * setupVpnService runs last, after the drawer and listeners exist; onCreate then calls
     * refreshConnectionState, and vpnController is set before onResume uses it.
     */
    private void initViews() {
        setupNavigationListener();
        setupEventListener();
        showUpdatePrompt();
        saveLastRunTime();
        setupDrawer();
        startPermissionCountdown();
        setupVpnService();
    }

    /**
     * True only for a user-input wait level with a text challenge extra; a null intent gives
     * false.
     */
    private boolean hasPendingChallenge(VpnLevel vpnLevel, Intent intent) {
        if (intent == null) {
            return false;
        }
        return vpnLevel == VpnLevel.LEVEL_WAITING_FOR_USER_INPUT && intent.getStringExtra("de.blinkt.openvpn.core.CR_TEXT_CHALLENGE") != null;
    }

    /**
     * Three outcomes. No profile yet shows a toast and resets the switch. An inactive tunnel or a
     * different profile starts this one. The profile already connected starts lastIntent, or
     * DisconnectVPN if there is none.
     */
    private void toggleConnection(VpnProfile vpnProfile) {
        if (vpnProfile == null) {
            Toast.makeText(this.context, "Please wait to fetch server list!", Toast.LENGTH_SHORT).show();
            this.connectSwitch.showDisconnected();
        } else if (!VpnStatus.isVPNActive() || !vpnProfile.getUuidString().equals(VpnStatus.getLastConnectedVPNProfile())) {
            startVpnProfile(vpnProfile);
        } else {
            Intent intent = this.lastIntent;
            startActivity(intent == null ? new Intent(this.context, DisconnectVPN.class) : intent);
        }
    }

    /**
     * Saves the profile first, then starts LaunchVPN with ACTION_MAIN and the profile's UUID
     * string in the shortcut-profile extra.
     */
    private void startVpnProfile(VpnProfile vpnProfile) {
        getProfileManager().saveProfile(this.context, vpnProfile);
        Analytics.logLaunch(this);
        Intent intent = new Intent(this.context, LaunchVPN.class);
        intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", vpnProfile.getUuid().toString());
        intent.setAction(Intent.ACTION_MAIN);
        startActivity(intent);
    }

    // Maps the last log line to a UI state and schedules a server switch where needed
    private void handleStatus(Intent intent, VpnLevel vpnLevel) {
        String lastStatus = VpnStatus.getLastCleanLogMessage(this.context);
        this.lastStatusMessage = lastStatus;
        Log.e("mLastStatusMessage", lastStatus);
        // Every test is a substring match, so the first matching branch wins. A line that matches
        // none of them leaves the UI as it is but still updates lastIntent and refreshes the
        // screen.
        if (!this.lastStatusMessage.contains("Waiting for user permission to use VPN API")) {
            if (this.lastStatusMessage.contains("Building configuration…")) {
                setUiState(0);
                // Delayed checks never cancel each other; several status lines can each schedule
                // one, and each re-tests the message current when it fires.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryWhileBuilding();
                    }
                }, 3500L);
            } else if (!this.lastStatusMessage.contains("Authenticating") && !this.lastStatusMessage.contains("Getting client configuration")) {
                if (this.lastStatusMessage.contains("VPN pause requested by user") || this.lastStatusMessage.contains("Waiting for usable network")) {
                    setUiState(0);
                } else if (this.lastStatusMessage.contains("Assigning IP addresses")) {
                    setUiState(0);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryOnNoProcess();
                        }
                    }, 1000L);
                } else if (this.lastStatusMessage.contains("Connected")) {
                    Analytics.logConnected(this);
                    setUiState(1);
                    this.connected = true;
                    // startWhenReady is called only for a connect the user started from this
                    // screen, and only once per request.
                    if (this.connectRequested) {
                        this.connectRequested = false;
                        this.vpnController.startWhenReady(this, new Runnable() {
                            @Override
                            public void run() {
                                openConnectedScreenIfIdle();
                            }
                        });
                    }
                } else if (this.lastStatusMessage.contains("auth-failure") || this.lastStatusMessage.contains("failed: Auth")) {
                    Analytics.logAuthFailure(this);
                    // Auth failure switches server at once, unlike the delayed branches; with no
                    // retries left, the UI stays in the connecting state.
                    if (this.retryCount > 0) {
                        connectToBestProfile();
                    } else {
                        setUiState(0);
                    }
                } else if (this.lastStatusMessage.contains("No process running.") || this.lastStatusMessage.contains("Exiting") || this.lastStatusMessage.contains("VPN API permission dialog cancelled")) {
                    // Zeroing connectTime makes updateTimer skip the display until a new start
                    // time arrives.
                    this.connectTime = 0L;
                    setUiState(2);
                    if (this.connected) {
                        this.connected = false;
                    }
                } else if (this.lastStatusMessage.contains("Waiting for server reply")) {
                    setUiState(0);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryOnTlsError();
                        }
                    }, 3000L);
                } else if (this.lastStatusMessage.contains("Reconnecting: tls-error")) {
                    setUiState(0);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryAfterTlsError();
                        }
                    }, 2500L);
                } else if (this.lastStatusMessage.contains("seconds between connection attempt")) {
                    setUiState(0);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryAfterConnectionDelay();
                        }
                    }, 2500L);
                }
            } else {
                setUiState(0);
            }
        } else {
            setUiState(0);
        }
        // Kept for the already-connected case in toggleConnection and connectToBestProfile.
        this.lastIntent = intent;
        hasPendingChallenge(vpnLevel, intent);
        refreshConnectionState();
    }

    private void setupNavigationListener() {
        binding.content.navView.setNavigationItemSelectedListener(menuItem -> MainActivity.this.onNavigationItemSelected(menuItem));
    }

    private void connectToBestProfile() {
        // Prefers the server from getFirstConnect and falls back to getSecondConnect.
        ServerConfig selected = AppHolder.database.getServerDao().getFirstConnect();
        if (selected == null) {
            selected = AppHolder.database.getServerDao().getSecondConnect();
        }
        // If the chosen server has the same name as the last profile, one retry is spent and the
        // method calls itself to choose again. retryCount drops only here. Example: count 2 and
        // the same server each time goes 2, 1, 0, then connects to that server anyway.
        if (this.retryCount > 0 && ProfileManager.getLastProfile(this.context) != null && selected.getName().equals(ProfileManager.getLastProfile(this.context).getDisplayName())) {
            this.retryCount--;
            connectToBestProfile();
            return;
        }
        VpnProfile profile = ProfileHelper.toProfile(this, selected);
        // Same decision as toggleConnection, without the null-profile case.
        if (!VpnStatus.isVPNActive() || !profile.getUuidString().equals(VpnStatus.getLastConnectedVPNProfile())) {
            startVpnProfile(profile);
        } else {
            Intent intent = this.lastIntent;
            startActivity(intent == null ? new Intent(this.context, DisconnectVPN.class) : intent);
        }
    }

    /**
     * Without a saved last profile, a random stored server is used, so the shown server can change
     * between calls until one is saved. Returns null only when no stored server comes back.
     */
    private VpnProfile getCurrentProfile() {
        getProfileManager();
        if (ProfileManager.getLastProfile(this.context) != null) {
            getProfileManager();
            return ProfileManager.getLastProfile(this.context);
        }
        ServerConfig serverConfig = AppHolder.database.getServerDao().getRandom();
        if (serverConfig != null) {
            return ProfileHelper.toProfile(this, serverConfig);
        }
        return null;
    }

    /**
     * A non-cancelable dialog that closes itself after 2.5 seconds through
     * dismissDisconnectDialog.
     */
    private void showDisconnectDialog() {
        disconnectDialog = new Dialog(mainActivity);
        disconnectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        disconnectDialog.setCancelable(false);
        disconnectDialog.setContentView(R.layout.disconnect_dialog);
        disconnectDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDisconnectDialog();
            }
        }, 2500L);
    }

    private void showUpdatePrompt() {
        // Configures the update dialog with request code 1020 and auto-show, then passes two
        // database settings and false to show.
        new UpdateDialogBuilder(this).setTitle(getString(R.string.available_update)).setLaterText(getString(R.string.remind_later)).setDefaultKey(SettingsHelper.getDefaultKey()).setCancelText(getString(R.string.cancel)).setUpdateText(getString(R.string.update)).setStyle(1).setCancelable(false).setAutoShow(true).setRequestCode(1020).show(SettingsHelper.getSettingOrDefaultC(AppHolder.database, false), SettingsHelper.getSettingOrDefaultC(AppHolder.database, true), false);
    }

    /**
     * Dismiss errors are ignored. ConnectedActivity then opens only when vpnController is active,
     * the reverse of openConnectedScreenIfIdle.
     */
    private void dismissDisconnectDialog() {
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            try {
                disconnectDialog.dismiss();
            } catch (Exception e) {
            }
        }
        if (!vpnController.isActive) {
            return;
        }
        startActivity(new Intent(this.context, ConnectedActivity.class));
    }

    /**
     * Each item opens its activity, and donate opens nothing. The drawer always closes, and true
     * marks the item as handled.
     */
    private boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.cleaner) {
            startActivity(new Intent(this, CleanerActivity.class));
        } else if (id == R.id.ip) {
            startActivity(new Intent(this, IpInfoActivity.class));
        } else if (id == R.id.speed) {
            startActivity(new Intent(this, SpeedTestActivity.class));
        } else if (id == R.id.language) {
            startActivity(new Intent(this, LanguageActivity.class));
        } else if (id != R.id.donate && id == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));
        }
        closeDrawer();
        return true;
    }

    /**
     * Shows the list dialog fragment under its own tag.
     */
    public void showInfoDialog() {
        ListItemPresenter listItemPresenter = new ListItemPresenter();
        listItemPresenter.show(getSupportFragmentManager(), listItemPresenter.getTag());
    }

    /**
     * Stores the current time in milliseconds under lastRun in a private preferences file.
     */
    public void saveLastRunTime() {
        getSharedPreferences("MarsVPN", MODE_PRIVATE).edit().putLong("lastRun", System.currentTimeMillis()).apply();
    }

    /**
     * Only vpnLevel and intent are used; handleStatus re-reads the status text from VpnStatus.
     */
    @Override
    public void updateState(String state, String logMessage, int localizedResId, VpnLevel vpnLevel, Intent intent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleStatus(intent, vpnLevel);
            }
        });
    }

    /**
     * The uuid is ignored; the screen is rebuilt from VpnStatus.
     */
    @Override
    public void setConnectedVPN(String uuid) {
        refreshConnectionState();
    }

    public void openIpInfo() {
        closeDrawer();
        startActivity(new Intent(this, IpInfoActivity.class));
    }

    public void openNavigationDrawer() {
        openDrawer();
    }

    public void openSpeedTest() {
        closeDrawer();
        startActivity(new Intent(this, SpeedTestActivity.class));
    }

    /**
     * When nothing is active, this prepares the controller and sets both flags before toggling.
     * The next Connected status then shows the disconnect dialog and calls startWhenReady. When a
     * tunnel is active, toggleConnection either switches profile or starts lastIntent.
     */
    public void onConnectClicked() {
        if (!VpnStatus.isVPNActive()) {
            this.vpnController.prepareConnection(this);
            this.reconnecting = true;
            this.connectRequested = true;
        }
        toggleConnection(getCurrentProfile());
    }

    /**
     * True only within three seconds after the first back press.
     */
    private Boolean backPressed = false;

    @Override
    public void onBackPressed() {
        // A second press inside the window finishes the activity; otherwise a toast appears and
        // the window opens.
        if (backPressed) {
            finish();
        } else {
            Toast.makeText(this, getString(R.string.back_press), Toast.LENGTH_SHORT).show();
            backPressed = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetBackPressed();
                }
            }, 3000);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        binding.setActivity(this);
        context = this;
        mainActivity = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // On API 33 and up, notification permission is requested only when the system would not
        // show a rationale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            requestNotificationPermission();
        }
        // Binding, context and preferences are already set, which initViews and
        // refreshConnectionState need.
        initViews();
        refreshConnectionState();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    protected void onResume() {
        super.onResume();
        // These registrations are paired with removals in onStop, not onPause.
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up, the receiver is registered as not exported.
            registerReceiver(statusReceiver, new IntentFilter("sConnectTime"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, new IntentFilter("sConnectTime"));
        }
        refreshConnectionState();
        // Runs after refreshConnectionState, on the controller set in onCreate.
        vpnController.onActivityResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started here and stopped in onStop.
        binding.content.stars.startAnimation();
    }

    @Override
    protected void onStop() {
        binding.content.stars.stopAnimation();
        super.onStop();
        // An exception from unregisterReceiver skips the two listener removals in the same try
        // block; it is only printed.
        try {
            if (statusReceiver != null) {
                unregisterReceiver(statusReceiver);
            }
            VpnStatus.removeStateListener(this);
            VpnStatus.removeByteCountListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer chain stops with the screen; onResume's refreshConnectionState starts a new one.
        if (uiHandler != null) {
            uiHandler.removeCallbacks(timerTask);
            uiHandler = null;
        }
    }

    /**
     * Scans every stored server for a name equal to the profile's display name; the first match
     * wins, and null means no match.
     */
    public Drawable getFlagDrawable(VpnProfile vpnProfile) {
        for (ServerConfig serverConfig : AppHolder.database.getServerDao().getAll()) {
            if (serverConfig.name.equals(vpnProfile.getDisplayName())) {
                return FlagLoader.loadFlag(serverConfig.country, this.context);
            }
        }
        return null;
    }

    public void requestNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Any exception from the request is caught and ignored.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void updateByteCount(long bytesIn, long bytesOut, final long diffIn, final long diffOut) {
        Log.v("testtest", "testtest");
        final Resources resources = getResources();
        // Diffs are halved before being formatted as speeds; for example, a diffIn of 4096 is
        // formatted as 2048.
        final String inSpeed = OpenVPNService.humanReadableByteCount(diffIn / 2, true, resources);
        final String outSpeed = OpenVPNService.humanReadableByteCount(diffOut / 2, true, resources);
        Logger.d("updateByteCount %s", inSpeed);
        Logger.d("updateByteCount %s", outSpeed);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Outgoing speed comes first to match setTrafficText's order.
                setTrafficText(outSpeed, inSpeed);
            }
        });
        String string = getString(R.string.statusline_bytecount);
        String totalIn = OpenVPNService.humanReadableByteCount(bytesIn, false, resources);
        String speedIn = OpenVPNService.humanReadableByteCount(diffIn / 2, true, resources);
        String totalOut = OpenVPNService.humanReadableByteCount(bytesOut, false, resources);
        String speedOut = OpenVPNService.humanReadableByteCount(diffOut / 2, true, resources);
        String.format(string, totalIn, speedIn, totalOut, speedOut);
    }

    public String getAppVersionName() {
        // Returns the app name followed by a fixed suffix instead of reading package info.
        return getString(R.string.app_name) + " 1.2.0";
    }
}
