/*
 * Abstract data binding for the cooler screen: it exposes the adWrapper layout and three nested
 * bindings for included layouts, plus the CoolerActivity variable. A subclass passes all four at
 * construction and implements setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.CoolerActivity;

public abstract class CoolerActivityBinding extends ViewDataBinding {
  public final LinearLayout adWrapper;

  public final CoolerBaseBinding cooler1;

  public final CoolerAnimBaseBinding cooler2;

  public final CoolerRootBinding cooler3;

  protected CoolerActivity mActivity;

  protected CoolerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adWrapper, CoolerBaseBinding cooler1, CoolerAnimBaseBinding cooler2,
      CoolerRootBinding cooler3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adWrapper = adWrapper;
    this.cooler1 = cooler1;
    this.cooler2 = cooler2;
    this.cooler3 = cooler3;
  }

  public abstract void setActivity(CoolerActivity activity);
}
