/*
 * Binds the web page screen: the ipAddress text shows the activity's getPageTitle result, and the
 * back image's click calls the activity's close. Bit 0x1 marks a new activity and 0x2 a full
 * invalidation. The title is read once per pass and never observed, so a later page title shows
 * only after setActivity or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.WebViewActivity;
import de.blinkt.openvpn.views.BackImageView;
import de.blinkt.openvpn.views.LollipopFixedWebView;

public class WebViewBindingImpl extends WebViewBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 3 to 6 (toolbar, progress bar, web view, ad container); slots
        // 0 to 2 are the root, the back image and the title text.
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.ip_toolbar, 3);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.progressBar, 4);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.web_view, 5);
        sViewsWithIds.put(dev.darwinsoft.marsvpn.R.id.adWrapper, 6);
    }
    // bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BackImageView backImage;
    @NonNull
    private final TextView ipAddress;
    private final View.OnClickListener clickHandler;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so onFieldChange returns false for all input.
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[6]
              , (RelativeLayout) bindings[3]
              , (ProgressBar) bindings[4]
              , (LollipopFixedWebView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (BackImageView) bindings[1];
        this.backImage.setTag(null);
        this.ipAddress = (TextView) bindings[2];
        this.ipAddress.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new BindingClickListener(this, 1);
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
            // 0x2 is in both masks executeBindings tests, so a full invalidation both sets the
            // listener and rereads the title.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
        // Id 1 is the id setActivity reports through notifyPropertyChanged; any other id returns
        // false.
        if (1 == variableId) {
            setActivity((WebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable WebViewActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 rereads the page title from the new activity (mask 0x3) but leaves the back
            // listener alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        WebViewActivity activity = this.activity;
        // The activity is read when the back image is tapped, so a tap before setActivity does
        // nothing.
        boolean activityNotNull = (activity == null) ? false : true;
        if (activityNotNull) {
            activity.close();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // values
        java.lang.String androidTextPageTitle = null;
        // variables
        WebViewActivity activity = this.activity;
        // read values
        if ((dirtyFlags & 0x3L) != 0) {

                // With no activity, the title text is set to null.
                if (activity != null) {
                    // read activity.getPageTitle()
                    androidTextPageTitle = activity.getPageTitle();
                }
        }
        // events

        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached once per full invalidation, since clickHandler never
            // changes.
            this.backImage.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ipAddress, androidTextPageTitle);
        }
    }
}
