/*
 * Shows one of two documents, with a title and an HTML body that the layout reads through
 * getTitleText and getBodyText.
 */
package de.blinkt.openvpn.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import app.binding.TermsActivityBinding;

import dev.darwinsoft.marsvpn.R;

/**
 * Shows either the terms of service or the privacy policy, chosen by the "type" extra.
 */
public class TermsActivity extends BaseActivity {

    private boolean termsOfService;
    private TermsActivityBinding binding;

    public String getTitleText() {
        // Both getters read termsOfService, so the title and body always come from the same
        // document.
        return getString(termsOfService ? R.string.terms_of_service : R.string.privacyPolicy);
    }

    public Spanned getBodyText() {
        return Html.fromHtml(getString(termsOfService ? R.string.terms : R.string.privacy));
    }

    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.terms_activity);
        binding.setActivity(this);

        // A missing "type" extra defaults to true, which shows the terms of service.
        termsOfService = getIntent().getBooleanExtra("type", true);
    }
}
