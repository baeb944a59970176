// Stand-in for the OpenVPN engine's status hub: keeps the tunnel's last state, the last connected
// profile and the byte counts, and hands them to the registered listeners. The stand-in's
// LaunchVPN and DisconnectVPN report through it (and so may a test driving the engine).
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vpn.VpnLevel;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logMessage, int localizedResId, VpnLevel level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();

    private static String lastState = "NOPROCESS";
    private static String lastMessage = "No process running.";
    private static int lastResId = 0;
    private static VpnLevel lastLevel = VpnLevel.LEVEL_NOTCONNECTED;
    private static String lastConnectedUuid = "";
    private static long lastIn;
    private static long lastOut;

    /** A new listener hears the current state at once, as later ones are reported. */
    public static void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.updateState(lastState, lastMessage, lastResId, lastLevel, null);
        }
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        if (!byteCountListeners.contains(listener)) {
            byteCountListeners.add(listener);
        }
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static synchronized void updateStateString(String state, String msg, int resId, VpnLevel level) {
        lastState = state;
        lastMessage = msg;
        lastResId = resId;
        lastLevel = level;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, msg, resId, level, null);
        }
    }

    /** Totals since the tunnel started; the listeners also get the change since the last report. */
    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    public static void setConnectedVPN(String uuid) {
        lastConnectedUuid = uuid;
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    public static String getLastConnectedVPNProfile() {
        return lastConnectedUuid;
    }

    public static boolean isVPNActive() {
        return lastLevel != VpnLevel.LEVEL_NOTCONNECTED && lastLevel != VpnLevel.LEVEL_AUTH_FAILED;
    }

    /** The last state as a line of text: the state's own words (when it has some) and its message. */
    public static String getLastCleanLogMessage(Context context) {
        if (lastResId == 0) {
            return lastMessage;
        }
        String prefix = context.getString(lastResId);
        return lastMessage.isEmpty() ? prefix : prefix + ": " + lastMessage;
    }
}
