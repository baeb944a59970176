/*
 * Keeps final references to a screen's root layout and its status, button, rating and duration
 * views, all assigned once in the constructor right after ViewDataBinding receives the binding
 * component, root view and local field count. Nothing is bound here: the protected activity field
 * stays null until a subclass stores one through the abstract setActivity, so code that reads it
 * must allow for null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseConnectedBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView statusImage;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.TextView statusText;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.TextView durationText;
    protected de.blinkt.openvpn.activities.ConnectedActivity activity;


    protected BaseConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.ImageView statusImage
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , android.widget.TextView statusText
        , android.widget.RatingBar ratingBar
        , android.widget.TextView durationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statusImage = statusImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.ratingBar = ratingBar;
        this.durationText = durationText;
    }

    public abstract void setActivity(de.blinkt.openvpn.activities.ConnectedActivity activity);
}
