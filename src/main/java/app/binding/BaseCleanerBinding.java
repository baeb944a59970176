/*
 * Holds an ad wrapper layout and three nested panel bindings in final fields that the constructor
 * assigns once, after handing the binding component, root view and local field count to
 * ViewDataBinding. The activity reference is protected and left unset here; subclasses store it
 * through setActivity and read it when binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCleanerBinding extends ViewDataBinding {
    public final android.widget.LinearLayout adWrapper;
    public final app.binding.CleanerBinding panelOne;
    public final app.binding.AbstractCleanerBinding panelTwo;
    public final app.binding.AbstractCleanerContentBinding panelThree;
    protected de.blinkt.openvpn.activities.CleanerActivity activity;


    protected BaseCleanerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adWrapper
        , app.binding.CleanerBinding panelOne
        , app.binding.AbstractCleanerBinding panelTwo
        , app.binding.AbstractCleanerContentBinding panelThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adWrapper = adWrapper;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
    }

    public abstract void setActivity(de.blinkt.openvpn.activities.CleanerActivity activity);
}
