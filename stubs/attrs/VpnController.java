// Stand-in for the app's connect-screen helper around ads (an ad network we can't reach): its ad
// parts show nothing (isActive, the "ad on screen" flag, stays false); it really asks Android's VPN
// permission and runs the action that would follow an ad.
package attrs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;

public class VpnController {
    private static VpnController instance;
    public boolean isActive = false;

    public static synchronized VpnController getInstance(Context context) {
        if (instance == null) {
            instance = new VpnController();
        }
        return instance;
    }

    /** Would place an ad in the view. */
    public void attach(Activity activity, View adView) {
    }

    /** Would load the ad shown once connected. */
    public void prepareConnection(Activity activity) {
    }

    /** Would refresh the ads when the screen comes back. */
    public void onActivityResume(Activity activity) {
    }

    /** Asks Android's VPN permission when the app does not hold it yet. */
    public void requestPermission(Activity activity) {
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, 70);
        }
    }

    /** Runs the action at once: no ad is waiting to be shown first. */
    public void startWhenReady(Activity activity, Runnable action) {
        action.run();
    }
}
