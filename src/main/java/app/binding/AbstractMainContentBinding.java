/*
 * Base type for the main content binding. It exposes the screen's views as final public fields and
 * keeps a settable MainActivity for the implementation to read. MainContentBinding supplies the
 * views from its mapped bindings array and implements setActivity. MainActivityBinding holds an
 * instance through this type and forwards its own activity to it. Callers can reach any view
 * directly, but only the implementation decides which views get click listeners or text.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import de.blinkt.openvpn.activities.MainActivity;
import de.blinkt.openvpn.views.BackImageView;
import de.blinkt.openvpn.views.ConnectSwitch;
import de.blinkt.openvpn.views.stars.AnimatedStarsView;

public abstract class AbstractMainContentBinding extends ViewDataBinding {

    /**
     * Every view is already resolved when this runs, because the subclass passes each one from its
     * bindings array in this fixed parameter order. Adding a view means changing this signature,
     * the field list and the subclass call together.
     */
    protected AbstractMainContentBinding(Object _bindingComponent, View root, int localFieldCount
                                 , LinearLayout adWrapper
                                 , LinearLayout backgroundLayout
                                 , ImageView conNeptune
                                 , ConnectSwitch connectSwitch
                                 , LinearLayout connectStatusLayout
                                 , TextView connectionIp
                                 , TextView connectionStatus
                                 , ImageView connectionStatusIcon
                                 , ImageView disNeptune
                                 , ImageView downloadImage
                                 , RelativeLayout footer
                                 , ImageView ipInfo
                                 , LinearLayout ipLayout
                                 , TextView ipText
                                 , DrawerLayout mainView
                                 , BackImageView menuButton
                                 , NavigationView navView
                                 , Button speedTestButton
                                 , ImageView logoImage
                                 , AnimatedStarsView stars
                                 , TextView statsBytesReceived
                                 , TextView statsBytesSent
                                 , ImageView statusCountry
                                 , TextView statusLabelConnected
                                 , LinearLayout timerLayout
                                 , ImageView upImage
                                ) {
        super(_bindingComponent, root, localFieldCount);
        this.adWrapper = adWrapper;
        this.backgroundLayout = backgroundLayout;
        this.conNeptune = conNeptune;
        this.connectSwitch = connectSwitch;
        this.connectStatusLayout = connectStatusLayout;
        this.connectionIp = connectionIp;
        this.connectionStatus = connectionStatus;
        this.connectionStatusIcon = connectionStatusIcon;
        this.disNeptune = disNeptune;
        this.downloadImage = downloadImage;
        this.footer = footer;
        this.ipInfo = ipInfo;
        this.ipLayout = ipLayout;
        this.ipText = ipText;
        this.mainView = mainView;
        this.menuButton = menuButton;
        this.navView = navView;
        this.speedTestButton = speedTestButton;
        this.logoImage = logoImage;
        this.stars = stars;
        this.statsBytesReceived = statsBytesReceived;
        this.statsBytesSent = statsBytesSent;
        this.statusCountry = statusCountry;
        this.statusLabelConnected = statusLabelConnected;
        this.timerLayout = timerLayout;
        this.upImage = upImage;
    }

    /**
     * This is assigned only through the implementation's setActivity. MainContentBinding reads it
     * during executeBindings and again at click time, and it skips the action when the value is
     * null.
     */
    protected MainActivity activity;
    public final LinearLayout adWrapper;
    public final LinearLayout backgroundLayout;
    public final ImageView conNeptune;
    /**
     * MainContentBinding attaches a listener here that calls onConnectClicked, the same action
     * that speedTestButton and the connect area trigger.
     */
    public final ConnectSwitch connectSwitch;
    public final LinearLayout connectStatusLayout;
    public final TextView connectionIp;
    public final TextView connectionStatus;
    public final ImageView connectionStatusIcon;
    public final ImageView disNeptune;
    public final ImageView downloadImage;
    public final RelativeLayout footer;
    public final ImageView ipInfo;
    public final LinearLayout ipLayout;
    /**
     * MainContentBinding writes the result of getAppVersionName() into this view.
     */
    public final TextView ipText;
    /**
     * This is the layout root, taken from bindings index 0 in MainContentBinding.
     */
    public final DrawerLayout mainView;
    public final BackImageView menuButton;
    public final NavigationView navView;
    public final Button speedTestButton;
    public final ImageView logoImage;
    public final AnimatedStarsView stars;
    public final TextView statsBytesReceived;
    public final TextView statsBytesSent;
    public final ImageView statusCountry;
    public final TextView statusLabelConnected;
    public final LinearLayout timerLayout;
    public final ImageView upImage;

    /**
     * Implementations store the argument in activity and schedule a rebind. MainActivityBinding
     * calls this only when its own activity changes or on a full rebind.
     */
    public abstract void setActivity(@Nullable MainActivity MainActivity);

}
