/*
 * Declares the cleaner screen binding. It exposes the clean button and holds the cleaner activity,
 * and a subclass must implement setActivity to store the activity and rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.CleanerActivity;

public abstract class CleanerBinding extends ViewDataBinding {
  @NonNull
  public final Button cleanButton;

  protected CleanerActivity activity;

  protected CleanerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cleanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanButton = cleanButton;
  }

  public abstract void setActivity(@Nullable CleanerActivity activity);

}
