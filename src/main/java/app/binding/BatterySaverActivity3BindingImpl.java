/*
 * Keeps the battery saver action layout in step with the activity: percentText shows the
 * activity's percent field followed by a percent sign, labelText shows its time field, and a
 * button click calls the activity's dismiss. Setters and observable changes only set bits in
 * dirtyFlags and ask for a rebind, and executeBindings later updates just the views whose bits are
 * set. Bit 0x1 is a percent change, 0x2 a time change, 0x4 a new activity and 0x8 a full
 * invalidation.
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

public class BatterySaverActivity3BindingImpl extends BatterySaverActivity3Binding implements BindingClickListener.ClickHandler {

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
    private final TextView labelText;
    private final View.OnClickListener clickHandler;

    public BatterySaverActivity3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array by index: 0 the root layout, 1 the percent text, 2
        // the label text, 3 the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BatterySaverActivity3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
              , (Button) bindings[3]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.percentText = (TextView) bindings[1];
        this.percentText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new BindingClickListener(this, 1);
        // The first full bind is scheduled here, so the listener and both texts get set even if
        // setActivity is never called. With no activity, the label text is null and the percent
        // text becomes "null%" through Java string concatenation.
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
            // Assigns rather than ORs, which drops other pending bits; nothing is lost because 0x8
            // is in every mask executeBindings tests.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePercentText((ObservableField<String>) ref, fieldId);
            case 1 :
                return onChangeLabelText((ObservableField<String>) ref, fieldId);
        }
        return false;
    }
    private boolean onChangePercentText(ObservableField<String> Percent, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set; any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {

                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLabelText(ObservableField<String> Label, int fieldId) {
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
        // Id 1 is the id setActivity passes to notifyPropertyChanged; any other id returns false,
        // telling the caller this layout does not use that variable.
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
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        BatterySaverActivity activity = this.activity;
        // The activity is read at click time, so a click before setActivity, or after it is set to
        // null, does nothing.
        boolean activityNotNull = (activity == null) ? false : true;
        if (activityNotNull) {
            activity.dismiss();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // values
        java.lang.String androidTextPercentGetValue = null;
        java.lang.String androidTextLabelGetValue = null;
        java.lang.String percentGetValueLocPercentPercent = null;
        // variables
        BatterySaverActivity activity = this.activity;
        ObservableField<String> percentValue = null;
        ObservableField<String> labelValue = null;
        // read values
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1, 0x4 and 0x8. Example: a time change alone gives flags 0x2, and 0x2
            // & 0xd = 0, so the percent text is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (activity != null) {
                        // read activity.percent
                        percentValue = activity.percent;
                    }
                // Registers slot 0 even with a null field, so the listener moves to the current
                // activity's percent field and stops following the previous one.
                updateRegistration(0, percentValue);

                    if (percentValue != null) {
                        // read activity.percent.get()
                        androidTextPercentGetValue = percentValue.get();
                    }


                    // read (activity.percent.get()) + ("%")
                    percentGetValueLocPercentPercent = (androidTextPercentGetValue) + ("%");
            }
            // Mask 0xe is 0x2, 0x4 and 0x8, so only a time change, a new activity or a full
            // invalidation refreshes the label.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (activity != null) {
                        // read activity.time
                        labelValue = activity.time;
                    }
                updateRegistration(1, labelValue);

                    if (labelValue != null) {
                        // read activity.time.get()
                        androidTextLabelGetValue = labelValue.get();
                    }
            }
        }
        // events

        if ((dirtyFlags & 0x8L) != 0) {

            // clickHandler never changes, so attaching it on a full invalidation is enough.
            this.actionButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.percentText, percentGetValueLocPercentPercent);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, androidTextLabelGetValue);
        }
    }
}
