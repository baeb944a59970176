/*
 * Connects an OptimizerActivity to a layout that shows its observable ramText and sends clicks on
 * a RelativeLayout to cancel. setActivity, invalidateAll and ramText changes set dirty bits (1 for
 * ramText, 2 for a new activity, 4 for a full rebind) and request a rebind. executeBindings reads
 * and clears them, registers ramText again in slot 0 and writes the text, attaching the click
 * listener only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.OptimizerActivity;

public class OptimizerLayoutBinding extends OptimizerBaseBinding implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each view is found by its index in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView1;
    private final TextView mboundView2;
    /**
     * Filled from slot 0 of the bindings array, not slot 3.
     */
    private final LinearLayout mboundView3;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback4;

    public OptimizerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2, one for each view field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OptimizerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for ramText.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[0];
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.mCallback4 = new BindingClickListener(this, 1);
        // Replaces the all-ones start with bit 4, so the first pass writes the text and attaches
        // the listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<String> observableField, int fieldId) {
        // Only field id 0, sent when the whole ObservableField is set, marks ramText dirty; other
        // ids return false and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setActivity((OptimizerActivity) variable);
            return true;
        }
        return false;
    }

    @Override // app.binding.OptimizerBaseBinding
    public void setActivity(OptimizerActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // callback.BindingClickListener.ClickHandler
    public final void onClick(int sourceId, View callbackArg_0) {
        OptimizerActivity activity = this.activity;
        // True exactly when activity is non-null, so cancel is never reached with no activity
        // bound.
        boolean activityJavaLangObjectNull = (activity != null ? 1 : null) != null;
        if (activityJavaLangObjectNull) {
            activity.cancel();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String activityRamTextGet;
        String text = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a change during this pass is kept for the next
            // one.
            this.mDirtyFlags = 0L;
        }
        OptimizerActivity activity = this.activity;
        // Mask 7 is every bit. For example, setActivity alone gives flags 2, which reads ramText
        // from the new activity but leaves the listener as is, since 2 & 4 is 0.
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.ObservableField<String> activityRamText = activity != null ? activity.ramText : null;
            // A null activity passes a null field, which stops listening on slot 0.
            updateRegistration(0, activityRamText);
            if (activityRamText != null) {
                activityRamTextGet = activityRamText.get();
            } else {
                activityRamTextGet = null;
            }
            if ((dirtyFlags & 7) != 0) {
                text = activityRamTextGet;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // Only on a full rebind, since the listener object is fixed and reads the activity at
            // click time.
            this.mboundView1.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
}
