/*
 * Binds the cooler screen, whose root includes three sub-layouts with their own bindings, and
 * shows one of them by the activity's state value. Dirty bits 0x1, 0x2 and 0x4 mark changes in the
 * included bindings, 0x8 the observed state, 0x10 a new activity and 0x20 a full rebind.
 * executeBindings reads the state, registers it so later set() calls return through
 * onChangeStatus, sets the three visibilities, hands the activity to the included bindings and
 * then runs their pending bindings. The back view's only listener calls cancel on the activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import de.blinkt.openvpn.activities.CoolerActivity;
import de.blinkt.openvpn.views.BackImageView;
import dev.darwinsoft.marsvpn.R;

public class CoolerActivityBindingImpl extends CoolerActivityBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root in slot 0 includes three layouts whose bindings land in slots 2, 3 and 4; slot 1 is
    // the back view and slot 5 the ad wrapper, hence the size 6 given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"cooler_activity_1", "cooler_activity_2", "cooler_activity_3"}, new int[] {2, 3, 4}, new int[] {R.layout.cooler_activity_1, R.layout.cooler_activity_2, R.layout.cooler_activity_3});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adWrapper, 5);
  }

  private final View.OnClickListener mCallback1;

  private final LinearLayout mboundView0;

  private final BackImageView mboundView1;

  private long mDirtyFlags = -1L;

  public CoolerActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CoolerActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 4: ids 0 to 2 are the included bindings and id 3 is the state observable,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[5]
        , (CoolerBaseBinding) bindings[2]
        , (CoolerAnimBaseBinding) bindings[3]
        , (CoolerRootBinding) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (BackImageView) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.cooler1);
    setContainedBinding(this.cooler2);
    setContainedBinding(this.cooler3);
    setRootTag(root);
    // listeners
    this.mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Pending if this binding has dirty bits or any included binding still has pending work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (cooler1.hasPendingBindings()) {
      return true;
    }
    if (cooler2.hasPendingBindings()) {
      return true;
    }
    if (cooler3.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Sets only 0x20 and invalidates the three included bindings as well, so one full pass refreshes
   * the whole tree.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 32L;
    }
    cooler1.invalidateAll();
    cooler2.invalidateAll();
    cooler3.invalidateAll();
    requestRebind();
  }

  /**
   * Dispatches by the local field id given at registration. Each handler marks its own bit only
   * for fieldId 0 and returns false for other field ids, so those changes request no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCooler1((CoolerBaseBinding) object, fieldId);
      case 1 :
        return onChangeCooler2((CoolerAnimBaseBinding) object, fieldId);
      case 2 :
        return onChangeCooler3((CoolerRootBinding) object, fieldId);
      case 3 :
        return onChangeStatus((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStatus(ObservableInt Status, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCooler1(CoolerBaseBinding Cooler1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCooler2(CoolerAnimBaseBinding Cooler2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCooler3(CoolerRootBinding Cooler3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setActivity((CoolerActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x10, which falls in both masks 0x38 and 0x30, so the next pass rereads the state and
   * passes the activity to the included bindings.
   */
  @Override
  public void setActivity(CoolerActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Ignores sourceId because the back view holds the only listener; with no activity the click
   * does nothing.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // activity
    CoolerActivity activity = this.mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;

    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {

      activity.cancel();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // activity.state
    ObservableInt status = null;
    // animState == 2
    boolean animStateInt2 = false;
    // animState
    int animState = 0;
    // animState == 1
    boolean animStateInt1 = false;
    // animState == 1 ? 0 : 8
    int animStateInt1View08 = 0;
    // animState == 2 ? 0 : 8
    int animStateInt2View08 = 0;
    // animState == 0
    boolean animStateInt0 = false;
    // animState == 0 ? 0 : 8
    int animStateInt0View08 = 0;
    // activity
    CoolerActivity activity = mActivity;

    // Mask 0x38 is state, activity or full rebind. With no activity or no state, animState stays
    // 0, so the first included layout is the one shown.
    if ((dirtyFlags & 0x38L) != 0) {

        // activity.state
        status = null;
        if (activity != null) {
          // read activity.state
          status = activity.state;
        }
        // Registers the state as local field 3, replacing any observable registered there before,
        // so a later set() on it reaches onChangeStatus.
        updateRegistration(3, status);

        if (status != null) {
          // read activity.state.get()
          animState = status.get();
        }
        // animState == 2
        animStateInt2 = (animState) == (2);
        // animState == 1
        animStateInt1 = (animState) == (1);
        // animState == 0
        animStateInt0 = (animState) == (0);
        if ((dirtyFlags & 0x38L) != 0) {
          if (animStateInt2) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x38L) != 0) {
          if (animStateInt1) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
        if ((dirtyFlags & 0x38L) != 0) {
          if (animStateInt0) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }

        // animState == 1 ? 0 : 8
        animStateInt1View08 = ((animStateInt1) ? (0) : (8));
        // animState == 2 ? 0 : 8
        animStateInt2View08 = ((animStateInt2) ? (0) : (8));
        // animState == 0 ? 0 : 8
        animStateInt0View08 = ((animStateInt0) ? (0) : (8));
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
        // api target 1

        this.mboundView1.setOnClickListener(this.mCallback1);
    }
    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one included layout shows for
    // state 0, 1 or 2. Example: state 1 gives 8, 0, 8; state 5 hides all three.
    if ((dirtyFlags & 0x38L) != 0) {
        // api target 1

        this.cooler1.getRoot().setVisibility(animStateInt0View08);
        this.cooler2.getRoot().setVisibility(animStateInt1View08);
        this.cooler3.getRoot().setVisibility(animStateInt2View08);
    }
    // Mask 0x30 is activity or full rebind; a state change alone does not resend the activity.
    if ((dirtyFlags & 0x30L) != 0) {
        // api target 1

        this.cooler1.setActivity(activity);
        this.cooler2.setActivity(activity);
        this.cooler3.setActivity(activity);
    }
    // Runs the included bindings' pending work in this same pass, after they have received the
    // activity.
    ViewDataBinding.executeBindingsOn(cooler1);
    ViewDataBinding.executeBindingsOn(cooler2);
    ViewDataBinding.executeBindingsOn(cooler3);
  }
}
