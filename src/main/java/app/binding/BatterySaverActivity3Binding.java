/*
 * Declares the binding for the battery saver action layout. It exposes the action button and holds
 * the activity, and a subclass must implement setActivity to store the activity and rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.BatterySaverActivity;

public abstract class BatterySaverActivity3Binding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * Shared with the subclass, which reads it both while binding the texts and when the button is
   * clicked.
   */
  protected BatterySaverActivity activity;

  protected BatterySaverActivity3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setActivity(@Nullable BatterySaverActivity activity);

}
