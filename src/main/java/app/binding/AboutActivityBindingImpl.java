/*
 * Binds the about screen: mapBindings collects ten views, the constructor clears their tags and
 * wires six click listeners that report back through onClick, and invalidateAll schedules the
 * first executeBindings. Dirty bit 0x1 marks a new activity and 0x2 a full rebind; executeBindings
 * takes and clears these flags under the lock, sets the info text when either bit is set, and
 * attaches the click listeners only on a full rebind. Clicks go to whatever activity is stored
 * when the click happens, so with a null activity they do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import de.blinkt.openvpn.activities.AboutActivity;
import de.blinkt.openvpn.views.BackImageView;
import dev.darwinsoft.marsvpn.R;

public class AboutActivityBindingImpl extends AboutActivityBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no bound expressions go in slots 8 and 9 of the array mapBindings
    // fills; slots 0 to 7 hold the bound views, so the constructor asks for an array of size 10.
    sViewsWithIds.put(R.id.country_layout, 8);
    sViewsWithIds.put(R.id.relflag, 9);
  }

  private final View.OnClickListener mCallback6;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final LinearLayout mboundView0;

  private final BackImageView mboundView1;

  private final ImageView mboundView2;

  private final ImageView mboundView3;

  private final ImageView mboundView4;

  private final TextView mboundView5;

  private final RelativeLayout mboundView6;

  private final RelativeLayout mboundView7;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * the first pass.
   */
  private long mDirtyFlags = -1L;

  public AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: this binding registers no observables, which is why onFieldChange
    // returns false unconditionally.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (BackImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (RelativeLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (RelativeLayout) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback6 = new BindingClickListener(this, 6);
    this.mCallback4 = new BindingClickListener(this, 4);
    this.mCallback5 = new BindingClickListener(this, 5);
    this.mCallback2 = new BindingClickListener(this, 2);
    this.mCallback3 = new BindingClickListener(this, 3);
    this.mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of ORing them, dropping a pending 0x1; because 0x2 alone also
      // refreshes the text, nothing is lost.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the activity; any other id returns false so the caller knows this layout
    // has no such variable.
    if (1 == variableId) {
      setActivity((AboutActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(AboutActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * The activity is read when the click arrives, so a click before setActivity, or after setting
   * null, does nothing. Example: the image in slot 3 carries id 3 and calls onSecondIconClicked.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // activity
    AboutActivity activity = this.mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;

    switch(sourceId) {
      case 1: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

          activity.onBackClicked();
        }
        break;
      }
      case 6: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

          activity.onSecondRowClicked();
        }
        break;
      }
      case 4: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

          activity.onThirdIconClicked();
        }
        break;
      }
      case 2: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

          activity.onFirstIconClicked();
        }
        break;
      }
      case 5: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

          activity.onFirstRowClicked();
        }
        break;
      }
      case 3: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

          activity.onSecondIconClicked();
        }
        break;
      }
    }
  }

  /**
   * Copies and clears the flags under the lock so a change arriving during the pass schedules a
   * new pass. Example: after setActivity alone the flags are 0x1, so the text updates but
   * listeners are not reattached; after invalidateAll they are 0x2 and both happen.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // activity.getInfoText()
    String activityInfoText = null;
    // activity
    AboutActivity activity = mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;

    activityJavaLangObjectNull = (activity) != (null);
    // The text is refreshed on an activity change or full rebind; without an activity, null is
    // passed to TextViewBindingAdapter.setText.
    if ((dirtyFlags & 0x3L) != 0) {
        if(activityJavaLangObjectNull){
            // read activity.getInfoText()
            activityInfoText = activity.getInfoText();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.mboundView5, activityInfoText);
    }
    // The listeners depend on no variable, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
        // api target 1

        this.mboundView1.setOnClickListener(this.mCallback1);
        this.mboundView2.setOnClickListener(this.mCallback2);
        this.mboundView3.setOnClickListener(this.mCallback3);
        this.mboundView4.setOnClickListener(this.mCallback4);
        this.mboundView6.setOnClickListener(this.mCallback5);
        this.mboundView7.setOnClickListener(this.mCallback6);
    }
  }
}
