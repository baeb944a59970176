/*
 * Abstract data binding for the about screen layout: it keeps final references to the
 * countryLayout and relFlag views, fixed at construction, and holds the AboutActivity that
 * subclasses store through setActivity and read for text and clicks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.AboutActivity;

public abstract class AboutActivityBinding extends ViewDataBinding {
  public final LinearLayout countryLayout;

  public final RelativeLayout relFlag;

  protected AboutActivity mActivity;

  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countryLayout, RelativeLayout relFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryLayout = countryLayout;
    this.relFlag = relFlag;
  }

  public abstract void setActivity(AboutActivity activity);
}
