/*
 * Builds the cleaner screen binding from six mapped views, three of them included panel bindings,
 * and keeps them in step with the activity. setActivity and changes to the activity's observable
 * state set bits in dirtyFlags and request a rebind; executeBindings then snapshots and clears
 * those bits, registers activity.state so later changes return through onFieldChange, derives each
 * panel's visibility, hands the activity to the panels and finally flushes their own pending
 * bindings. hasPendingBindings and invalidateAll reach into the panels too, so the panels count as
 * part of this binding's state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.views.BackImageView;

import callback.BindingClickListener;
import dev.darwinsoft.marsvpn.R;

/**
 * Shows one of three included panels depending on activity.state, passes the activity to every
 * panel, and sends clicks on backImage to cancel.
 */
public class CleanerActivityBinding extends BaseCleanerBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the six binding slots; the include entry on slot 0, the
        // container, places the three included layouts in slots 2, 3 and 4, which the private
        // constructor casts to panelOne, panelTwo and panelThree in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0
            , new String[] {"cleaner_activity_1", "cleaner_activity_2", "cleaner_activity_3"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.cleaner_activity_1, R.layout.cleaner_activity_2, R.layout.cleaner_activity_3});
        sViewsWithIds = new SparseIntArray();
        // adWrapper is located by id and lands in slot 5, the slot the constructor casts to the
        // LinearLayout passed to the superclass.
        sViewsWithIds.put(R.id.adWrapper, 5);
    }
    // views
    private final LinearLayout cleanerContainer;
    private final BackImageView backImage;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public CleanerActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CleanerActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Local field count 4 reserves the registration slots 0 to 3 that onFieldChange switches
        // on; slot 3 is filled in executeBindings with activity.state.
        super(_bindingComponent, _root, 4
            , (android.widget.LinearLayout) _bindings[5]
            , (CleanerBinding) _bindings[2]
            , (AbstractCleanerBinding) _bindings[3]
            , (AbstractCleanerContentBinding) _bindings[4]
            );
        this.cleanerContainer = (android.widget.LinearLayout) _bindings[0];
        this.cleanerContainer.setTag(null);
        this.backImage = (de.blinkt.openvpn.views.BackImageView) _bindings[1];
        this.backImage.setTag(null);
        setContainedBinding(this.panelOne);
        setContainedBinding(this.panelTwo);
        setContainedBinding(this.panelThree);
        setRootTag(_root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, the panels outside it; any one of the four
            // having work makes the whole screen pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (panelOne.hasPendingBindings()) {
            return true;
        }
        if (panelTwo.hasPendingBindings()) {
            return true;
        }
        if (panelThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 alone passes the 0x38, 0x30 and 0x20 masks in
                // executeBindings, so one full pass rereads state, reattaches the listener and
                // hands the activity to the panels.
                dirtyFlags = 0x20L;
        }
        // The panels are invalidated as well so the executeBindingsOn calls at the end of
        // executeBindings rebind them completely.
        panelOne.invalidateAll();
        panelTwo.invalidateAll();
        panelThree.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPanelOneChange((CleanerBinding) object, fieldId);
            case 1 :
                return onPanelTwoChange((AbstractCleanerBinding) object, fieldId);
            case 2 :
                return onPanelThreeChange((AbstractCleanerContentBinding) object, fieldId);
            case 3 :
                return onStatusChange((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onPanelOneChange(CleanerBinding mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPanelTwoChange(AbstractCleanerBinding mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPanelThreeChange(AbstractCleanerContentBinding mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChange(androidx.databinding.ObservableInt mObj, int fieldId) {
        // Only fieldId 0 counts; setting bit 0x8 makes the next executeBindings reread the state
        // and recompute the three visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id is ignored and reported as not set.
        if (1 == variableId) {
            setActivity((de.blinkt.openvpn.activities.CleanerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(de.blinkt.openvpn.activities.CleanerActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x10 lies in the 0x38 and 0x30 masks, so a new activity causes a state reread
            // and is passed to the panels, but the click listener is not reattached.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        de.blinkt.openvpn.activities.CleanerActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = (activity) != (null);
        // The source id is not checked because only one listener, id 1, exists; with no activity
        // the click does nothing.
        if (activityJavaLangObjectNull) {
            activity.cancel();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int panelOneVisibility = 0;
        int panelTwoVisibility = 0;
        int panelThreeVisibility = 0;
        // Flags are copied and cleared under the lock so bits set by a change during binding
        // survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // activity.state.get()
        int activityPojoState = 0;
        // activity
        de.blinkt.openvpn.activities.CleanerActivity activity = this.activity;
        // activity.state
        androidx.databinding.ObservableInt activityState = null;
        // activity.state.get() == 0
        boolean activityPojoStateInt0 = false;
        // activity.state.get() == 1
        boolean activityPojoStateInt1 = false;
        // activity.state.get() == 2
        boolean activityPojoStateInt2 = false;

        // 0x38 covers state (0x8), activity (0x10) and full invalidation (0x20); any of them
        // forces a fresh read of activity.state.
        if ((dirtyFlags & 0x38L) != 0) {

                    // read activity.state
                    activityState = (activity != null) ? activity.state : null;
                    // Registered on every pass so slot 3 tracks the ObservableInt of the current
                    // activity; a later set on it arrives in onStatusChange.
                    updateRegistration(3, activityState);




                // With no activity or no state the value stays 0, which selects panelOne.
                if (activityState != null) {
                    // read activity.state.get()
                    activityPojoState = activityState.get();
                }
                // read activity.state.get() == 0
                activityPojoStateInt0 = (activityPojoState) == (0);
                // read activity.state.get() == 1
                activityPojoStateInt1 = (activityPojoState) == (1);
                // read activity.state.get() == 2
                activityPojoStateInt2 = (activityPojoState) == (2);
            if((dirtyFlags & 0x38L) != 0) {
                if(activityPojoStateInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(activityPojoStateInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(activityPojoStateInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read activity.state.get() == 0 ? View.VISIBLE : View.GONE
                panelOneVisibility = ((activityPojoStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read activity.state.get() == 1 ? View.VISIBLE : View.GONE
                panelTwoVisibility = ((activityPojoStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read activity.state.get() == 2 ? View.VISIBLE : View.GONE
                panelThreeVisibility = ((activityPojoStateInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener reads this.activity when clicked, so attaching it once on full
            // invalidation is enough even after setActivity.
            this.backImage.setOnClickListener(this.clickListener);
        }
        // Exactly one panel is visible for states 0, 1 and 2: state 1 gives GONE, VISIBLE, GONE
        // for panels one to three, while a state such as 3 hides all three.
        if ((dirtyFlags & 0x38L) != 0) {

            this.panelOne.getRoot().setVisibility(panelOneVisibility);
            this.panelTwo.getRoot().setVisibility(panelTwoVisibility);
            this.panelThree.getRoot().setVisibility(panelThreeVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30 is activity or full invalidation; a pure state change leaves the panels'
            // activity untouched.
            this.panelOne.setActivity(activity);
            this.panelTwo.setActivity(activity);
            this.panelThree.setActivity(activity);
        }
        // Runs each panel's pending work now so panel content updates in the same pass as its
        // visibility.
        ViewDataBinding.executeBindingsOn(panelOne);
        ViewDataBinding.executeBindingsOn(panelTwo);
        ViewDataBinding.executeBindingsOn(panelThree);
    }
    /* flag mapping
        flag 0 (0x1L): panelOne
        flag 1 (0x2L): panelTwo
        flag 2 (0x4L): panelThree
        flag 3 (0x8L): activity.state
        flag 4 (0x10L): activity
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): activity.state.get() != 2
        flag 7 (0x80L): activity.state.get() == 2
        flag 8 (0x100L): activity.state.get() != 1
        flag 9 (0x200L): activity.state.get() == 1
        flag 10 (0x400L): activity.state.get() != 0
        flag 11 (0x800L): activity.state.get() == 0
    flag mapping end*/
}
