/*
 * Fits the speed test layout to SpeedTestActivityBinding. The constructor finds nine views, passes
 * eight to the superclass and keeps the back image itself. Two BindingClickListener instances,
 * with source ids 1 and 2, share onClick, which switches on the id to close the screen or start a
 * test. No view reads activity data, so setActivity only stores the activity and sets bit 0x1, and
 * executeBindings does work only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.SpeedTestActivity;
import de.blinkt.openvpn.views.BackImageView;

import dev.darwinsoft.marsvpn.R;

/**
 * Binds the speed test screen. The back image calls activity.close() and the start button
 * activity.startTest(); the other views are only held for the activity. Dirty bits: 0x1 activity,
 * 0x2 full rebind.
 */
public class SpeedTestActivityBinding2 extends SpeedTestActivityBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 come from layout tags (root, back image, start button), the rest by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.results_layout, 5);
        sViewsWithIds.put(R.id.download_text, 6);
        sViewsWithIds.put(R.id.upload_text, 7);
        sViewsWithIds.put(R.id.history_list, 8);
    }
    /**
     * -1 keeps the binding pending until its first pass; invalidateAll at the end of the
     * constructor sets it to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final BackImageView backImage;
    // listeners
    private final View.OnClickListener backListener;
    private final View.OnClickListener startListener;

    public SpeedTestActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SpeedTestActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slots 0, 5,
        // 4, 8, 2, 3, 6 and 7, matching the casts below.
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[0]
              , (LinearLayout) bindings[5]
              , (ProgressBar) bindings[4]
              , (RecyclerView) bindings[8]
              , (ImageView) bindings[2]
              , (RelativeLayout) bindings[3]
              , (TextView) bindings[6]
              , (TextView) bindings[7]
        );
        // root and startButton are the superclass's fields for slots 0 and 2; their tags are
        // cleared here just like the back image kept locally.
        this.root.setTag(null);
        this.backImage = (BackImageView) bindings[1];
        this.backImage.setTag(null);
        this.startButton.setTag(null);
        setRootTag(root);
        // listeners
        backListener = new BindingClickListener(this, 1);
        // Source id 2 must match case 2 in onClick; a click with an id that has no case does
        // nothing.
        startListener = new BindingClickListener(this, 2);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
        if (1 == variableId) {
            setActivity((SpeedTestActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SpeedTestActivity Activity) {
        // mActivity is held by the superclass. Both listeners read it when clicked, so a later
        // setActivity takes effect without rebinding them.
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        SpeedTestActivity activity = this.mActivity;
        // A click on either view before setActivity is ignored.
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.close();
                break;
            case 2:
                activity.startTest();
                break;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listeners read the activity when clicked, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage.setOnClickListener(backListener);
            this.startButton.setOnClickListener(startListener);
        }
    }
}
