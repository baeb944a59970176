// Stand-in for the OpenVPN engine's service; only its byte-count formatting is called, and that is
// done for real here.
package de.blinkt.openvpn.core;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

public class OpenVPNService {

    /**
     * Formats a byte count with 1024-based units, e.g. 2048 gives "2.0 kB", or as a rate
     * ("2.0 kB/s") when speed is set.
     */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        int exp = 0;
        double value = bytes;
        // Rates stay 1024-based bytes, unlike the engine, which shows 1000-based bits per second.
        while (value >= 1024 && exp < units.length - 1) {
            value /= 1024;
            exp++;
        }
        return String.format(ConfigurationCompat.getLocales(res.getConfiguration()).get(0), "%.1f %s%s", value, units[exp], speed ? "/s" : "");
    }
}
