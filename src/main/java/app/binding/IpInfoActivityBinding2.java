/*
 * Data binding for the IP info screen, with no observed fields. mapBindings finds 19 views, and
 * the constructor hands most of them to IpInfoActivityBinding. The binding itself only wires two
 * click listeners, which call onClick with their source id and reach whatever activity is current
 * at click time. setActivity stores the activity and schedules a rebind, but executeBindings acts
 * only on the full-rebind bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.IpInfoActivity;
import de.blinkt.openvpn.views.BackImageView;
import de.blinkt.openvpn.views.LollipopFixedWebView;

import dev.darwinsoft.marsvpn.R;

/**
 * Binds the IP info screen. The back image calls activity.close() and the refresh icon
 * activity.refresh(); all other views are only held for the activity, which fills them itself.
 * Dirty bits: 0x1 activity, 0x2 full rebind.
 */
public class IpInfoActivityBinding2 extends IpInfoActivityBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots, where a slot is the index into the bindings array that the
     * constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 come from layout tags (root, back image, refresh icon), the rest by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.flag_image, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.details_layout, 7);
        sViewsWithIds.put(R.id.info_layout, 8);
        sViewsWithIds.put(R.id.country, 9);
        sViewsWithIds.put(R.id.ip_address, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.region, 12);
        sViewsWithIds.put(R.id.isp, 13);
        sViewsWithIds.put(R.id.organization, 14);
        sViewsWithIds.put(R.id.timezone, 15);
        sViewsWithIds.put(R.id.asn, 16);
        sViewsWithIds.put(R.id.hostname, 17);
        sViewsWithIds.put(R.id.ad_container, 18);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final BackImageView backImage;
    // listeners
    private final View.OnClickListener backListener;
    /**
     * Listener 1 serves backImage and listener 2 the refresh icon; the number comes back as
     * sourceId in onClick.
     */
    private final View.OnClickListener refreshListener;

    public IpInfoActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, 0 to 18, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IpInfoActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The views follow the base constructor's parameter order, not slot
        // order, e.g. slot 10, the ip_address view, is passed second.
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[0]
              , (TextView) bindings[10]
              , (TextView) bindings[11]
              , (NestedScrollView) bindings[4]
              , (ImageView) bindings[5]
              , (RelativeLayout) bindings[3]
              , (TextView) bindings[13]
              , (TextView) bindings[14]
              , (TextView) bindings[15]
              , (FrameLayout) bindings[18]
              , (LinearLayout) bindings[8]
              , (RelativeLayout) bindings[7]
              , (TextView) bindings[16]
              , (TextView) bindings[17]
              , (ImageView) bindings[2]
              , (TextView) bindings[9]
              , (TextView) bindings[12]
              , (LollipopFixedWebView) bindings[6]
        );
        // root is the base-class view from slot 0; clearing the tags removes the markers
        // mapBindings used.
        this.root.setTag(null);
        this.backImage = (BackImageView) bindings[1];
        this.backImage.setTag(null);
        // refreshIcon is the base-class view from slot 2.
        this.refreshIcon.setTag(null);
        setRootTag(root);
        // listeners
        backListener = new BindingClickListener(this, 1);
        refreshListener = new BindingClickListener(this, 2);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        // No observed fields are registered, so no change notice ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
        // Id 1 is the only variable; other ids return false.
        if (1 == variableId) {
            setActivity((IpInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable IpInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so the pass that follows a new activity
            // changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        IpInfoActivity activity = this.mActivity;
        // Clicks before setActivity, or after null is set, are dropped.
        if (activity == null) {
            return;
        }
        // Source ids match the numbers given to the two listeners in the constructor; any other id
        // does nothing.
        switch (sourceId) {
            case 1:
                activity.close();
                break;
            case 2:
                activity.refresh();
                break;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed under the same lock that setActivity and invalidateAll use when
            // setting bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listeners read the activity when clicked, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage.setOnClickListener(backListener);
            this.refreshIcon.setOnClickListener(refreshListener);
        }
    }
}
