/*
 * Keeps three dirty bits: 0x1 for a new activity, 0x2 for a new model and 0x4 for a full
 * invalidation. executeBindings sets the row's click listener on 0x4 and the name text on 0x2 or
 * 0x4. A new activity alone changes no view, because onClick reads the activity at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.SpeedTestActivity;
import api.SpeedTestData;

/**
 * Binds a speed test row. Tapping the root calls activity.openPage, and nameText shows
 * model.getName(). Nothing inside the model is observed, so a changed name shows only after
 * setModel or invalidateAll.
 */
public class SpeedTestBindingImpl extends SpeedTestBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private final View.OnClickListener clickHandler;

    public SpeedTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root layout and 1 the name text, which the superclass constructor
        // stores as nameText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpeedTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered, so onFieldChange returns false for every call.
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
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
            // 0x4 is in every mask executeBindings tests, so a full invalidation rebinds both the
            // listener and the name.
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
        // Ids 1 and 2 match the ids setActivity and setModel pass to notifyPropertyChanged; any
        // other id returns false.
        if (1 == variableId) {
            setActivity((SpeedTestActivity) variable);
        }
        else if (2 == variableId) {
            setModel((SpeedTestData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable SpeedTestActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(@Nullable SpeedTestData Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        SpeedTestActivity activity = this.activity;
        SpeedTestData model = this.model;
        boolean activityNotNull = (activity == null) ? false : true;
        boolean modelNotNull = (model == null) ? false : true;
        // Both activity and model must be set, and a tap with either one missing does nothing. The
        // name and url are read from the model at tap time, not from the bound text.
        if (activityNotNull) {
            if (modelNotNull) {
                activity.openPage(model.getName(), model.getUrl());
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock before any view work.
            this.dirtyFlags = 0;
        }
        // values
        java.lang.String androidTextModelName = null;
        // variables
        SpeedTestData model = this.model;
        // read values
        if ((dirtyFlags & 0x6L) != 0) {

                // Mask 0x6 covers a new model and a full invalidation; a null model leaves the
                // name text null.
                if (model != null) {
                    // read model.name
                    androidTextModelName = model.getName();
                }
        }
        // events

        if ((dirtyFlags & 0x4L) != 0) {

            // The root is the tap target, and the listener is set once per full invalidation since
            // it never changes.
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, androidTextModelName);
        }
    }
}
