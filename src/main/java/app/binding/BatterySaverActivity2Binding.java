/*
 * Abstract base for the running battery saver panel's binding. It holds the activity field that
 * the concrete binding reads in executeBindings and passes the observed-field count up to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.BatterySaverActivity;

/**
 * Base binding for the running battery saver panel. The activity is set through setActivity and
 * may be null.
 */
public abstract class BatterySaverActivity2Binding extends ViewDataBinding {
  protected BatterySaverActivity activity;

  protected BatterySaverActivity2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable BatterySaverActivity activity);

}
