/*
 * Looks a flag drawable up by name at run time rather than through a compiled resource id, so a
 * country code without a matching drawable simply yields null.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Flags are drawables named flag_ plus the country code, e.g. flag_de.
 */
public class FlagLoader {

    /** Null when there is no flag for the country. */
    public static Drawable loadFlag(String country, Context context) {
        if (country == null) {
            return null;
        }
        int id = context.getResources().getIdentifier("flag_" + country.toLowerCase(), "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, for example flag_xx, and that
        // case maps to null.
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
