/*
 * Binds one server list row. The presenter computes the title from the item, the item supplies the
 * note text and drives the icon and arrow through the presenter's static helpers, and tapping the
 * row passes the tapped view and the item to the presenter. Bit 0x1 marks a new presenter, 0x2 a
 * new item and 0x4 a full invalidation. Nothing inside item or presenter is observed, so changes
 * to them show only after a setter call or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import dialogs.ListItemPresenter;
import app.settings.ServerConfig;

public class ListItemBindingImpl extends ListItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final ImageView arrowImage;
    private final View.OnClickListener clickHandler;

    public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 the icon, 2 the title kept by the base class, 3 the note text,
        // 4 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText2 = (TextView) bindings[3];
        this.titleText2.setTag(null);
        this.arrowImage = (ImageView) bindings[4];
        this.arrowImage.setTag(null);
        // titleText was stored by the base constructor from slot 2, so its tag is cleared here
        // along with the others.
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
        // Id 1 is the presenter and id 2 the item, matching the ids their setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setPresenter((ListItemPresenter) variable);
        }
        else if (2 == variableId) {
            setItem((ServerConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ListItemPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(@Nullable ServerConfig Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        ListItemPresenter presenter = this.presenter;
        ServerConfig item = this.item;
        // Only the presenter is required; the item may be null and is passed as it is, together
        // with the row view that was tapped.
        boolean presenterNotNull = (presenter == null) ? false : true;
        if (presenterNotNull) {
            presenter.onItemClick(callbackArg,item);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // values
        java.lang.String presenterGetTitlePresenterItem = null;
        java.lang.String itemNote = null;
        // variables
        ListItemPresenter presenter = this.presenter;
        ServerConfig item = this.item;
        // read values
        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x7 is every bit, since the title depends on both presenter and item. With
                // no presenter the title is null, whatever the item holds.
                if (presenter != null) {
                    // read presenter.getTitle(item)
                    presenterGetTitlePresenterItem = presenter.getTitle(item);
                }


                // Example: setPresenter alone gives flags 0x1, so the title is recomputed, but 0x1
                // & 0x6 = 0 leaves the note, icon and arrow untouched.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (item != null) {
                            // read item.note
                            itemNote = item.getNote();
                        }
                }
        }
        // events

        if ((dirtyFlags & 0x4L) != 0) {

            // The whole row is the click target, wired once per full invalidation.
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for a new item or a full invalidation; applyIcon and applyArrow receive the
            // item even when it is null.
            ListItemPresenter.applyIcon(this.iconImage, item);
            TextViewBindingAdapter.setText(this.titleText2, itemNote);
            ListItemPresenter.applyArrow(this.arrowImage, item);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, presenterGetTitlePresenterItem);
        }
    }
}
