/*
 * Data binding for the first battery saver panel. setActivity stores the activity and schedules a
 * rebind, onFieldChange marks which observed field changed, and executeBindings reads only the
 * dirty values before writing the text views. The dirty bits are guarded by synchronized(this) and
 * consumed once per pass. The button's BindingClickListener calls back into onClick, which reads
 * the current activity at click time.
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
import de.blinkt.openvpn.activities.BatterySaverActivity;

/**
 * First battery saver panel. percentText shows activity.percent followed by "%", timeText shows
 * activity.time, and saverButton calls activity.startEvaluating(). Both fields are observed.
 */
public class BatterySaverActivity1Binding extends BatterySaverActivityBinding implements BindingClickListener.ClickHandler {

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
    private final TextView percentText;
    @NonNull
    private final TextView timeText;
    /**
     * Built once in the constructor and attached to saverButton only on a full rebind.
     */
    private final View.OnClickListener clickHandler;

    public BatterySaverActivity1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 percentText, 2 timeText, 3 saverButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 sizes the observer slots that updateRegistration uses;
     * saverButton comes from slot 3 and is stored by the base class.
     */
    private BatterySaverActivity1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field 0 is activity.percent and field 1 is activity.time.
        super(bindingComponent, root, 2
              , (Button) bindings[3]
        );
        // Clearing the tags drops the layout markers that mapBindings used to find the views.
        this.saverButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.percentText = (TextView) bindings[1];
        this.percentText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new BindingClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings sets both texts and the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 percent, 0x2 time, 0x4 activity, 0x8 full rebind.
            dirtyFlags = 0x8L;
        }
        // requestRebind defers executeBindings to the next frame, so several changes fold into one
        // pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        // Called when an observed field fires; returning true asks for a rebind, while false
        // ignores the notice.
        switch (localFieldId) {
            case 0 :
                return onChangePercent((ObservableField<String>) ref, fieldId);
            case 1 :
                return onChangeTime((ObservableField<String>) ref, fieldId);
        }
        return false;
    }
    private boolean onChangePercent(ObservableField<String> Percent, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends when set; other ids do not
        // mark the text dirty.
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
        // Id 1 is this layout's only variable; other ids return false so the caller knows nothing
        // was set.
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
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 1 changed, then schedules the pass that
        // rereads both fields.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        BatterySaverActivity activity = this.mActivity;
        // A click before setActivity, or after null is set, does nothing.
        if (activity != null) {
            activity.startEvaluating();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // update sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String percentGet = null;
        java.lang.String percentLabel = null;
        java.lang.String timeGet = null;
        BatterySaverActivity activity = this.mActivity;
        ObservableField<String> percentValue = null;
        ObservableField<String> timeValue = null;

        // 0xd is percent, activity or full rebind. After setActivity the flags are 0x4, and 0x4 &
        // 0xd is nonzero, so percent is reread. A time-only change, 0x2, skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    // read activity.percent
                    percentValue = activity.percent;
                }
                // Moves the listener from any previously watched percent field to this one;
                // passing null stops watching.
                updateRegistration(0, percentValue);
                if (percentValue != null) {
                    // read activity.percent.get()
                    percentGet = percentValue.get();
                }
                // read (activity.percent.get()) + ("%")
                percentLabel = (percentGet) + ("%");
        }
        // 0xe is time, activity or full rebind, so a percent-only change, 0x1, leaves the time
        // text untouched.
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
        if ((dirtyFlags & 0x8L) != 0) {
            this.saverButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips the view when the text is unchanged.
            TextViewBindingAdapter.setText(this.percentText, percentLabel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeGet);
        }
    }
}
