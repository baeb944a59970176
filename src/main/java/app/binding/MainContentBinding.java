/*
 * Binds a MainActivity to the main content layout: it sets one text view and wires six click
 * sources to activity methods, with no observable fields. The constructor maps the views, hands
 * them to the base class, builds one listener per click id and requests a full rebind.
 * executeBindings attaches the listeners on that full rebind and rewrites the text whenever the
 * activity changes. onClick dispatches on the ids given to the listeners and reads the current
 * activity at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.MainActivity;
import de.blinkt.openvpn.views.BackImageView;
import de.blinkt.openvpn.views.ConnectSwitch;
import de.blinkt.openvpn.views.stars.AnimatedStarsView;

public class MainContentBinding  extends AbstractMainContentBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nineteen views have ids only, at indexes 8 to 26. Indexes 0 to 7 come from layout tags,
        // so mapBindings needs 27 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.stars, 8);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.background, 9);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.status_label_connected, 10);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.ip_layout, 11);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.status_country, 12);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.connection_ip, 13);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.connect_status, 14);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.connection_status_ic, 15);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.connection_status, 16);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.timer_layout, 17);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.dl_image, 18);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.stats_bytes_received, 19);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.up_image, 20);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.stats_bytes_sent, 21);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.footer, 22);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.con_neptune, 23);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.dis_neptune, 24);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.adWrapper, 25);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.nav_view, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mConnectClickListener;
    private final View.OnClickListener mLogoClickListener;
    private final View.OnClickListener mMenuIconClickListener;
    private final View.OnClickListener mSwitchClickListener;
    private final View.OnClickListener mConnectAreaClickListener;
    private final View.OnClickListener mIpInfoClickListener;

    public MainContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are declared, which is why onFieldChange always returns false. The
        // arguments must follow the base constructor's order; for example, bindings[25] is
        // adWrapper and bindings[0], the DrawerLayout root, becomes mainView.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[23]
                , (ConnectSwitch) bindings[6]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (ImageView) bindings[15]
                , (ImageView) bindings[24]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[22]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[7]
                , (DrawerLayout) bindings[0]
                , (BackImageView) bindings[1]
                , (NavigationView) bindings[26]
                , (Button) bindings[5]
                , (ImageView) bindings[3]
                , (AnimatedStarsView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (ImageView) bindings[12]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[17]
                , (ImageView) bindings[20]
        );
        // The eight tagged views at indexes 0 to 7 have their tags cleared. mboundView4 at index 4
        // is kept in this class rather than in the base class.
        this.connectSwitch.setTag(null);
        this.ipInfo.setTag(null);
        this.ipText.setTag(null);
        this.mainView.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.menuButton.setTag(null);
        this.speedTestButton.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        // listeners
        mConnectClickListener = new BindingClickListener(this, 5);
        // These ids are the sourceId values that onClick switches on, matched to where
        // executeBindings attaches each listener: 1 menu button, 2 ip info, 3 logo, 4 connect
        // area, 5 speed test button, 6 connect switch.
        mLogoClickListener = new BindingClickListener(this, 3);
        mMenuIconClickListener = new BindingClickListener(this, 1);
        mSwitchClickListener = new BindingClickListener(this, 6);
        mConnectAreaClickListener = new BindingClickListener(this, 4);
        mIpInfoClickListener = new BindingClickListener(this, 2);
        // The full-rebind bit makes the first pass attach every listener and set the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside both masks used in executeBindings (0x2 and 0x3), so the listeners
                // and the text are all redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set; executeBindings clears them at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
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

    @Override
    public void setActivity(@Nullable MainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x1 falls only in mask 0x3, so the text is refreshed while the listeners stay
            // attached; they pick up the new activity when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is ever registered, so no change notification
        // reaches this method.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case copies activity into a local before the null check, so the check and the call
        // use the same reference. With no activity set, a click does nothing.
        switch (sourceId) {
            case 1: {
                MainActivity activity = this.activity;
                if (activity != null) {
                    activity.openNavigationDrawer();
                }
                return;
            }
            case 2: {
                MainActivity activity = this.activity;
                if (activity != null) {
                    activity.openIpInfo();
                }
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                if (activity != null) {
                    activity.showInfoDialog();
                }
                return;
            }
            // Ids 4 and 5, the connect area and the speed test button, share one path. Id 6, the
            // connect switch, calls the same method in its own case.
            case 4:
            case 5: {
                MainActivity activity = this.activity;
                if (activity != null) {
                    activity.onConnectClicked();
                }
                return;
            }
            case 6: {
                MainActivity activity = this.activity;
                if (activity != null) {
                    activity.onConnectClicked();
                }
                return;
            }
            default:
                // Ids outside 1 to 6 are ignored.
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setActivity call made during this pass
            // schedule a fresh pass.
            mDirtyFlags = 0;
        }
        String activityGetAppVersionName = null;
        MainActivity activity = this.activity;

        // getAppVersionName is called only on an activity change or full rebind. A null activity
        // passes null to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity.getAppVersionName()
                    activityGetAppVersionName = activity.getAppVersionName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on a full rebind. They are final, so later passes never
            // need to swap them.
            this.connectSwitch.setOnClickListener(mSwitchClickListener);
            this.ipInfo.setOnClickListener(mIpInfoClickListener);
            this.mboundView4.setOnClickListener(mConnectAreaClickListener);
            this.menuButton.setOnClickListener(mMenuIconClickListener);
            this.speedTestButton.setOnClickListener(mConnectClickListener);
            this.logoImage.setOnClickListener(mLogoClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Nothing observes getAppVersionName, so a changed return value shows only after
            // setActivity or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipText, activityGetAppVersionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
