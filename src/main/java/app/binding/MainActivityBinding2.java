/*
 * Binds the main screen: the private constructor casts 26 mapped views into the base class fields,
 * the six clickable views each get a listener with its own id, and the only bound data is the
 * activity's app version name in connectionLabel. No observable fields are registered, so the
 * binding reruns only after setActivity or invalidateAll; onClick routes each source id to an
 * activity method at the moment of the click, skipping it when no activity is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import dev.darwinsoft.marsvpn.R;

/**
 * Implements ClickHandler so the six BindingClickListener instances call back into onClick with
 * their ids.
 */
public class MainActivityBinding2 extends BaseMainBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id occupy slots 8 to 25; slots 0 to 7 are the views whose tags the
        // constructor clears and which receive listeners or text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.country_layout, 9);
        sViewsWithIds.put(R.id.status_label, 10);
        sViewsWithIds.put(R.id.status_label_connected, 11);
        sViewsWithIds.put(R.id.status_country_small, 12);
        sViewsWithIds.put(R.id.connection_ip, 13);
        sViewsWithIds.put(R.id.connection_status_ic, 14);
        sViewsWithIds.put(R.id.connection_status, 15);
        sViewsWithIds.put(R.id.timer_layout, 16);
        sViewsWithIds.put(R.id.dl_image, 17);
        sViewsWithIds.put(R.id.stats_bytes_received, 18);
        sViewsWithIds.put(R.id.up_image, 19);
        sViewsWithIds.put(R.id.stats_bytes_sent, 20);
        sViewsWithIds.put(R.id.con_neptune, 21);
        sViewsWithIds.put(R.id.dis_neptune, 22);
        sViewsWithIds.put(R.id.unityWrapper, 23);
        sViewsWithIds.put(R.id.adWrapper, 24);
        sViewsWithIds.put(R.id.nav_view, 25);
    }
    // listeners
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener6;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public MainActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 26 entries, one per slot cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Local field count 0: nothing is ever registered, which is why onFieldChange has no
        // cases.
        super(_bindingComponent, _root, 0
            , (android.widget.LinearLayout) _bindings[24]
            , (android.widget.LinearLayout) _bindings[8]
            , (android.widget.ImageView) _bindings[21]
            , (de.blinkt.openvpn.views.ConnectSwitch) _bindings[6]
            , (android.widget.TextView) _bindings[13]
            , (android.widget.TextView) _bindings[15]
            , (android.widget.ImageView) _bindings[14]
            , (android.widget.LinearLayout) _bindings[9]
            , (android.widget.ImageView) _bindings[22]
            , (android.widget.ImageView) _bindings[17]
            , (android.widget.ImageView) _bindings[2]
            , (android.widget.LinearLayout) _bindings[4]
            , (android.widget.TextView) _bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) _bindings[0]
            , (de.blinkt.openvpn.views.BackImageView) _bindings[1]
            , (com.google.android.material.navigation.NavigationView) _bindings[25]
            , (android.widget.Button) _bindings[5]
            , (android.widget.ImageView) _bindings[3]
            , (android.widget.TextView) _bindings[18]
            , (android.widget.TextView) _bindings[20]
            , (android.widget.ImageView) _bindings[12]
            , (android.widget.TextView) _bindings[10]
            , (android.widget.TextView) _bindings[11]
            , (android.widget.LinearLayout) _bindings[16]
            , (android.widget.RelativeLayout) _bindings[23]
            , (android.widget.ImageView) _bindings[19]
            );
        // These eight calls cover exactly slots 0 to 7: drawerLayout 0, backImage 1, sideImage 2,
        // actionImage 3, leftLayout 4, mainButton 5, connectSwitch 6, connectionLabel 7.
        this.connectSwitch.setTag(null);
        this.sideImage.setTag(null);
        this.leftLayout.setTag(null);
        this.connectionLabel.setTag(null);
        this.drawerLayout.setTag(null);
        this.backImage.setTag(null);
        this.mainButton.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(_root);
        // listeners
        this.clickListener1 = new BindingClickListener(this, 1);
        this.clickListener4 = new BindingClickListener(this, 4);
        this.clickListener6 = new BindingClickListener(this, 6);
        this.clickListener5 = new BindingClickListener(this, 5);
        this.clickListener2 = new BindingClickListener(this, 2);
        this.clickListener3 = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it passes both the 0x2 and 0x3 masks, so one
                // pass attaches all listeners and sets the label.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered observables there is no change to report.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; other ids return false and change nothing.
        if (1 == variableId) {
            setActivity((de.blinkt.openvpn.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(de.blinkt.openvpn.activities.MainActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x1 passes only the 0x3 mask, so a new activity refreshes the version label but
            // leaves listeners as they are.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 4 and 5, leftLayout and mainButton, both open the info dialog; an id outside 1 to 6
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // activity
                de.blinkt.openvpn.activities.MainActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openNavigationDrawer();
                }
                break;
            }
            case 4: {
                // activity
                de.blinkt.openvpn.activities.MainActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showInfoDialog();
                }
                break;
            }
            case 6: {
                // activity
                de.blinkt.openvpn.activities.MainActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onConnectClicked();
                }
                break;
            }
            case 5: {
                // activity
                de.blinkt.openvpn.activities.MainActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showInfoDialog();
                }
                break;
            }
            case 2: {
                // activity
                de.blinkt.openvpn.activities.MainActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openIpInfo();
                }
                break;
            }
            case 3: {
                // activity
                de.blinkt.openvpn.activities.MainActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openSpeedTest();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a concurrent setActivity for the
        // following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // activity
        de.blinkt.openvpn.activities.MainActivity activity = this.activity;
        // activity.getAppVersionName()
        java.lang.String activityGetAppVersionName = null;
        // activity != null
        boolean activityJavaLangObjectNull = (activity) != (null);

        // 0x3 is activity or full invalidation; without an activity the version name stays null
        // and the label is given null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activityJavaLangObjectNull) {
                    // read activity.getAppVersionName()
                    activityGetAppVersionName = activity.getAppVersionName();
                }
        }
        // Listeners read this.activity only when clicked, so attaching them once per full
        // invalidation keeps them valid across activity changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.connectSwitch.setOnClickListener(this.clickListener6);
            this.sideImage.setOnClickListener(this.clickListener2);
            this.leftLayout.setOnClickListener(this.clickListener4);
            this.backImage.setOnClickListener(this.clickListener1);
            this.mainButton.setOnClickListener(this.clickListener5);
            this.actionImage.setOnClickListener(this.clickListener3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written under the same 0x3 mask as the read, so the label never receives a value
            // that was not loaded in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectionLabel, activityGetAppVersionName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
