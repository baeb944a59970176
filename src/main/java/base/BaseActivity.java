/*
 * Keeps every screen in one chosen language through a stored language code. attachBaseContext
 * wraps the context in that locale before the screen inflates anything, setLanguage saves a new
 * code, and onRestart recreates any screen whose locale no longer matches the stored one.
 */
package base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * Base of the app's screens: each opens in the language stored by setLanguage (the device's
 * language until one is chosen). The locale also sets the layout direction, so ar and fa run
 * right to left.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String PREFS = "language";
    private static final String KEY_CODE = "code";

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so layouts and strings inflated later already use the chosen
        // locale.
        super.attachBaseContext(withLanguage(base));
    }

    private static Context withLanguage(Context base) {
        String code = base.getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_CODE, null);
        if (code == null) {
            return base;
        }
        Locale locale = new Locale(code);
        // Also made the default Locale, so code that formats text without a context follows the
        // same language.
        Locale.setDefault(locale);
        // Copies the current configuration so only the locale changes; size, density and the rest
        // stay as they were.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /** A screen left open while another language was chosen comes back in that language. */
    @Override
    protected void onRestart() {
        super.onRestart();
        String code = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_CODE, null);
        // A stored "fa" while this screen still runs "en" triggers recreate, which goes back
        // through attachBaseContext with "fa".
        if (code != null && !code.equals(getCurrentLocale().getLanguage())) {
            recreate();
        }
    }

    /**
     * Stores the language code; the screens opened from now on use it.
     */
    public void setLanguage(String code) {
        // apply writes in the background; the calling screen keeps its locale until it is
        // recreated or restarted.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_CODE, code).apply();
        Locale.setDefault(new Locale(code));
    }

    public Locale getCurrentLocale() {
        return ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
    }
}
