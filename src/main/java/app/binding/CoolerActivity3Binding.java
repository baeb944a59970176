/*
 * Data binding for the last cooler panel. setActivity stores the activity in the field from
 * CoolerRootBinding and schedules a rebind. Observed field changes set dirty bits, and
 * executeBindings rereads only what is dirty before writing the two texts. The done button's
 * BindingClickListener routes clicks to onClick, which uses whichever activity is current then.
 * The bit set is guarded by synchronized(this) and emptied once per pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.CoolerActivity;

/**
 * Last cooler panel. Shows activity.message and activity.tempText, both observed, and sends clicks
 * on doneButton to activity.dismiss(). Dirty bits: 0x1 message, 0x2 tempText, 0x4 activity, 0x8
 * full rebind.
 */
public class CoolerActivity3Binding extends CoolerRootBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set at first; the constructor's invalidateAll then leaves only the full-rebind
     * bit.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final TextView tempText;
    @NonNull
    private final Button doneButton;
    /**
     * Created once and attached to doneButton only on a full rebind.
     */
    private final View.OnClickListener clickHandler;

    public CoolerActivity3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 messageText, 2 tempText, 3 doneButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoolerActivity3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field 0 is activity.message and field 1 is activity.tempText.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.tempText = (TextView) bindings[2];
        this.tempText.setTag(null);
        this.doneButton = (Button) bindings[3];
        this.doneButton.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new BindingClickListener(this, 1);
        // Schedules the first pass, which attaches the click listener and sets both texts.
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
        // requestRebind defers executeBindings to the next frame, folding several changes into one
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
                return onChangeTempText((ObservableField<String>) ref, fieldId);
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
    private boolean onChangeTempText(ObservableField<String> TempText, int fieldId) {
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
        // Id 1 is the only variable; any other id returns false.
        if (1 == variableId) {
            setActivity((CoolerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable CoolerActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of the binding that variable 1 changed, then schedules the pass that
        // rereads both fields.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        CoolerActivity activity = this.activity;
        // Clicks before setActivity, or after null is set, are dropped.
        if (activity != null) {
            activity.dismiss();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a change during the view updates sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageGet = null;
        java.lang.String tempTextGet = null;
        CoolerActivity activity = this.activity;
        ObservableField<String> messageValue = null;
        ObservableField<String> tempTextValue = null;

        // 0xd is message, activity or full rebind; a tempText-only change gives 0x2 & 0xd = 0 and
        // skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    // read activity.message
                    messageValue = activity.message;
                }
                // Switches the observer to the current message field, dropping the old one; null
                // stops watching.
                updateRegistration(0, messageValue);
                if (messageValue != null) {
                    // read activity.message.get()
                    messageGet = messageValue.get();
                }
        }
        // 0xe is tempText, activity or full rebind; after setActivity, 0x4 & 0xe = 0x4, so this
        // block runs too.
        if ((dirtyFlags & 0xeL) != 0) {
                if (activity != null) {
                    // read activity.tempText
                    tempTextValue = activity.tempText;
                }
                updateRegistration(1, tempTextValue);
                if (tempTextValue != null) {
                    // read activity.tempText.get()
                    tempTextGet = tempTextValue.get();
                }
        }
        // The listener reads the activity when clicked, so it only needs attaching on a full
        // rebind, not on each setActivity.
        if ((dirtyFlags & 0x8L) != 0) {
            this.doneButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.messageText, messageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tempText, tempTextGet);
        }
    }
}
