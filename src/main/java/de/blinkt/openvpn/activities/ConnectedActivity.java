/*
 * Presents the last-used VPN profile with its host, name, flag and measured latency, and turns a
 * rating into a store visit or a feedback email. onCreate reads the last profile from
 * ProfileManager, starts measurePing, whose result ends up in the secondary button's label, and
 * wires the rating bar to onRatingChanged. openStorePage and sendFeedback are static and take the
 * Activity they start from.
 */
package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;

import app.AdManager;
import app.AppHolder;
import attrs.VpnProfile;
import base.BaseActivity;
import app.binding.BaseConnectedBinding;
import app.settings.ServerConfig;

import dev.darwinsoft.marsvpn.R;

import util.TextHelper;
import util.BackgroundTask;
import util.FlagLoader;

import vpn.ProfileManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConnectedActivity extends BaseActivity {
    private Context context;
    private BaseConnectedBinding binding;

    /**
     * Looks the profile up twice when one exists; the result is the last profile or null.
     */
    private VpnProfile getSelectedProfile() {
        if(getProfileStore().getLastProfile(context) != null) {
            return getProfileStore().getLastProfile(context);
        }
        return null;
    }
    private ProfileManager getProfileStore(){
        return ProfileManager.getInstance(context);
    }

    static void openStorePage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String uri;

        // With the store app present and enabled, the market link is pinned to that package;
        // otherwise the https page is used.
        if(isPlayStoreInstalled(activity)) {
            uri = "market://details?id=";
            intent.setPackage("com.android.vending");
        } else {
            uri = "https://play.google.com/store/apps/details?id=";
        }
        intent.setData(Uri.parse(uri + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception exception) {
            // Open the store page in a browser if no app can open the store link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    private void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating of 4.0 or more opens the store page, 3.5 or less starts feedback. fromUser is
        // not checked, so any change to the bar's value triggers one of them.
        if(rating >= 4) {
            openStorePage(this);
        } else {
            sendFeedback(this);
        }
    }

    static void sendFeedback(Activity activity) {
        sendEmail(activity, new String[]{"support@vpn.example"}, activity.getString(R.string.feedback));
    }

    private void bindVpnStatus() {
        // The native ad goes into the root layout only when a last profile exists.
        if(getSelectedProfile() == null) return;
        AdManager.getInstance(this).attachNative(this, binding.rootLayout);
    }

    public void measurePing(String serverIp) {
        new BackgroundTask<String, String>() {

            @Override
            public void onPreExecute() {



            }

            @Override
            public String doInBackground(String... strings) {
                String ping = "0";
                Process process = null;
                try {
                    // The argument array runs ping directly, with serverIp as one argument and no
                    // shell in between.
                    process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", serverIp});  // -c 1 means 1 packet will be sent

                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    StringBuilder output = new StringBuilder();
                    String line;
                    // readLine returns null only after ping closes its output, so this loop waits
                    // for ping to end; the lines are joined with no separator.
                    while ((line = reader.readLine()) != null) {
                        output.append(line);
                        System.out.println(line);
                    }

                    // Takes the digits right after "time=", so "time=23.4 ms" yields "23" and
                    // "time=5.3 ms" yields "5". Any exception or no match returns "0".
                    Pattern pingPattern = Pattern.compile("(?<=time=)[0-9]+");
                    Matcher matcher = pingPattern.matcher(output);
                    if (!matcher.find()) {
                        return ping;
                    }
                    return matcher.group(0);

                } catch (Exception e) {
                    e.printStackTrace();
                    return ping;
                } finally {
                    // Destroying the process also closes the stream the reader reads.
                    if (process != null) {
                        process.destroy();
                    }
                }
            }

            @Override
            public void onPostExecute(String pings) {
                // A result of "23" gives the latency text followed by " 23 ms"; any failure shows
                // " 0 ms".
                String label = getString(R.string.latency) + " " + pings + " ms";
               binding.secondaryButton.setText(label);


            }
        }.execute(new String[0]);
    }

    public static void sendEmail(Activity activity, String[] addressees, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle email links;
        // the recipients and subject go along as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addressees);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // When no app resolves the intent, nothing is started and no error is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }




    public Drawable getFlagDrawable(VpnProfile vpnProfile) {
        // Scans every stored server and returns the flag of the first one whose name equals the
        // profile's display name; with no match it returns null, and onCreate then sets an empty
        // image.
        ServerConfig[] serverConfigs = AppHolder.database.getServerDao().getAll();
        for(ServerConfig serverConfig : serverConfigs) {
            if(serverConfig.name.equals(vpnProfile.getDisplayName())) {
                return FlagLoader.loadFlag(serverConfig.country, context);
            }
        }
        return null;
    }

    public String getShareText() {
        return getShareText(this);
    }

    public static String getShareText(Context context) {
        // how_much is a format string that takes the app name as its argument.
        return String.format(context.getString(R.string.how_much), context.getString(R.string.app_name));
    }

    public static boolean isPlayStoreInstalled(Context context) {
        try {
            // getApplicationInfo throws when the package is absent, so false means either absent
            // or disabled.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.android.vending", 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.connected_activity);
        binding.setActivity(this);
        context = this;
        VpnProfile vpnProfile = ProfileManager.getLastProfile(this);
        if(vpnProfile != null) {
            // Only the first remote is used; the ping starts before the host is checked, and the
            // button shows the host only when TextHelper accepts it as an address.
            if(vpnProfile.remotes != null && vpnProfile.remotes.length > 0) {
                String host = vpnProfile.remotes[0].mServerName;
                measurePing(host);
                if(new TextHelper().isValidAddress(host)) {
                    binding.primaryButton.setText(host);
                } else {
                    binding.primaryButton.setText("");
                }
            } else {
                binding.primaryButton.setText("");
            }

            // With no profile none of these labels are set, but the rating bar and bindVpnStatus
            // below still run.
            binding.statusText.setText(vpnProfile.getDisplayName());
            binding.statusImage.setImageDrawable(getFlagDrawable(vpnProfile));
        }

        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            onRatingChanged(ratingBar, rating, fromUser);
        });


        bindVpnStatus();



    }

}
