/*
 * Declares the binding for a server list row. It exposes the title text and holds the row's server
 * config and its presenter, which the subclass sets and binds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dialogs.ListItemPresenter;
import app.settings.ServerConfig;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ServerConfig item;

  protected ListItemPresenter presenter;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

}
