/*
 * Declares the battery saver screen binding. It exposes three included sub-bindings (status,
 * options and action step) plus the ad container, and it holds the activity that the concrete
 * binding hands down to each sub-binding. The subclass supplies setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.BatterySaverActivity;

public abstract class BatterySaverBinding extends ViewDataBinding {
  @NonNull
  public final BatterySaverActivityBinding batteryStatusBinding;

  @NonNull
  public final BatterySaverActivity2Binding batteryOptionBinding;

  @NonNull
  public final BatterySaverActivity3Binding batteryActionBinding;

  @NonNull
  public final LinearLayout adWrapper;

  /**
   * Shared with the subclass, which reads it while binding and when the back image is clicked.
   */
  protected BatterySaverActivity activity;

  protected BatterySaverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adWrapper, BatterySaverActivityBinding batteryStatusBinding,
      BatterySaverActivity2Binding batteryOptionBinding,
      BatterySaverActivity3Binding batteryActionBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adWrapper = adWrapper;
    this.batteryStatusBinding = batteryStatusBinding;
    this.batteryOptionBinding = batteryOptionBinding;
    this.batteryActionBinding = batteryActionBinding;
  }

  public abstract void setActivity(@Nullable BatterySaverActivity activity);

}
