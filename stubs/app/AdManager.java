// Stand-in for the app's ad manager (banner, native and full-screen ads from an ad network).
// No ad service is reachable here: it shows no ad and only lets the screens that call it run.
package app;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Would place a banner ad in the container. */
    public void attachBanner(Activity activity, ViewGroup container) {
    }

    /** Would place a native ad in the container. */
    public void attachNative(Activity activity, ViewGroup container) {
    }

    /** Would tie the ads to the screen's lifecycle. */
    public void bindLifecycle(Activity activity) {
    }

    /** Would show a full-screen ad. */
    public void loadAd(Activity activity) {
    }
}
