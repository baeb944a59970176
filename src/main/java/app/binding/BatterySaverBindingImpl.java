/*
 * Drives the battery saver screen, which nests three included layouts and picks their visibility
 * from the activity's integer state: 0 shows status, 1 options and 2 the action step, and any
 * other value hides all three. The activity is pushed down into each included binding.
 * hasPendingBindings, invalidateAll and executeBindings all cascade to the includes, so the whole
 * tree binds in one pass. Bits 0x1, 0x2 and 0x4 are changes in the three includes, 0x8 a state
 * change, 0x10 a new activity and 0x20 a full invalidation. The back image's click calls the
 * activity's cancel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.BatterySaverActivity;
import de.blinkt.openvpn.views.BackImageView;

public class BatterySaverBindingImpl extends BatterySaverBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The three included layouts land in slots 2, 3 and 4 of the bindings array, in the order
        // their names are given.
        sIncludes.setIncludes(0, new String[] {"battery_saver_activity_1","battery_saver_activity_2","battery_saver_activity_3"}, new int[] {2,3,4}, new int[] {dev.darwinsoft.marsvpn.R.layout.battery_saver_activity_1, dev.darwinsoft.marsvpn.R.layout.battery_saver_activity_2, dev.darwinsoft.marsvpn.R.layout.battery_saver_activity_3});
        sViewsWithIds = new SparseIntArray();
        // The ad container is found by its id and placed in slot 5; slot 0 is the root and slot 1
        // the back image, six slots in all.
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.adWrapper, 5);
    }
    // bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BackImageView backImage;
    private final View.OnClickListener clickHandler;

    public BatterySaverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BatterySaverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 to 2 for the three included bindings and 3 for the activity's state
        // observable.
        super(bindingComponent, root, 4
              , (LinearLayout) bindings[5]
              , (BatterySaverActivityBinding) bindings[2]
              , (BatterySaverActivity2Binding) bindings[3]
              , (BatterySaverActivity3Binding) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (BackImageView) bindings[1];
        this.backImage.setTag(null);
        // Each include is recorded as contained in this binding, so a rebind that an include
        // requests is routed through this parent.
        setContainedBinding(batteryStatusBinding);
        setContainedBinding(batteryOptionBinding);
        setContainedBinding(batteryActionBinding);
        setRootTag(root);
        // listeners
        clickHandler = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work anywhere in the tree counts: this binding's own bits are checked first,
            // then each include in turn.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (batteryStatusBinding.hasPendingBindings()) {
            return true;
        }
        if (batteryOptionBinding.hasPendingBindings()) {
            return true;
        }
        if (batteryActionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x20, which every mask in executeBindings contains, then invalidates each
            // include so that they also rebind fully.
            dirtyFlags = 0x20L;
        }
        batteryStatusBinding.invalidateAll();
        batteryOptionBinding.invalidateAll();
        batteryActionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slot 3 is the state observable
        // registered in executeBindings. Each handler sets its own dirty bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryStatus((BatterySaverActivityBinding) ref, fieldId);
            case 1 :
                return onChangeBatteryOption((BatterySaverActivity2Binding) ref, fieldId);
            case 2 :
                return onChangeBatteryAction((BatterySaverActivity3Binding) ref, fieldId);
            case 3 :
                return onChangeViewModel((ObservableInt) ref, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableInt ViewModel, int fieldId) {
        if (fieldId == 0) {

                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBatteryStatus(BatterySaverActivityBinding BatteryStatus, int fieldId) {
        if (fieldId == 0) {

                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBatteryOption(BatterySaverActivity2Binding BatteryOption, int fieldId) {
        if (fieldId == 0) {

                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeBatteryAction(BatterySaverActivity3Binding BatteryAction, int fieldId) {
        if (fieldId == 0) {

                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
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
            // Bit 0x10 both recomputes visibility (mask 0x38) and hands the new activity to the
            // includes (mask 0x30).
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        BatterySaverActivity activity = this.activity;
        // Read at click time; with no activity the back click does nothing.
        boolean activityNotNull = (activity == null) ? false : true;
        if (activityNotNull) {
            activity.cancel();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        BatterySaverActivity activity = this.activity;
        int viewModelIntState = 0;
        ObservableInt viewModelState = null;
        int statusVisibility = 0;
        int optionVisibility = 0;
        int actionVisibility = 0;
        boolean viewModelStateEqual0 = false;
        boolean viewModelStateEqual1 = false;
        boolean viewModelStateEqual2 = false;
        // read values
        if ((dirtyFlags & 0x38L) != 0) {

                // With no activity, or no state field, the value stays 0, so the status layout is
                // the one shown.
                if (activity != null) {
                    // read activity.state
                    viewModelState = activity.state;
                }
            // Slot 3 follows whichever state observable the current activity has, so a later set
            // on it marks bit 0x8 and triggers a rebind.
            updateRegistration(3, viewModelState);


                if (viewModelState != null) {
                    // read activity.state.get()
                    viewModelIntState = viewModelState.get();
                }

                // read (activity.state.get()) == (2)
                viewModelStateEqual2 = (viewModelIntState) == (2);
                // read (activity.state.get()) == (1)
                viewModelStateEqual1 = (viewModelIntState) == (1);
                // read (activity.state.get()) == (0)
                viewModelStateEqual0 = (viewModelIntState) == (0);
            // State 2 sets 0x80 and any other state sets 0x40; the next two blocks do the same for
            // 1 (0x200 or 0x100) and for 0 (0x800 or 0x400).
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelStateEqual2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelStateEqual1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelStateEqual0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // each state shows exactly one of the included layouts
            actionVisibility = viewModelStateEqual2 ? android.view.View.VISIBLE : android.view.View.GONE;
            // Example: state 1 makes optionVisibility VISIBLE and the other two GONE, while state
            // 3 leaves all three GONE.
            optionVisibility = viewModelStateEqual1 ? android.view.View.VISIBLE : android.view.View.GONE;
            statusVisibility = viewModelStateEqual0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // events

        if ((dirtyFlags & 0x20L) != 0) {

            // The back listener is attached only on a full invalidation (0x20), since clickHandler
            // never changes.
            this.backImage.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Visibility goes on each include's root view; hidden includes still receive the
            // activity and still bind below.
            this.batteryStatusBinding.getRoot().setVisibility(statusVisibility);
                this.batteryOptionBinding.getRoot().setVisibility(optionVisibility);
                this.batteryActionBinding.getRoot().setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs for a new activity or a full invalidation. Each include's setActivity marks it
            // dirty before executeBindingsOn below, so it binds against this activity in the same
            // pass.
            this.batteryStatusBinding.setActivity(activity);
            this.batteryOptionBinding.setActivity(activity);
            this.batteryActionBinding.setActivity(activity);
        }
        // The includes bind after this binding's own views, in the fixed order status, option,
        // action.
        executeBindingsOn(batteryStatusBinding);
        executeBindingsOn(batteryOptionBinding);
        executeBindingsOn(batteryActionBinding);
    }
}
