/*
 * Shows four observable strings from a CleanerActivity in four text views and routes the clean
 * button to the activity's startCleaning. setActivity, a change to any of the four observables, or
 * invalidateAll sets dirty bits and requests a rebind. executeBindings snapshots and clears the
 * bits under the lock and rereads each field whose mask is hit. For each reread field it keeps the
 * observer registered on the current field and writes only the matching view. The click listener
 * is created once in the constructor and attached on the first full rebind.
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

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.CleanerActivity;

/**
 * Binds four observable strings of CleanerActivity to four text views and sends cleanButton clicks
 * to startCleaning. Dirty bits: 0x1 cacheSize, 0x2 junkSize, 0x4 residualSize, 0x8 totalSize,
 * 0x10 activity, 0x20 full rebind.
 */
public class CleanerStatusBinding extends CleanerBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all six views come from layout tags: the root at index 0, the four text
        // views at indexes 1 to 4 and the clean button at index 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mConnectClickListener;

    public CleanerStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six array slots match the index layout described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CleanerStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per string field, are registered through updateRegistration
        // in executeBindings.
        super(bindingComponent, root, 4
                , (Button) bindings[5]
        );
        this.cleanButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks root as belonging to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mConnectClickListener = new BindingClickListener(this, 1);
        // The listener is created before the first rebind is requested, because that pass, flagged
        // 0x20, attaches it to cleanButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every field mask below (0x31, 0x32, 0x34 and 0x38), so a full
                // rebind reads all four strings and also attaches the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set; executeBindings clears all of them at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((CleanerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable CleanerActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x10 is in all four field masks, so a new activity rereads and rewrites all four
            // views. It does not reattach the click listener, because onClick reads activity at
            // click time.
            mDirtyFlags |= 0x10L;
        }
        // Notifies with id 1, the same id setVariable accepts, and then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 cacheSize, 1 junkSize, 2
        // residualSize, 3 totalSize. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityStatus((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeActivityTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeActivitySubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeActivityDetail((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityStatus(ObservableField<String> ActivityStatus, int fieldId) {
        // Only fieldId 0, the all-properties id that ObservableField.set reports, marks cacheSize
        // dirty. Any other id returns false and causes no rebind.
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
    private boolean onChangeActivityTitle(ObservableField<String> ActivityTitle, int fieldId) {
        // Same rule for junkSize, with bit 0x2.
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
    private boolean onChangeActivitySubtitle(ObservableField<String> ActivitySubtitle, int fieldId) {
        // Same rule for residualSize, with bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityDetail(ObservableField<String> ActivityDetail, int fieldId) {
        // Same rule for totalSize, with bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Reading and clearing the bits together under the lock means a change arriving
            // mid-pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> activityStatus = null;
        String activityStatusGet = null;
        // A null activity gives null fields and null strings, so all refreshed views receive null
        // text.
        CleanerActivity activity = this.activity;
        String activityDetailGet = null;
        ObservableField<String> activityTitle = null;
        String activityTitleGet = null;
        ObservableField<String> activitySubtitle = null;
        String activitySubtitleGet = null;
        ObservableField<String> activityDetail = null;

        // Example: a junkSize change sets only 0x2. Of the masks below only 0x32 contains it, so just
        // junkSize is reread and only mboundView2 is refreshed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (activity != null) {
                    // read activity.cacheSize
                    activityStatus = activity.cacheSize;
                }
                // A null field unregisters slot 0. A new activity's field replaces the previous
                // one, so changes on an old activity's fields no longer reach onFieldChange.
                updateRegistration(0, activityStatus);

                if (activityStatus != null) {
                    // read activity.cacheSize.get()
                    activityStatusGet = activityStatus.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (activity != null) {
                    // read activity.junkSize
                    activityTitle = activity.junkSize;
                }
                updateRegistration(1, activityTitle);

                if (activityTitle != null) {
                    // read activity.junkSize.get()
                    activityTitleGet = activityTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (activity != null) {
                    // read activity.residualSize
                    activitySubtitle = activity.residualSize;
                }
                updateRegistration(2, activitySubtitle);

                if (activitySubtitle != null) {
                    // read activity.residualSize.get()
                    activitySubtitleGet = activitySubtitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (activity != null) {
                    // read activity.totalSize
                    activityDetail = activity.totalSize;
                }
                // Slot 3 here must match case 3 in onFieldChange, or totalSize changes would set
                // the wrong bit and refresh the wrong view.
                updateRegistration(3, activityDetail);

                if (activityDetail != null) {
                    // read activity.totalSize.get()
                    activityDetailGet = activityDetail.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on a full rebind. The listener is final and never replaced, so later
            // passes have no need to reattach it.
            this.cleanButton.setOnClickListener(mConnectClickListener);
        }
        // The view order differs from the slot order: totalSize goes to mboundView1, junkSize to
        // mboundView2, cacheSize to mboundView3 and residualSize to mboundView4.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activityDetailGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, activityTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, activityStatusGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, activitySubtitleGet);
        }
    }
    @Override
    public final void onClick(int conClickId, View view) {
        // localize variables for thread safety
        CleanerActivity activity = this.activity;
        if (activity != null) {
            // conClickId is not checked, and the only listener uses id 1. When no activity is set,
            // the click is dropped.
            activity.startCleaning();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
