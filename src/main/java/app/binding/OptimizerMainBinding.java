/*
 * Holds a root LinearLayout, three nested bindings and an OptimizerActivity; a subclass implements
 * setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.OptimizerActivity;

public abstract class OptimizerMainBinding extends ViewDataBinding {
    public final OptimizerAnimBinding animBinding;
    public final OptimizerBaseBinding baseBinding;
    /**
     * Typed as BaseOptimizerBinding, a separate type from the OptimizerBaseBinding held in
     * baseBinding.
     */
    public final BaseOptimizerBinding topBinding;
    protected OptimizerActivity activity;
    public final LinearLayout rootLayout;

    /**
     * The argument order differs from the field order: layout, then top, anim and base, each
     * stored once in a final field.
     */
    protected OptimizerMainBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout, BaseOptimizerBinding top, OptimizerAnimBinding anim, OptimizerBaseBinding base) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = layout;
        this.topBinding = top;
        this.animBinding = anim;
        this.baseBinding = base;
    }

    public abstract void setActivity(OptimizerActivity Activity);
}
