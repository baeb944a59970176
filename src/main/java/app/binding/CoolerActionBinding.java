/*
 * Connects a CoolerActivity to a layout of two text views and a button through androidx data
 * binding. setActivity, invalidateAll and changes to the activity's observable message and
 * tempText fields set dirty bits and request a rebind. executeBindings then reads and clears the
 * bits, registers the observables again and writes only the texts whose bits are set. Changes to
 * the observables come back through onFieldChange, which maps local slot 0 to bit 1 and slot 1 to
 * bit 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.CoolerActivity;

/**
 * Shows a CoolerActivity's message in mboundView1 and its tempText in mboundView2, and sends
 * clicks on the button mboundView3 to startCooling. Dirty bits: 1 means message changed, 2 means
 * tempText changed, 4 means the activity was replaced, and 8 means a full rebind.
 */
public class CoolerActionBinding extends CoolerBaseBinding implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used is found by its index in mapBindings, slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final Button mboundView3;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback4;

    public CoolerActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CoolerActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for message and 1 for tempText, matching the updateRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag((Object) null);
        setRootTag(root);
        // Source id 1 is ignored by onClick since the button is the only click source.
        this.mCallback4 = new BindingClickListener(this, 1);
        // Overwrites the all-ones start value with bit 8, so the first pass writes both texts and
        // attaches the listener.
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
        switch (localFieldId) {
            // Slot numbers come from the updateRegistration calls in executeBindings; returning
            // true makes the library request a rebind.
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<String> observableField, int fieldId) {
        // Field id 0 is the one sent when the whole field changes, as ObservableField.set does;
        // any other id is ignored and no rebind follows.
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
        if (1 != variableId) {
            variableSet = false;
        } else {
            setActivity((CoolerActivity) variable);
        }
        return variableSet;
    }

    public void setActivity(CoolerActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final void onClick(int sourceId, View callbackArg_0) {
        CoolerActivity activity = this.activity;
        // True exactly when activity is non-null, so startCooling is never called with no activity
        // bound.
        boolean activityJavaLangObjectNull = (activity != null ? 1 : null) != null;
        if (activityJavaLangObjectNull) {
            activity.startCooling();
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String activityTempTextGet;
        String activityMessageGet;
        String text = null;
        String text1 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a change during this pass sets bits for the
            // next one.
            this.mDirtyFlags = 0;
        }
        CoolerActivity activity = this.activity;
        // Mask 15 is every bit, so any pending change enters; 13 is bits 1, 4 and 8, and 14 is
        // bits 2, 4 and 8.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                androidx.databinding.ObservableField<String> activityMessage = activity != null ? activity.message : null;
                // Registering on each pass follows a replaced activity; with a null activity, null
                // is passed and slot 0 stops listening.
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
            // Example: a tempText change sets bit 2, so the flags are 2. Then 2 & 13 is 0 and
            // message is skipped, 2 & 14 is 2 and tempText is read again, and 2 & 8 is 0 so the
            // listener is untouched.
            if ((dirtyFlags & 14) != 0) {
                androidx.databinding.ObservableField<String> activityTempText = activity != null ? activity.tempText : null;
                updateRegistration(1, activityTempText);
                // When tempText is null, text1 stays null and mboundView2 is given null text.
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
        if ((dirtyFlags & 8) != 0) {
            // Only on a full rebind, since the listener object never changes and reads the
            // activity when clicked.
            this.mboundView3.setOnClickListener(this.mCallback4);
        }
    }
}
