/*
 * Keeps one language row in sync with its screen. setActivity and setLanguage store a variable,
 * set its dirty bit and ask for a rebind. executeBindings later takes and clears all the bits
 * under the lock, then pushes the name, colour and check visibility into the views. A tap on the
 * row goes through BindingClickListener to onClick, which reads the fields at tap time rather than
 * values captured at bind time. setVariable lets layout code set the same two variables by id, 1
 * and 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.LanguageActivity;
import model.Language;

/**
 * Binds a language row: nameText shows language.name in activity.getTextColor(language), the check
 * image follows activity.getCheckVisibility(language), and a tap on the row calls
 * activity.onLanguageSelected(language). Dirty bits: 0x1 activity, 0x2 language, 0x4 full rebind.
 */
public class ItemLanguageBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as -1, every bit set, so the binding counts as pending until its first pass; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView checkImage;
    /**
     * Built with source id 1, the only id this binding uses, so onClick never checks sourceId.
     */
    private final View.OnClickListener clickHandler;
    // variables
    protected LanguageActivity activity;
    protected Language language;

    public ItemLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 nameText, 2 checkImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // setTag(null) clears the tag each view carried so mapBindings could find it; setRootTag
        // then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.checkImage = (ImageView) bindings[2];
        this.checkImage.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new BindingClickListener(this, 1);
        // The 0x4 bit set here is the only case in which executeBindings attaches clickHandler to
        // the row.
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
            dirtyFlags = 0x4L;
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
            setActivity((LanguageActivity) variable);
        }
        else if (2 == variableId) {
            setLanguage((Language) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable LanguageActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags, so a
            // change made while a pass runs is kept for the next one.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    public void setLanguage(@Nullable Language Language) {
        this.language = Language;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        LanguageActivity activity = this.activity;
        Language language = this.language;
        // A tap before both are set does nothing.
        if (activity != null && language != null) {
            activity.onLanguageSelected(language);
        }
    }
    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags taken and zeroed under the lock; bits set after the
        // copy stay in the field for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String languageName = null;
        int activityTextColor = 0;
        int activityCheckVisibility = 0;
        LanguageActivity activity = this.activity;
        Language language = this.language;

        // 0x7 is any of activity 0x1, language 0x2 or full rebind 0x4. With language set but
        // activity still null, the name shows while the colour stays 0, fully transparent, and the
        // visibility stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                if (language != null) {
                    // read language.name
                    languageName = language.name;
                }
                if (activity != null && language != null) {
                    // read activity.getTextColor(language)
                    activityTextColor = activity.getTextColor(language);
                    // read activity.getCheckVisibility(language)
                    activityCheckVisibility = activity.getCheckVisibility(language);
                }
        }
        // Attached only on a full rebind: the listener reads the variables at click time, so a new
        // activity or language needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, languageName);
            this.nameText.setTextColor(activityTextColor);
            this.checkImage.setVisibility(activityCheckVisibility);
        }
    }
}
