/*
 * Two text checks: an address test on an instance, and a static right-to-left test for the default
 * locale.
 */
package util;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import java.util.Locale;

public class TextHelper {

    /** True for an IPv4 address or a domain name, e.g. "127.0.0.1" or "vpn.example.com". */
    public boolean isValidAddress(String address) {
        // matches() requires the whole string to fit the pattern, so a leading or trailing space
        // makes the result false.
        return address != null && Patterns.DOMAIN_NAME.matcher(address).matches();
    }

    /** True when the current locale writes right to left (e.g. Arabic, Persian). */
    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
