/*
 * Shows an OptimizerActivity's observable statusText and speedText in two text views of a layout
 * that also holds a Lottie animation view and an image view. setActivity and invalidateAll set
 * dirty bits and request a rebind. statusText changes arrive through onFieldChange slot 0 as bit
 * 1, and speedText changes through slot 1 as bit 2. executeBindings reads and clears the bits and
 * writes only the texts they cover; bit 4 marks a new activity and bit 8 a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.blinkt.openvpn.activities.OptimizerActivity;

import dev.darwinsoft.marsvpn.R;

public class OptimizerAnimatedBinding extends OptimizerAnimBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the animation and image view IDs to slots 3 and 4, which go to the base class; slots 0
     * to 2 are the views this class writes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.image, 4);
    }

    public OptimizerAnimatedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OptimizerAnimatedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for statusText and 1 for speedText.
        super(bindingComponent, root, 2, (LottieAnimationView) bindings[3], (ImageView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(root);
        // Overwrites the all-ones start with bit 8, so both texts are written on the first pass.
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; returning true makes
        // the library request a rebind.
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
        }
        return true;
    }

    private boolean onSubtitleChanged(androidx.databinding.ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the activity unchanged.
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
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        String activitySpeedTextGet;
        String activityStatusTextGet;
        String text = null;
        String text1 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock keeps a change that lands during this pass for the next
            // one.
            this.mDirtyFlags = 0;
        }
        OptimizerActivity activity = this.activity;
        if ((dirtyFlags & 15) != 0) {
            // 13 is bits 1, 4 and 8. For example, a speedText change alone gives flags 2, and 2 &
            // 13 is 0, so statusText is not read again.
            if ((dirtyFlags & 13) != 0) {
                androidx.databinding.ObservableField<String> activityStatusText = activity != null ? activity.statusText : null;
                // Registering again on each pass follows a new activity; a null field removes the
                // slot 0 listener.
                updateRegistration(0, activityStatusText);
                if (activityStatusText != null) {
                    activityStatusTextGet = activityStatusText.get();
                } else {
                    activityStatusTextGet = null;
                }
                if ((dirtyFlags & 13) != 0) {
                    text = activityStatusTextGet;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                androidx.databinding.ObservableField<String> activitySpeedText = activity != null ? activity.speedText : null;
                updateRegistration(1, activitySpeedText);
                // A null speedText leaves text1 null, so mboundView1 gets null text.
                if (activitySpeedText != null) {
                    activitySpeedTextGet = activitySpeedText.get();
                    if ((dirtyFlags & 14) != 0) {
                        text1 = activitySpeedTextGet;
                    }
                }
            }
        }
        // The order is crossed: mboundView1 shows speedText (mask 14) and mboundView2 shows
        // statusText (mask 13).
        if ((dirtyFlags & 14) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
}
