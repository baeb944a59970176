/*
 * Declares the language screen binding. It exposes the recycler view and keeps the language
 * activity for the subclass, whose setActivity stores the activity and requests a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.blinkt.openvpn.activities.LanguageActivity;

public abstract class LanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected LanguageActivity activity;

  protected LanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setActivity(@Nullable LanguageActivity activity);

}
