/*
 * Binds the server sheet: mapBindings collects seven views, the back view in slot 1 gets one click
 * listener, and the rest are exposed through the base class. Bit 0x1 marks a new item and 0x2 a
 * full rebind, but executeBindings acts only on 0x2, attaching the listener; the item is read when
 * the back view is clicked, so setItem changes behavior without needing a rebind pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingClickListener;
import de.blinkt.openvpn.views.BackImageView;
import dev.darwinsoft.marsvpn.R;
import dialogs.ListItemPresenter;

public class ServerSheetBindingImpl extends ServerSheetBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sheet_toolbar, 2);
    sViewsWithIds.put(R.id.collapse_layout, 3);
    // The less_layout id lands in slot 4, which the constructor casts to the TextView stored as
    // lessText.
    sViewsWithIds.put(R.id.less_layout, 4);
    sViewsWithIds.put(R.id.action_bar_size, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  private final View.OnClickListener mCallback2;

  private final LinearLayout mboundView0;

  private final BackImageView mboundView1;

  private long mDirtyFlags = -1L;

  public ServerSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ServerSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[6]
        , (RelativeLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (BackImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback2 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Overwrites the flags with 0x2, the only bit executeBindings checks.
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * No observables are registered (local field count 0), so field changes never mark this binding
   * dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the item; other ids return false to tell the caller this layout lacks them.
    if (1 == variableId) {
      setItem((ListItemPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ListItemPresenter Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // item
    ListItemPresenter item = this.mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;

    // A click with no item set does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.onBackClicked();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
        // api target 1

        this.mboundView1.setOnClickListener(this.mCallback2);
    }
  }
}
