/*
 * Gathers the views of the main screen, from the drawer and navigation view to the connect switch,
 * status texts, traffic counters and ad containers, into final public fields so callers reach them
 * without lookups. The single protected constructor forwards the binding component, root and local
 * field count to ViewDataBinding and then stores each view in the order given; a subclass resolves
 * the views and passes them in. Unlike the other base bindings beside it, no abstract setActivity
 * is declared, so the setter exists only in the subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMainBinding extends ViewDataBinding {
    public final android.widget.LinearLayout adWrapper;
    public final android.widget.LinearLayout background;
    public final android.widget.ImageView conNeptune;
    public final de.blinkt.openvpn.views.ConnectSwitch connectSwitch;
    public final android.widget.TextView connectionIp;
    public final android.widget.TextView connectionStatus;
    public final android.widget.ImageView connectionStatusIcon;
    public final android.widget.LinearLayout countryLayout;
    public final android.widget.ImageView disNeptune;
    public final android.widget.ImageView downloadImage;
    public final android.widget.ImageView sideImage;
    public final android.widget.LinearLayout leftLayout;
    /**
     * The activity is the only field the constructor does not set; it stays null until a subclass
     * setter stores it, and the subclass's click handlers and executeBindings skip their work
     * while it is null.
     */
    protected de.blinkt.openvpn.activities.MainActivity activity;
    public final android.widget.TextView connectionLabel;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final de.blinkt.openvpn.views.BackImageView backImage;
    public final com.google.android.material.navigation.NavigationView navView;
    public final android.widget.Button mainButton;
    public final android.widget.ImageView actionImage;
    public final android.widget.TextView statsBytesReceived;
    public final android.widget.TextView statsBytesSent;
    public final android.widget.ImageView statusCountrySmall;
    public final android.widget.TextView statusLabel;
    public final android.widget.TextView statusLabelConnected;
    public final android.widget.LinearLayout timerLayout;
    public final android.widget.RelativeLayout unityWrapper;
    public final android.widget.ImageView upImage;


    /**
     * Parameters are positional: a subclass must pass views in exactly this order, because many
     * neighbours share a type (LinearLayout, ImageView, TextView) and a swap would compile yet
     * bind the wrong view.
     */
    protected BaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adWrapper
        , android.widget.LinearLayout background
        , android.widget.ImageView conNeptune
        , de.blinkt.openvpn.views.ConnectSwitch connectSwitch
        , android.widget.TextView connectionIp
        , android.widget.TextView connectionStatus
        , android.widget.ImageView connectionStatusIcon
        , android.widget.LinearLayout countryLayout
        , android.widget.ImageView disNeptune
        , android.widget.ImageView downloadImage
        , android.widget.ImageView sideImage
        , android.widget.LinearLayout leftLayout
        , android.widget.TextView connectionLabel
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , de.blinkt.openvpn.views.BackImageView backImage
        , com.google.android.material.navigation.NavigationView navView
        , android.widget.Button mainButton
        , android.widget.ImageView actionImage
        , android.widget.TextView statsBytesReceived
        , android.widget.TextView statsBytesSent
        , android.widget.ImageView statusCountrySmall
        , android.widget.TextView statusLabel
        , android.widget.TextView statusLabelConnected
        , android.widget.LinearLayout timerLayout
        , android.widget.RelativeLayout unityWrapper
        , android.widget.ImageView upImage
    ) {
        // ViewDataBinding is initialised first; the view fields are final, so this constructor is
        // the only place they can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adWrapper = adWrapper;
        this.background = background;
        this.conNeptune = conNeptune;
        this.connectSwitch = connectSwitch;
        this.connectionIp = connectionIp;
        this.connectionStatus = connectionStatus;
        this.connectionStatusIcon = connectionStatusIcon;
        this.countryLayout = countryLayout;
        this.disNeptune = disNeptune;
        this.downloadImage = downloadImage;
        this.sideImage = sideImage;
        this.leftLayout = leftLayout;
        this.connectionLabel = connectionLabel;
        this.drawerLayout = drawerLayout;
        this.backImage = backImage;
        this.navView = navView;
        this.mainButton = mainButton;
        this.actionImage = actionImage;
        this.statsBytesReceived = statsBytesReceived;
        this.statsBytesSent = statsBytesSent;
        this.statusCountrySmall = statusCountrySmall;
        this.statusLabel = statusLabel;
        this.statusLabelConnected = statusLabelConnected;
        this.timerLayout = timerLayout;
        this.unityWrapper = unityWrapper;
        this.upImage = upImage;
    }
}
