/*
 * Binds a MainActivity to a wrapper layout that includes the main content layout and a second
 * panel, choosing which one is visible from the activity's permissionHelper value. It owns the
 * nested content binding: invalidateAll and hasPendingBindings reach into it. executeBindings
 * forwards the activity to it on activity changes, then always runs its pending bindings in the
 * same pass. Changes to permissionHelper arrive through slot 1 and onFieldChange, set bit 0x2, and
 * recompute only visibility.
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

import de.blinkt.openvpn.activities.MainActivity;

import dev.darwinsoft.marsvpn.R;

/**
 * Wraps the included main_activity_content binding and shows it or a second panel by
 * activity.permissionHelper. Dirty bits: 0x1 content, 0x2 permissionHelper, 0x4 activity, 0x8 full rebind.
 */
public class MainActivityBinding extends AbstractMainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0, the root LinearLayout, includes main_activity_content, whose binding
        // mapBindings places at index 2. The second panel sits at index 1.
        sIncludes.setIncludes(0, new String[] {"main_activity_content"}, new int[] {2}, new int[] {R.layout.main_activity_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the panel and the included content binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the content binding and slot 1 is permissionHelper, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (AbstractMainContentBinding) bindings[2]
        );
        // Registers content as contained in this binding, so settings such as the lifecycle owner
        // that are applied here also reach it.
        setContainedBinding(this.content);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Content is invalidated too, so a full rebind here refreshes every content view, not only
        // this binding's own flags.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in content counts as pending here, since executeBindings runs it through
        // executeBindingsOn.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity, and any other id returns false. A non-null argument of
        // another type throws ClassCastException.
        if (1 == variableId) {
            setActivity((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 lies in 0xe and 0xc, so a new activity rereads permissionHelper and is passed on to content.
     */
    @Override
    public void setActivity(@Nullable MainActivity mainActivity) {
        this.mActivity = mainActivity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((AbstractMainContentBinding) object, fieldId);
            case 1 :
                return onChangeActivityDrawerState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(AbstractMainContentBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityDrawerState(ObservableInt ActivityDrawerState, int fieldId) {
        // Only fieldId 0, which ObservableInt.set reports, marks permissionHelper dirty with bit
        // 0x2. Any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits under the lock lets changes that arrive during this
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        MainActivity activity = this.mActivity;
        ObservableInt activityDrawerState = null;
        int contentVisibility = 0;
        // 0xe covers permissionHelper, activity and full rebind. A content-only change (0x1) skips the
        // visibility work and only runs the nested pass.
        long drawerDirtyFlags = dirtyFlags & 0xeL;
        int panelVisibility;

        if (drawerDirtyFlags != 0) {
                if (activity != null) {
                    // read activity.permissionHelper
                    activityDrawerState = activity.permissionHelper;
                }
                // Registers slot 1 on the current activity's permissionHelper, or unregisters it
                // when activity is null. Later set calls then come back through onFieldChange case
                // 1.
                updateRegistration(1, activityDrawerState);

                // A null activity or a null permissionHelper counts as state 0, which shows
                // content and hides the panel.
                int activityDrawerStateGet = 0;
                if (activityDrawerState != null) {
                    // read activity.permissionHelper.get()
                    activityDrawerStateGet = activityDrawerState.get();
                }

                // Worked value: any state other than 0 or 1, such as 2, makes both comparisons
                // false and leaves both content and panel GONE.
                boolean activityDrawerStateZero = activityDrawerStateGet == 0;
                boolean activityDrawerStateOne = activityDrawerStateGet == 1;
            if (drawerDirtyFlags != 0) {
                dirtyFlags |= activityDrawerStateZero ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= activityDrawerStateOne ? 0x20L : 0x10L;
            }

                // the included content shows in state 0, the second panel in state 1
                contentVisibility = activityDrawerStateZero ? View.VISIBLE : View.GONE;
                panelVisibility = activityDrawerStateOne ? View.VISIBLE : View.GONE;
        } else {
            // This value is never written to a view on this path, because the visibility block
            // below needs a bit in 0xe and none is set here.
            panelVisibility = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // content.getRoot() is the included layout's root view, so this hides or shows the
            // whole included section at once.
            this.content.getRoot().setVisibility(contentVisibility);
            this.mboundView1.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // content receives the activity only on an activity change or full rebind. A
                // permissionHelper change leaves it untouched.
                this.content.setActivity(activity);
        }
        // Runs content's pending bindings now, after its activity has been set above, so both
        // bindings update in this same pass. This happens on every pass, including one started
        // only by a content change.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
