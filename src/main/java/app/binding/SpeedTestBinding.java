/*
 * Holds what a server row binding shares: the row's name view, passed in by the subclass
 * constructor, and the activity and model fields the subclass fills. The local field count goes
 * straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import api.SpeedTestData;
import de.blinkt.openvpn.activities.SpeedTestActivity;

/**
 * Base binding for a speed test server row: the name text, the screen and the row's server.
 */
public abstract class SpeedTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  protected SpeedTestActivity activity;

  protected SpeedTestData model;

  protected SpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
