/*
 * Drives an optimizer screen built from the three included panel bindings held by
 * OptimizerMainBinding. Setting the activity, or a change of activity.progress, marks dirty bits.
 * executeBindings then reads progress, re-registers the observer on the current ObservableInt,
 * shows one panel for progress 0, 1 or 2, hands the activity to each panel and runs the panels'
 * own pending bindings. hasPendingBindings and invalidateAll reach into the three panels too, so
 * this binding and its children are flushed and rebuilt together.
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
 * Shows one of three included panels depending on activity.progress, passes the activity to every
 * panel, and sends clicks on backImage to close.
 */
public class OptimizerActivityBinding extends OptimizerMainBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds the three included layouts, which go to slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The count of 6 matches mapBindings below: root 0, backImage 1, the three panels 2 to 4
        // and adWrapper 5.
        sIncludes.setIncludes(
            0
            , new String[] {"optimizer_activity_1", "optimizer_activity_2", "optimizer_activity_3"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.optimizer_activity_1, R.layout.optimizer_activity_2, R.layout.optimizer_activity_3});
        sViewsWithIds = new SparseIntArray();
        // adWrapper is found by its view id rather than by a binding tag; it lands in slot 5 and
        // goes to the superclass as its LinearLayout.
        sViewsWithIds.put(R.id.adWrapper, 5);
    }
    // views
    private final LinearLayout optimizerContainer;
    private final BackImageView backImage;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public OptimizerActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OptimizerActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Four observable slots: ids 0 to 2 for the panels and id 3 for activity.progress.
        super(_bindingComponent, _root, 4
            , (android.widget.LinearLayout) _bindings[5]
            , (BaseOptimizerBinding) _bindings[2]
            , (OptimizerAnimBinding) _bindings[3]
            , (OptimizerBaseBinding) _bindings[4]
            );
        this.optimizerContainer = (android.widget.LinearLayout) _bindings[0];
        this.optimizerContainer.setTag(null);
        this.backImage = (de.blinkt.openvpn.views.BackImageView) _bindings[1];
        this.backImage.setTag(null);
        // Registers each panel as contained in this binding, so the panels' rebind requests go
        // through this one and their bindings run inside executeBindings here.
        setContainedBinding(this.topBinding);
        setContainedBinding(this.animBinding);
        setContainedBinding(this.baseBinding);
        setRootTag(_root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        if (animBinding.hasPendingBindings()) {
            return true;
        }
        if (baseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        topBinding.invalidateAll();
        animBinding.invalidateAll();
        baseBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the flags: 0 to 2 for the panels (0x1, 0x2, 0x4) and 3 for progress (0x8).
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
                return onPanelChange(localFieldId, fieldId);
            case 3 :
                return onProgressChange((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole observed object changed; the panel's own bit, 1 << localFieldId,
     * is then set, so id 2 gives 0x4. Any narrower field id returns false and is ignored.
     */
    private boolean onPanelChange(int localFieldId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole ObservableInt, sets 0x8 and returns true, which lets
     * the binding schedule a rebind; other field ids return false.
     */
    private boolean onProgressChange(androidx.databinding.ObservableInt mObj, int fieldId) {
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
        if (1 == variableId) {
            setActivity((de.blinkt.openvpn.activities.OptimizerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(de.blinkt.openvpn.activities.OptimizerActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        de.blinkt.openvpn.activities.OptimizerActivity activity = this.activity;
        if (activity != null) {
            activity.close();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int topVisibility = 0;
        int animVisibility = 0;
        int baseVisibility = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // activity.progress.get()
        int activityProgressValue = 0;
        de.blinkt.openvpn.activities.OptimizerActivity activity = this.activity;
        androidx.databinding.ObservableInt activityProgress = null;

        // 0x38 is the progress bit 0x8 plus activity 0x10 plus invalidate-all 0x20.
        if ((dirtyFlags & 0x38L) != 0) {
                    // read activity.progress
                    activityProgress = (activity != null) ? activity.progress : null;
                    // Moves observation slot 3 to the progress object read now and drops it from
                    // any earlier one; a null clears the slot. Without this, later progress.set
                    // calls would never reach onProgressChange.
                    updateRegistration(3, activityProgress);
                // A null activity or a null progress reads as 0, which shows topBinding.
                if (activityProgress != null) {
                    activityProgressValue = activityProgress.get();
                }
                // Exactly one panel is visible for progress 0, 1 or 2: progress 1 gives top GONE,
                // anim VISIBLE and base GONE. Any other value hides all three.
                topVisibility = ((activityProgressValue == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                animVisibility = ((activityProgressValue == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                baseVisibility = ((activityProgressValue == 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The back listener reads the activity at click time, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.topBinding.getRoot().setVisibility(topVisibility);
            this.animBinding.getRoot().setVisibility(animVisibility);
            this.baseBinding.getRoot().setVisibility(baseVisibility);
        }
        // 0x30 means activity or invalidate-all: the panels get the activity again.
        if ((dirtyFlags & 0x30L) != 0) {
            this.topBinding.setActivity(activity);
            this.animBinding.setActivity(activity);
            this.baseBinding.setActivity(activity);
        }
        // Runs after the panels got their activity and visibility, so their own pending bindings
        // use the new activity in this same pass.
        ViewDataBinding.executeBindingsOn(topBinding);
        ViewDataBinding.executeBindingsOn(animBinding);
        ViewDataBinding.executeBindingsOn(baseBinding);
    }
    /* flag mapping
        flag 0 (0x1L): topBinding
        flag 1 (0x2L): animBinding
        flag 2 (0x4L): baseBinding
        flag 3 (0x8L): activity.progress
        flag 4 (0x10L): activity
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
