/*
 * Connects an OptimizerActivity to a layout through androidx data binding, showing its observable
 * ramText and forwarding clicks through one BindingClickListener to onClick. setActivity,
 * invalidateAll and ramText changes set dirty bits and request a rebind. executeBindings then
 * reads and clears the bits, registers ramText again in slot 0 and writes the text. The click
 * listener is attached only on full rebinds.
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

/**
 * Binds an OptimizerActivity to this layout. It shows ramText in mboundView2 and sends clicks on
 * mboundView1 to startOptimization. Dirty bits: 1 means ramText changed, 2 means the activity was
 * replaced, and 4 means a full rebind.
 */
public class OptimizerActionBinding extends BaseOptimizerBinding implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views come from their index slots 0 to 2 in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback4;

    public OptimizerActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OptimizerActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for ramText.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(root);
        this.mCallback4 = new BindingClickListener(this, 1);
        // Replaces the all-ones start with bit 4, so the first pass writes the text and attaches
        // the listener.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<String> observableField, int fieldId) {
        // Only field id 0, sent when the whole ObservableField is set, marks ramText dirty; any
        // other id returns false and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 != variableId) {
            variableSet = false;
        } else {
            setActivity((OptimizerActivity) variable);
        }
        return variableSet;
    }

    public void setActivity(OptimizerActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final void onClick(int sourceId, View callbackArg_0) {
        OptimizerActivity activity = this.activity;
        // True exactly when activity is non-null, so startOptimization is never reached with no
        // activity bound.
        boolean activityJavaLangObjectNull = (activity != null ? 1 : null) != null;
        if (activityJavaLangObjectNull) {
            activity.startOptimization();
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String activityRamTextGet;
        String text = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during this pass is kept for the
            // next one.
            this.mDirtyFlags = 0;
        }
        OptimizerActivity activity = this.activity;
        // Mask 7 is all three bits, so any change reads ramText again. For example, a ramText
        // change alone (flags 1) rewrites the text, but 1 & 4 is 0, so the listener is not set
        // again.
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
            this.mboundView1.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
}
