/*
 * Abstract data binding for the IP information screen: it holds final references to eighteen views
 * of the layout, among them text views, images, layouts, a scroll view, an ad container and a web
 * view, plus the IpInfoActivity variable. Subclasses supply every view at construction and
 * implement setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.IpInfoActivity;
import de.blinkt.openvpn.views.LollipopFixedWebView;

public abstract class IpInfoActivityBinding extends ViewDataBinding {
  public final TextView asn;

  public final FrameLayout adContainer;

  public final TextView country;

  public final TextView hostname;

  public final RelativeLayout detailsLayout;

  public final LinearLayout infoLayout;

  public final TextView ipAddress;

  public final TextView isp;

  public final TextView location;

  public final TextView organization;

  public final TextView region;

  public final TextView timezone;

  /**
   * Kept apart from the _root handed to the superclass; it holds whatever view the subclass passes
   * as root.
   */
  public final LinearLayout root;

  protected IpInfoActivity mActivity;

  public final RelativeLayout header;

  public final LollipopFixedWebView webView;

  public final NestedScrollView scrollView;

  public final ImageView flagImage;

  public final ImageView refreshIcon;

  /**
   * Views arrive in this parameter order, not the field order, and each is stored in the field of
   * the same name; since many parameters share the TextView type, a swapped argument still
   * compiles but puts text in the wrong view.
   */
  protected IpInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView ipAddress, TextView location, NestedScrollView scrollView,
      ImageView flagImage, RelativeLayout header, TextView isp, TextView organization,
      TextView timezone, FrameLayout adContainer, LinearLayout infoLayout,
      RelativeLayout detailsLayout, TextView asn, TextView hostname, ImageView refreshIcon,
      TextView country, TextView region, LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ipAddress = ipAddress;
    this.location = location;
    this.scrollView = scrollView;
    this.flagImage = flagImage;
    this.header = header;
    this.isp = isp;
    this.organization = organization;
    this.timezone = timezone;
    this.adContainer = adContainer;
    this.infoLayout = infoLayout;
    this.detailsLayout = detailsLayout;
    this.asn = asn;
    this.hostname = hostname;
    this.refreshIcon = refreshIcon;
    this.country = country;
    this.region = region;
    this.webView = webView;
  }

  public abstract void setActivity(IpInfoActivity activity);
}
