/*
 * Keeps four text views and a button in step with a cleaner activity. setActivity and change
 * notifications from the activity's four ObservableField strings set bits in dirtyFlags and
 * request a rebind; executeBindings snapshots and clears the bits, then for each field whose own
 * bit, the activity bit or the full-invalidation bit is set, re-registers the field in its slot,
 * reads the string and writes it to one text view. The button's listener is attached only on full
 * invalidation and resolves the activity at click time.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;

/**
 * Binds four text views to the activity's totalSize, junkSize, cacheSize and residualSize strings,
 * and sends clicks on connectButton to dismiss. The bits of dirtyFlags follow the flag
 * mapping at the end of the class.
 */
public class CleanerStatusBinding2 extends AbstractCleanerContentBinding implements BindingClickListener.ClickHandler {

    /**
     * Both tables are null, so no included layouts or id-only views are mapped; all six slots are
     * views the constructor casts directly.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView firstText;
    private final android.widget.TextView secondText;
    private final android.widget.TextView thirdText;
    private final android.widget.TextView fourthText;
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1;

    public CleanerStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CleanerStatusBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot 5 is the Button stored as connectButton in the superclass; local field count 4
        // reserves one registration slot per string field: 0 cacheSize, 1 junkSize, 2
        // residualSize, 3 totalSize, as executeBindings registers them.
        super(_bindingComponent, _root, 4
            , (android.widget.Button) _bindings[5]
            );
        this.connectButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (android.widget.TextView) _bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) _bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) _bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (android.widget.TextView) _bindings[4];
        this.fourthText.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the full-invalidation bit, which lies in every mask in executeBindings,
            // so the next pass reads all four strings and attaches the listener.
            dirtyFlags = 32L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds cacheSize, so onFirstChange sets 0x1, which refreshes thirdText; slot 3,
        // totalSize, is the one that drives firstText.
        switch (localFieldId) {
            case 0 :
                return onFirstChange((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onSecondChange((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onThirdChange((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onFourthChange((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstChange(androidx.databinding.ObservableField<String> mObj, int fieldId) {
        // Only fieldId 0 is treated as a change; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondChange(androidx.databinding.ObservableField<String> mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdChange(androidx.databinding.ObservableField<String> mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthChange(androidx.databinding.ObservableField<String> mObj, int fieldId) {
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
        // Variable id 1 is the activity; other ids return false without side effects.
        if (1 == variableId) {
            setActivity((de.blinkt.openvpn.activities.CleanerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(de.blinkt.openvpn.activities.CleanerActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // 0x10 appears in all four text masks but not in 0x20, so a new activity refreshes
            // every text while the listener stays as attached.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        de.blinkt.openvpn.activities.CleanerActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = (activity) != (null);
        // Only one listener exists, so sourceId is not consulted; with no activity the click is
        // ignored.
        if (activityJavaLangObjectNull) {
            activity.dismiss();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a notification arriving mid-pass sets new bits and
        // triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field activity.cacheSize
        androidx.databinding.ObservableField<String> activityCacheSize = null;
        // field activity.cacheSize.get()
        java.lang.String activityCacheSizeZ = null;
        // field activity.totalSize
        androidx.databinding.ObservableField<String> activityTotalSize = null;
        // field activity.totalSize.get()
        java.lang.String activityTotalSizeZ = null;
        // field activity.residualSize
        androidx.databinding.ObservableField<String> activityResidualSize = null;
        // field activity.residualSize.get()
        java.lang.String activityResidualSizeZ = null;
        // field activity.junkSize
        androidx.databinding.ObservableField<String> activityJunkSize = null;
        // field activity.junkSize.get()
        java.lang.String activityJunkSizeZ = null;
        // activity
        de.blinkt.openvpn.activities.CleanerActivity activity = this.activity;

        // 0x3f is every bit; each inner mask pairs one field bit with 0x30, the activity and
        // invalidation bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: cacheSize.set(...) notifies slot 0 with fieldId 0, dirtyFlags becomes 0x1,
            // and of the four blocks only this 0x31 one runs, so only thirdText is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (activity != null) {
                        // read activity.cacheSize
                        activityCacheSize = activity.cacheSize;
                    }
                    // Registering on every pass makes slot 0 follow whichever field the current
                    // activity holds; with no activity the slot gets null and the text gets null.
                    updateRegistration(0, activityCacheSize);


                    if (activityCacheSize != null) {
                        // read activity.cacheSize.get()
                        activityCacheSizeZ = activityCacheSize.get();
                    }
            }
            // Slot 3 and bit 0x8 belong to totalSize, which fills firstText.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (activity != null) {
                        // read activity.totalSize
                        activityTotalSize = activity.totalSize;
                    }
                    updateRegistration(3, activityTotalSize);


                    if (activityTotalSize != null) {
                        // read activity.totalSize.get()
                        activityTotalSizeZ = activityTotalSize.get();
                    }
            }
            // Slot 2 and bit 0x4: residualSize, shown in fourthText.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (activity != null) {
                        // read activity.residualSize
                        activityResidualSize = activity.residualSize;
                    }
                    updateRegistration(2, activityResidualSize);


                    if (activityResidualSize != null) {
                        // read activity.residualSize.get()
                        activityResidualSizeZ = activityResidualSize.get();
                    }
            }
            // Slot 1 and bit 0x2: junkSize, shown in secondText.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (activity != null) {
                        // read activity.junkSize
                        activityJunkSize = activity.junkSize;
                    }
                    updateRegistration(1, activityJunkSize);


                    if (activityJunkSize != null) {
                        // read activity.junkSize.get()
                        activityJunkSizeZ = activityJunkSize.get();
                    }
            }
        }
        // Attached only on full invalidation; onClick reads this.activity when it fires, so later
        // setActivity calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.connectButton.setOnClickListener(this.clickListener);
        }
        // Each write uses the same mask as its read, so a view is written only in a pass that
        // loaded its string; otherwise its local would still be null.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, activityTotalSizeZ);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, activityJunkSizeZ);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, activityCacheSizeZ);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.fourthText, activityResidualSizeZ);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity.cacheSize
        flag 1 (0x2L): activity.junkSize
        flag 2 (0x4L): activity.residualSize
        flag 3 (0x8L): activity.totalSize
        flag 4 (0x10L): activity
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
