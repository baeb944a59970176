/*
 * Abstract data binding for a layout with one exposed button, saverButton, and a
 * BatterySaverActivity variable; subclasses receive the button at construction and store the
 * activity through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.BatterySaverActivity;

public abstract class BatterySaverActivityBinding extends ViewDataBinding {
  public final Button saverButton;

  protected BatterySaverActivity mActivity;

  protected BatterySaverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saverButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saverButton = saverButton;
  }

  public abstract void setActivity(BatterySaverActivity activity);
}
