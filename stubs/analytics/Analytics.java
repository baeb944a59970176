// Stand-in for the app's analytics service (no report leaves the app): each event is only logged.
package analytics;

import android.content.Context;
import android.util.Log;

public class Analytics {

    private static void log(String event) {
        Log.i("Analytics", event);
    }

    public static void logLaunch(Context context) {
        log("launch");
    }

    public static void logConnected(Context context) {
        log("connected");
    }

    public static void logAuthFailure(Context context) {
        log("auth_failure");
    }

    public static void logServerReply(Context context) {
        log("server_reply");
    }

    public static void logTlsError(Context context) {
        log("tls_error");
    }

    public static void logConnectionDelay(Context context) {
        log("connection_delay");
    }
}
