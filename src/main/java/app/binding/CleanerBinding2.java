/*
 * Binds a CleanerActivity to a small layout in which two text views show its observable strings;
 * the Lottie view and the connect button are only exposed. setActivity, or a change to either
 * observable, sets a dirty bit and asks for a rebind. executeBindings then takes and clears the
 * bits under the lock, rereads only the affected fields and writes them out. updateRegistration
 * keeps each observable slot tied to the current activity's field, and that registration is what
 * routes later changes back through onFieldChange.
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

import com.airbnb.lottie.LottieAnimationView;

import de.blinkt.openvpn.activities.CleanerActivity;

import dev.darwinsoft.marsvpn.R;

/**
 * Binds CleanerActivity.sizeText and message to two text views, and only exposes
 * animation_view and btnConnect. Dirty bits: 0x1 message, 0x2 sizeText, 0x4 activity, 0x8 full
 * rebind.
 */
public class CleanerBinding2  extends AbstractCleanerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no binding expression. animation_view lands at bindings index
        // 3 and btnConnect at index 4, after the three tagged views at indexes 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.btnConnect, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public CleanerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of five views, placed by the
        // layout tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CleanerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is message and slot 1 is sizeText, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (LottieAnimationView) bindings[3]
                , (Button) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found these views by their layout tags; once the references are held, the
        // tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This leaves only the full-rebind bit, replacing the all-ones initial value, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((CleanerActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable CleanerActivity Activity) {
        this.cleanerActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding with the same id 1 that setVariable accepts, then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityStatus((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeActivityTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityStatus(ObservableField<String> ActivityStatus, int fieldId) {
        // ObservableField.set reports fieldId 0, the all-properties id, so only that id marks
        // message dirty with bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActivityTitle(ObservableField<String> ActivityTitle, int fieldId) {
        // Same rule as for message, but the dirty bit is 0x2, for sizeText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // The bits are copied and cleared in one locked step. A change that lands during this
            // pass therefore sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> activityStatus = null;
        String activityStatusGet = null;
        // A null activity leaves both fields and both strings null, and null is what reaches the
        // text views.
        CleanerActivity activity = this.cleanerActivity;
        String activityTitleGet = null;
        ObservableField<String> activityTitle = null;

        // 0xd is message, activity and full rebind; 0xe is sizeText, activity and full rebind. A
        // message change (0x1) rereads only message.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    // read activity.message
                    activityStatus = activity.message;
                }
                // This is called even with null, which unregisters the slot. A new activity's
                // field replaces the old one here, so only the new field can trigger
                // onFieldChange.
                updateRegistration(0, activityStatus);

                if (activityStatus != null) {
                    // read activity.message.get()
                    activityStatusGet = activityStatus.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (activity != null) {
                    // read activity.sizeText
                    activityTitle = activity.sizeText;
                }
                // Worked case: a sizeText change sets 0x2, which lies in 0xe but not in 0xd. Only
                // this block runs, and only mboundView1 is rewritten.
                updateRegistration(1, activityTitle);

                if (activityTitle != null) {
                    // read activity.sizeText.get()
                    activityTitleGet = activityTitle.get();
                }
            }
        }
        // sizeText goes to mboundView1 and message to mboundView2.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activityTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This is reached only when 0xd is set, so a pass caused by sizeText alone leaves this
            // view's text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, activityStatusGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
