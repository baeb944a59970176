/*
 * Binds the language layout with two dirty bits: 0x1 for a new activity and 0x2 for a full
 * invalidation. executeBindings tests only 0x2, so a pass triggered by setActivity alone changes
 * no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.LanguageActivity;
import de.blinkt.openvpn.views.BackImageView;

import dev.darwinsoft.marsvpn.R;

/**
 * Binds the language screen. The only binding is the back image click, which calls
 * activity.close(). The recycler view is held only for the activity's use.
 */
public class LanguageBindingImpl extends LanguageBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by its id and placed in slot 2; slot 0 is the root and slot 1
        // the back image.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BackImageView backImage;
    private final View.OnClickListener clickHandler;

    public LanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so onFieldChange returns false for any input, and the
        // views change only through setActivity or invalidateAll.
        super(bindingComponent, root, 0
              , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (BackImageView) bindings[1];
        this.backImage.setTag(null);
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
            // 0x2 is the only bit executeBindings tests, and it attaches the back listener.
            dirtyFlags = 0x2L;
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
        // Id 1 is the id setActivity reports through notifyPropertyChanged; any other id returns
        // false.
        if (1 == variableId) {
            setActivity((LanguageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable LanguageActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // The activity is only stored for onClick, which reads it when the back image is
            // tapped, so no view needs rebinding for this bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        LanguageActivity activity = this.activity;
        // The back image click closes the screen. With no activity set, it does nothing.
        boolean activityNotNull = (activity == null) ? false : true;
        if (activityNotNull) {
            activity.close();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags raised during this pass schedule the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // events

        if ((dirtyFlags & 0x2L) != 0) {

            // clickHandler is fixed at construction, so setting it once per full invalidation is
            // enough.
            this.backImage.setOnClickListener(clickHandler);
        }
    }
}
