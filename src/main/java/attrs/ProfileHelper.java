/*
 * Links VPN state to one screen and turns stored server configs into profiles. The constructor
 * registers a VpnStatus listener that runs the callback on every state update and every
 * connected-VPN change, and removes it once the context's lifecycle reaches ON_DESTROY. toProfile
 * is static and shares no state with that listener.
 */
package attrs;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.settings.ServerConfig;
import de.blinkt.openvpn.core.Connection;
import de.blinkt.openvpn.core.VpnStatus;
import vpn.VpnLevel;

/**
 * Builds VPN profiles from stored servers, and calls back on every VPN state change while the
 * screen that made it lives.
 */
public class ProfileHelper {
    /**
     * MULTILINE lets ^ match at each line start, so every remote line counts; group 1 is the first
     * token after it. "remote host1 1194" yields "host1".
     */
    private static final Pattern REMOTE = Pattern.compile("^remote\\s+(\\S+)", Pattern.MULTILINE);

    public ProfileHelper(Context context, Runnable onStateChanged) {
        VpnStatus.StateListener listener = new VpnStatus.StateListener() {
            @Override
            public void updateState(String state, String logMessage, int localizedResId, VpnLevel level, Intent intent) {
                onStateChanged.run();
            }

            @Override
            public void setConnectedVPN(String uuid) {
                onStateChanged.run();
            }
        };
        VpnStatus.addStateListener(listener);
        ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                VpnStatus.removeStateListener(listener);
            }
        });
    }

    /**
     * The server's name, one connection per "remote HOST [PORT]" line of its config and a UUID made
     * from the name, so the same server always gets the same UUID.
     */
    public static VpnProfile toProfile(Context context, ServerConfig server) {
        List<Connection> connections = new ArrayList<>();
        // A null config is read as empty text, which gives a profile with no connections.
        Matcher m = REMOTE.matcher(server.file == null ? "" : server.file);
        while (m.find()) {
            connections.add(new Connection(m.group(1)));
        }
        // nameUUIDFromBytes makes a name-based type 3 UUID, so equal names give equal UUIDs; a
        // null name throws NullPointerException here.
        UUID uuid = UUID.nameUUIDFromBytes(server.name.getBytes(StandardCharsets.UTF_8));
        return new VpnProfile(server.name, uuid, connections.toArray(new Connection[0]));
    }
}
