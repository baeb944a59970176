/*
 * Shows a CoolerActivity's observable message and tempText in two text views of a layout that also
 * holds a Lottie animation view; there is no click handling. setActivity and invalidateAll set
 * dirty bits and request a rebind. Changes to the observables come back through onFieldChange as
 * bits 1 and 2, and executeBindings reads and clears the bits and writes only the affected texts.
 * Bit 4 marks a replaced activity and bit 8 a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.blinkt.openvpn.activities.CoolerActivity;

import dev.darwinsoft.marsvpn.R;

public class CoolerAnimatedBinding extends CoolerAnimBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the animation view's ID to slot 3, which the constructor hands to the base class; slots
     * 0 to 2 are the views this class writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.animation_view, 3);
    }

    public CoolerAnimatedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CoolerAnimatedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to message and slot 1 to tempText.
        super(bindingComponent, root, 2, (LottieAnimationView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start with bit 8 and schedules the first pass, so both texts are
        // written once before any change.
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<String> observableField, int fieldId) {
        // Only field id 0, sent when the whole ObservableField changes, marks the text dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    private boolean onSubtitleChanged(androidx.databinding.ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the activity unchanged.
        if (1 == variableId) {
            setActivity((CoolerActivity) variable);
            return true;
        }
        return false;
    }

    @Override // app.binding.CoolerAnimBaseBinding
    public void setActivity(CoolerActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies with id 1, the same id that setVariable takes.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String activityTempTextGet;
        String activityMessageGet;
        String text = null;
        String text1 = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock keeps a change that lands during this pass for the next
            // one.
            this.mDirtyFlags = 0L;
        }
        CoolerActivity activity = this.activity;
        if ((dirtyFlags & 15) != 0) {
            // 13 is bits 1, 4 and 8: a message change, a new activity or a full rebind. A lone
            // tempText change (flags 2) skips this block.
            if ((dirtyFlags & 13) != 0) {
                androidx.databinding.ObservableField<String> activityMessage = activity != null ? activity.message : null;
                // Registering again on each pass moves the listener to a new activity's field, and
                // a null field removes it.
                updateRegistration(0, activityMessage);
                if (activityMessage != null) {
                    activityMessageGet = activityMessage.get();
                } else {
                    activityMessageGet = null;
                }
                if ((dirtyFlags & 13) != 0) {
                    text = activityMessageGet;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                androidx.databinding.ObservableField<String> activityTempText = activity != null ? activity.tempText : null;
                updateRegistration(1, activityTempText);
                // A null tempText leaves text1 null, so mboundView2 gets null text.
                if (activityTempText != null) {
                    activityTempTextGet = activityTempText.get();
                    if ((dirtyFlags & 14) != 0) {
                        text1 = activityTempTextGet;
                    }
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 14) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text1);
        }
    }
}
