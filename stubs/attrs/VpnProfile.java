// Stand-in for the OpenVPN engine's profile (part of the engine stand-in): a name, a UUID, the
// server connections, and the credentials the engine's password dialog asks for.
package attrs;

import java.util.UUID;

import de.blinkt.openvpn.core.Connection;

public class VpnProfile {
    private final String mName;
    private final UUID mUuid;
    public Connection[] remotes;
    public String mUsername;
    public String mPassword;

    public VpnProfile(String name, UUID uuid, Connection[] remotes) {
        mName = name;
        mUuid = uuid;
        this.remotes = remotes;
    }

    public String getDisplayName() {
        return mName;
    }

    public UUID getUuid() {
        return mUuid;
    }

    public String getUuidString() {
        return mUuid.toString();
    }

    @Override
    public String toString() {
        return mName;
    }
}
