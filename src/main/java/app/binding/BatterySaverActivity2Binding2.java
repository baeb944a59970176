/*
 * Concrete data binding for the running battery saver panel, with no click handling. setActivity
 * stores the activity in the base-class field and schedules a rebind. Observed field changes set
 * dirty bits, and executeBindings copies only the dirty texts onto the two views. The bit set is
 * guarded by synchronized(this) and emptied once per pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.blinkt.openvpn.activities.BatterySaverActivity;

/**
 * Running battery saver panel. messageText shows activity.message and timeText shows
 * activity.time; both fields are observed. Dirty bits: 0x1 message, 0x2 time, 0x4 activity, 0x8
 * full rebind.
 */
public class BatterySaverActivity2Binding2 extends BatterySaverActivity2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind
     * bit.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final TextView timeText;

    public BatterySaverActivity2Binding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 messageText, 2 timeText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BatterySaverActivity2Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field 0 is activity.message and field 1 is activity.time.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate the views.
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both texts are set even before an activity arrives, then
        // from null values.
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
            dirtyFlags = 0x8L;
        }
        // requestRebind defers executeBindings to the next frame, so several changes fold into one
        // pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        // Returning true asks for a rebind; false ignores the notice.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((ObservableField<String>) ref, fieldId);
            case 1 :
                return onChangeTime((ObservableField<String>) ref, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(ObservableField<String> Message, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends when set.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<String> Time, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
        // Id 1 is this layout's only variable; other ids return false.
        if (1 == variableId) {
            setActivity((BatterySaverActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable BatterySaverActivity Activity) {
        // Stored in the field inherited from BatterySaverActivity2Binding, which executeBindings
        // reads.
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 1 changed, then schedules the pass that
        // rereads both fields.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change during the view updates
            // sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageGet = null;
        java.lang.String timeGet = null;
        BatterySaverActivity activity = this.activity;
        ObservableField<String> messageValue = null;
        ObservableField<String> timeValue = null;

        // 0xd is message, activity or full rebind; a time-only change gives 0x2 & 0xd = 0 and
        // skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    // read activity.message
                    messageValue = activity.message;
                }
                // Watches the current message field and drops any earlier one; null stops
                // watching.
                updateRegistration(0, messageValue);
                if (messageValue != null) {
                    // read activity.message.get()
                    messageGet = messageValue.get();
                }
        }
        // 0xe is time, activity or full rebind; after setActivity, 0x4 & 0xe is nonzero, so time
        // is reread too.
        if ((dirtyFlags & 0xeL) != 0) {
                if (activity != null) {
                    // read activity.time
                    timeValue = activity.time;
                }
                updateRegistration(1, timeValue);
                if (timeValue != null) {
                    // read activity.time.get()
                    timeGet = timeValue.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When no activity is set, the text passed here is null.
            TextViewBindingAdapter.setText(this.messageText, messageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeGet);
        }
    }
}
