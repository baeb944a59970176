/*
 * Declares the web page screen binding. It exposes the toolbar, progress bar, ad container and web
 * view, and holds the web view activity that the subclass reads for the title text and the back
 * click. The subclass implements setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.WebViewActivity;
import de.blinkt.openvpn.views.LollipopFixedWebView;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ipToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout adWrapper;

  @NonNull
  public final LollipopFixedWebView webView;

  protected WebViewActivity activity;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adWrapper, RelativeLayout ipToolbar, ProgressBar progressBar,
      LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adWrapper = adWrapper;
    this.ipToolbar = ipToolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable WebViewActivity activity);

}
