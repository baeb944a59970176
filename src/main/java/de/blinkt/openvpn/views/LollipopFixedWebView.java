/*
 * A WebView subclass with no behaviour of its own; its constructor only forwards the context and
 * layout attributes.
 */
package de.blinkt.openvpn.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the IP info and web page screens.
 */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
