/*
 * Shows details about the current network address: it asks an API for the address data, fills the
 * text views, and points an embedded map at the returned coordinates. Every request goes through
 * loadIpInfo, whose callback sets the screen to error or loaded through showState, while refresh
 * first sets the loading state. The map stays hidden until a page finishes loading, the style
 * sheet is injected and 1.5 seconds pass, so the flag image covers the gap. All touches on the map
 * are swallowed. A banner ad is attached after the first request is sent.
 */
package de.blinkt.openvpn.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.AdManager;
import app.binding.IpInfoActivityBinding;

import base.BaseActivity;

import dev.darwinsoft.marsvpn.R;

import api.ApiClient;

import response.IpInfoResponse;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class IpInfoActivity extends BaseActivity {

    private IpInfoActivityBinding binding;
    private AdManager adsManager;

    public void close() {
        finish();
    }

    /**
     * Hides the old map and text before the new request, so stale data does not show while it
     * runs.
     */
    public void refresh() {
        showState(0, "");
        loadIpInfo();
    }

    // 0 = loading, 1 = error with message, 2 = loaded
    void showState(int status, String message) {
        // States other than 0, 1 and 2 change nothing. State 2 does not show the map itself;
        // onPageFinished does that later.
        switch (status) {
            case 0: {
                binding.detailsLayout.setVisibility(View.VISIBLE);
                binding.flagImage.setVisibility(View.VISIBLE);
                binding.refreshIcon.setVisibility(View.GONE);
                binding.infoLayout.setVisibility(View.GONE);
                // INVISIBLE, not GONE, keeps the map in the layout so it can load while hidden.
                binding.webView.setVisibility(View.INVISIBLE);
            }
            break;
            case 1: {
                binding.detailsLayout.setVisibility(View.GONE);
                binding.flagImage.setVisibility(View.VISIBLE);
                binding.refreshIcon.setVisibility(View.GONE);
                binding.infoLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.INVISIBLE);
                // The error message reuses the country field.
                binding.country.setText(message);
            }
            break;
            case 2: {
                binding.detailsLayout.setVisibility(View.GONE);
                binding.infoLayout.setVisibility(View.GONE);
                binding.refreshIcon.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.ip_info_activity);
        binding.setActivity(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.clearCache(true);
        binding.webView.setLongClickable(false);
        binding.webView.setOnTouchListener((v, event) -> consumeTouch(v, event));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                injectStyle();
                // Showing the map 1.5 seconds after the page finishes gives the injected CSS time
                // to apply before the map appears.
                new Handler(Looper.getMainLooper()).postDelayed(this::showWebView, 1500);
                super.onPageFinished(view, url);
            }

            private void showWebView() {
                binding.flagImage.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
            }
        });
        loadIpInfo();
        adsManager = AdManager.getInstance(getApplicationContext());
        adsManager.attachBanner(this, binding.adContainer);
    }

    private void loadIpInfo() {
        // The callback runs on the main thread, so it can update the binding's views directly.
        ApiClient.getService().fetchIpInfo().enqueue(new Callback<IpInfoResponse>() {

            @Override
            public void onFailure(Call<IpInfoResponse> call, Throwable t) {
                showState(1, "Problem, please try again.");
            }

            @Override
            public void onResponse(Call<IpInfoResponse> call, Response<IpInfoResponse> response) {
                IpInfoResponse ipInfo = response.body();
                // An HTTP error or an empty body goes through the same path as a network failure,
                // so the user sees one error message.
                if (!response.isSuccessful() || ipInfo == null) {
                    onFailure(call, new IOException());
                    return;
                }
                // The body can parse but still report a failure; any status other than "success"
                // (in any case) is treated as an error.
                if (ipInfo.getStatus() == null || !ipInfo.getStatus().equalsIgnoreCase("success")) {
                    onFailure(call, new IOException());
                    return;
                }
                binding.isp.setText(ipInfo.getIsp());
                // The coordinates are turned into text once, then used both for the labels and for
                // the map query, for example "48.85,2.35".
                final String latitude = String.valueOf(ipInfo.getLat());
                final String longitude = String.valueOf(ipInfo.getLon());
                binding.organization.setText(latitude);
                binding.timezone.setText(longitude);
                binding.asn.setText(ipInfo.getAsn());
                binding.hostname.setText(ipInfo.getHostname());
                binding.ipAddress.setText(ipInfo.getIp());
                binding.location.setText(ipInfo.getLocation());
                binding.webView.loadUrl("https://www.google.com/maps/search/?api=1&map_action=map&query="
                        + latitude + "," + longitude);
                showState(2, "");
            }
        });
    }

    /**
     * Returning true marks every touch as handled, so the map cannot be panned, zoomed or clicked.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    private void injectStyle() {
        try {
            InputStream iStr = getAssets().open("style.css");
            // The buffer size comes from available(), and the file is read with a single read
            // call.
            int size = iStr.available();
            byte[] buffer = new byte[size];
            iStr.read(buffer);
            iStr.close();
            // The CSS is Base64-encoded so quotes and line breaks in it cannot break the
            // JavaScript string; the page decodes it with atob.
            String encodedCSS = Base64.encodeToString(buffer, Base64.NO_WRAP);
            String jsCode = "javascript:(function() {"
                    + "var parent = document.getElementsByTagName('head').item(0);"
                    + "var style = document.createElement('style');"
                    + "style.type = 'text/css';"
                    + "style.innerHTML = window.atob('" + encodedCSS + "')"
                    + ";parent.appendChild(style)"
                    + "})()";
            // Loading a javascript: URL runs the script in the current page and adds the style to
            // its head.
            binding.webView.loadUrl(jsCode);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
