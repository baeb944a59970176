// Stand-in for the OpenVPN engine's profile store: profiles are kept in memory by UUID; the last
// profile (the one started last, or chosen last) and the default one (saved last) are remembered
// by UUID in the default preferences.
package vpn;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import attrs.VpnProfile;

public class ProfileManager {
    private static final String LAST_PROFILE = "lastConnectedProfile";
    private static final String DEFAULT_PROFILE = "defaultProfile";
    private static final Map<String, VpnProfile> profiles = new ConcurrentHashMap<>();
    private static ProfileManager instance;

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public void saveProfile(Context context, VpnProfile profile) {
        profiles.put(profile.getUuidString(), profile);
        prefs(context).edit().putString(DEFAULT_PROFILE, profile.getUuidString()).apply();
    }

    /**
     * Looks only in the in-memory map, so after a restart a UUID still kept in preferences gives
     * null; the OpenVPN engine loads its saved profiles before looking one up.
     */
    public static VpnProfile get(Context context, String uuid) {
        return uuid == null ? null : profiles.get(uuid);
    }

    public static void setLastProfile(Context context, VpnProfile profile) {
        profiles.put(profile.getUuidString(), profile);
        prefs(context).edit().putString(LAST_PROFILE, profile.getUuidString()).apply();
    }

    public static VpnProfile getLastProfile(Context context) {
        return get(context, prefs(context).getString(LAST_PROFILE, null));
    }

    public static VpnProfile getDefaultProfile(Context context) {
        return get(context, prefs(context).getString(DEFAULT_PROFILE, null));
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
