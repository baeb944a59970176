/*
 * Abstract data binding for the server sheet layout, exposing its toolbar, collapse layout,
 * lessText view, recycler view and actionBarSize view, and holding a ListItemPresenter variable
 * that subclasses set through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.ListItemPresenter;

public abstract class ServerSheetBinding extends ViewDataBinding {
  public final View actionBarSize;

  public final RelativeLayout collapseLayout;

  public final TextView lessText;

  public final RecyclerView recyclerView;

  public final RelativeLayout sheetToolbar;

  /**
   * Protected so the implementing subclass can read it when a click arrives; it stays null until
   * setItem runs.
   */
  protected ListItemPresenter mItem;

  protected ServerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBarSize, RelativeLayout collapseLayout, TextView lessText,
      RecyclerView recyclerView, RelativeLayout sheetToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarSize = actionBarSize;
    this.collapseLayout = collapseLayout;
    this.lessText = lessText;
    this.recyclerView = recyclerView;
    this.sheetToolbar = sheetToolbar;
  }

  public abstract void setItem(ListItemPresenter item);
}
