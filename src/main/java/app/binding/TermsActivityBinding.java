/*
 * Keeps the terms screen in sync with its TermsActivity. setActivity stores it, sets bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the flags under the lock, reads the title
 * and body from the activity and writes them to the two text views. The back image's listener goes
 * through BindingClickListener to onClick, which reads the activity at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.TermsActivity;
import de.blinkt.openvpn.views.BackImageView;

/**
 * Binds the terms screen: titleText shows activity.getTitleText(), bodyText
 * activity.getBodyText(), and the back image calls activity.close(). Dirty bits: 0x1 activity, 0x2
 * full rebind.
 */
public class TermsActivityBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 keeps the binding pending until its first pass; invalidateAll in the constructor sets it
     * to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BackImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    private final View.OnClickListener clickHandler;
    // variables
    protected TermsActivity activity;

    public TermsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 backImage, 2 titleText, 3 bodyText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TermsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (BackImageView) bindings[1];
        this.backImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.bodyText = (TextView) bindings[3];
        this.bodyText.setTag(null);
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
            setActivity((TermsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable TermsActivity Activity) {
        this.activity = Activity;
        // Set under the lock that executeBindings uses, so a change made during a pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        TermsActivity activity = this.activity;
        // A tap before setActivity does nothing.
        if (activity != null) {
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
        java.lang.String activityTitleText = null;
        // The body is a Spanned and goes to setText as a CharSequence, so its spans are passed
        // along; the title is a plain String.
        android.text.Spanned activityBodyText = null;
        TermsActivity activity = this.activity;

        // 0x3 is activity or full rebind. With a null activity both texts are set to null, which
        // empties the views rather than leaving old text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity.getTitleText()
                    activityTitleText = activity.getTitleText();
                    // read activity.getBodyText()
                    activityBodyText = activity.getBodyText();
                }
        }
        // Attached only on a full rebind, since the listener reads the activity when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, activityTitleText);
            TextViewBindingAdapter.setText(this.bodyText, activityBodyText);
        }
    }
}
