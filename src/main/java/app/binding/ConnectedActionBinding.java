/*
 * Connects a ConnectedActivity to an inflated layout through androidx data binding. The
 * constructor maps the views. A call to setActivity or invalidateAll marks dirty bits and requests
 * a rebind, and executeBindings later reads and clears those bits to refresh the duration text and
 * attach the click listener. Clicks reach onClick through one shared BindingClickListener. The
 * share text is read once per rebind and is not observed, so it refreshes only after setActivity
 * or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.ConnectedActivity;
import de.blinkt.openvpn.views.BackImageView;

import dev.darwinsoft.marsvpn.R;

/**
 * Binds a ConnectedActivity to this layout. It shows getShareText() in durationText and calls
 * close() on clicks on mboundView1. Dirty bits: 1 means the activity was replaced, and 2 means a
 * full rebind.
 */
public class ConnectedActionBinding extends BaseConnectedBinding implements BindingClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 3 through 8 of the array that mapBindings fills; slots 0 to 2 hold
     * the views this class itself sets data on.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private final BackImageView mboundView1;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.connection_ip, 3);
        sViewsWithIds.put(R.id.connection_name, 4);
        sViewsWithIds.put(R.id.connection_img, 5);
        sViewsWithIds.put(R.id.connection_latency, 6);
        sViewsWithIds.put(R.id.star_me, 7);
        sViewsWithIds.put(R.id.adWrapper, 8);
    }

    public ConnectedActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots, one for each index 0 to 8 read in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConnectedActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing here is an observable field, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[8], (ImageView) bindings[5], (Button) bindings[3], (Button) bindings[6],
                (TextView) bindings[4], (RatingBar) bindings[7], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (BackImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.durationText.setTag((Object) null);
        setRootTag(root);
        // Source id 1 reaches onClick, which ignores it because mboundView1 is the only click
        // source.
        this.mCallback4 = new BindingClickListener(this, 1);
        // Overwrites the all-ones start value with the full-rebind bit 2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered with updateRegistration, so any callback falls through
        // to false and triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 != variableId) {
            variableSet = false;
        } else {
            setActivity((ConnectedActivity) variable);
        }
        return variableSet;
    }

    public void setActivity(ConnectedActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 1 is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final void onClick(int sourceId, View callbackArg_0) {
        ConnectedActivity activity = this.activity;
        // True exactly when activity is non-null, so a click before setActivity, or after setting
        // null, does nothing.
        boolean activityJavaLangObjectNull = (activity != null ? 1 : null) != null;
        if (activityJavaLangObjectNull) {
            activity.close();
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String activityShareTextGet;
        String text = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock means a change that arrives while binding runs
            // sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ConnectedActivity activity = this.activity;
        // Mask 3 covers a new activity and a full rebind. For example, after only setActivity the
        // flags are 1, so the text is refreshed while the listener on mboundView1 is left as is.
        if ((dirtyFlags & 3) != 0) {
            activityShareTextGet = activity != null ? activity.getShareText() : null;
            if ((dirtyFlags & 3) != 0) {
                text = activityShareTextGet;
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // Set only on a full rebind because the listener is one fixed object that reads the
            // current activity at click time.
            this.mboundView1.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, text);
        }
    }
}
