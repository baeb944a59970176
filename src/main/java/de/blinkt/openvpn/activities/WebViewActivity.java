/*
 * Displays a page in an embedded WebView with JavaScript on, a progress bar that follows loading,
 * and an ad banner. onCreate configures the view, blocks long presses and wires the two clients
 * that drive the progress bar. It then loads the URL, and attaches and loads the ad through
 * AdManager.
 */
package de.blinkt.openvpn.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import app.AdManager;

import app.binding.WebViewBinding;

import dev.darwinsoft.marsvpn.R;

/**
 * Shows the page given by the "url" extra under the title given by the "name" extra.
 */
public class WebViewActivity extends BaseActivity {

    private String pageTitle;
    private WebViewBinding binding;
    private AdManager adManager;

    /**
     * Returning true marks the long press as handled, so the WebView's default text selection or
     * context menu does not appear.
     */
    private static boolean consumeLongClick(View v) {
        return true;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void close() {
        finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.web_view_activity);
        binding.setActivity(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setSupportZoom(false);
        // Clearing the cache, disk files included, makes each visit fetch the page again.
        binding.webView.clearCache(true);

        binding.webView.setOnLongClickListener(WebViewActivity::consumeLongClick);
        binding.webView.setLongClickable(false);

        Intent intent = getIntent();
        // getPageTitle hands this value to the layout; it is null when the extra is absent.
        pageTitle = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // INVISIBLE hides the bar once loading ends but keeps its space in the layout.
                binding.progressBar.setVisibility(View.INVISIBLE);
                super.onPageFinished(view, url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int progress) {
                // WebView reports progress from 0 to 100.
                binding.progressBar.setProgress(progress);
            }
        });

        binding.webView.loadUrl(url);

        adManager = AdManager.getInstance(getApplicationContext());
        adManager.attachBanner(this, binding.adWrapper);
        adManager.bindLifecycle(this);
        adManager.loadAd(this);
    }
}
