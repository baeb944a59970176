/*
 * Inflates the about layout through data binding and passes itself as the activity variable, so
 * the layout's texts and clicks call the public methods here. The two rows open TermsActivity with
 * a boolean extra, and the three icons reuse ConnectedActivity's helpers.
 */
package de.blinkt.openvpn.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.AboutActivityBinding;

import base.BaseActivity;

import dev.darwinsoft.marsvpn.R;

/**
 * Shows the app name and version, opens the terms of service and the privacy policy, and rates,
 * shares or sends feedback the way ConnectedActivity does.
 */
public class AboutActivity extends BaseActivity {
    private AboutActivityBinding binding;

    public String getInfoText() {
        // The app name comes from resources, so it follows the screen's locale; the version text
        // after it is fixed.
        return getString(R.string.app_name) + " 1.2.0";
    }

    public void onBackClicked() {
        finish();
    }

    public void onFirstRowClicked() {
        openTerms(true);
    }

    public void onSecondRowClicked() {
        openTerms(false);
    }

    private void openTerms(boolean termsOfService) {
        // The boolean stored under "type" is true for the terms of service and false for the
        // privacy policy.
        startActivity(new Intent(this, TermsActivity.class).putExtra("type", termsOfService));
    }

    public void onFirstIconClicked() {
        ConnectedActivity.openStorePage(this);
    }

    public void onSecondIconClicked() {
        // ACTION_SEND with text/plain lets the user pick any app that accepts plain text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, ConnectedActivity.getShareText(this));
        startActivity(intent);
    }

    public void onThirdIconClicked() {
        ConnectedActivity.sendFeedback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.about_activity);
        binding.setActivity(this);
    }
}
