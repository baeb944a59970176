package de.blinkt.openvpn.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;

import app.AdManager;
import app.AppHolder;
import app.VpnProfile;
import base.BaseActivity;
import app.binding.BaseConnectedBinding;
import app.settings.ServerConfig;

import dev.darwinsoft.marsvpn.R;

import util.AddressValidator;
import util.BackgroundTask;
import util.FlagHelper;

import vpn.VpnManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the current profile's host, name, flag image and measured latency. The rating bar routes
 * high ratings to the store and the rest to email feedback.
 */
public class ConnectedActivity extends BaseActivity {
    private Context context;
    private BaseConnectedBinding binding;

    /**
     * Returns null when no profile is stored.
     */
    private VpnProfile getSelectedProfile() {
        if(getProfileStore().getProfile(context) != null) {
            return getProfileStore().getProfile(context);
        }
        return null;
    }
    private VpnManager getProfileStore(){
        return VpnManager.getInstance(context);
    }

    private void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String uri;

        if(isPlayStoreInstalled()) {
            uri = "market://details?id=";
            intent.setPackage("com.android.vending");
        } else {
            uri = "https://play.google.com/store/apps/details?id=";
        }
        intent.setData(Uri.parse(uri + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception exception) {
            // Open the store page in a browser if no app can open the store link.
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
        // Four stars or more opens the store page. Anything lower opens an email draft with the
        // feedback subject.
        if(rating >= 4) {
            openStorePage();
        } else {
            sendEmail(new String[]{"support@vpn.example"}, getString(R.string.feedback));
        }
    }

    private void bindVpnStatus() {
        // The native ad is attached only when a profile is selected.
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
                try {
                    // The array form of exec passes serverIp as a single argument with no shell
                    // parsing.
                    Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", serverIp});  // -c 1 means 1 packet will be sent

                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    StringBuilder output = new StringBuilder();
                    String line;
                    // Lines are joined without separators before matching.
                    while ((line = reader.readLine()) != null) {
                        output.append(line);
                        System.out.println(line);
                    }

                    // Takes the characters right after "time=": one character followed by digits,
                    // so "time=23.4 ms" yields "23". Any exception or no match returns "0".
                    Pattern pinkPattern = Pattern.compile("(?<=time=).([0-9])+");
                    Matcher matcher = pinkPattern.matcher(output);
                    if (!matcher.find()) {
                        return ping;
                    }
                    return matcher.group(0);

                } catch (Exception e) {
                    e.printStackTrace();
                    return ping;
                }
            }

            @Override
            public void onPostExecute(String pings) {
                String label = getString(R.string.latency) + " " + pings + " ms";
               binding.secondaryButton.setText(label);


            }
        }.execute(new String[0]);
    }

    public void sendEmail(String[] addressees, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addressees);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Without a mail app, nothing starts, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }




    /**
     * Returns the flag of the first server whose name equals the profile name, or null if none
     * matches.
     */
    public Drawable loadAppIcon(VpnProfile vpnProfile) {
        List<ServerConfig> serverConfigs = AppHolder.database.getServerDao().getServers();
        for(ServerConfig serverConfig : serverConfigs) {
            if(serverConfig.name.equals(vpnProfile.getProfileName())) {
                return FlagHelper.getFlag(serverConfig.country, context);
            }
        }
        return null;
    }

    public String getShareText() {
        String text = String.format(getString(R.string.how_much), getString(R.string.app_name));
        return text;
    }

    public boolean isPlayStoreInstalled() {
        try {
            // An installed but disabled Play Store counts as not installed.
            android.content.pm.ApplicationInfo info = getPackageManager().getApplicationInfo("com.android.vending", 0);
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

        binding = DataBindingUtil.setContentView(this, dev.darwinsoft.marsvpn.R.layout.connected_activity);
        binding.setActivity(this);
        context = this;
        VpnProfile vpnProfile = VpnManager.getProfile(this);
        if(vpnProfile != null) {
            if(vpnProfile.connections != null && vpnProfile.connections.length > 0) {
                // Only the first connection's host is used, and latency is measured even when the
                // validator rejects the host.
                String host = vpnProfile.connections[0].i;
                measurePing(host);
                boolean isbValid = new AddressValidator().isValid(host);
                if(isbValid) {
                    binding.primaryButton.setText(host);
                } else {
                    binding.primaryButton.setText("");
                }
            } else {
                binding.primaryButton.setText("");
            }

            binding.statusText.setText(vpnProfile.getProfileName());
            // A null drawable clears the image.
            binding.statusImage.setImageDrawable(loadAppIcon(vpnProfile));
        }

        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            onRatingChanged(ratingBar, rating, fromUser);
        });


        bindVpnStatus();



    }

}
