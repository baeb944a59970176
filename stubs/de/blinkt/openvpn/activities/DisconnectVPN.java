// Stand-in for the OpenVPN engine's disconnect screen: ends the tunnel at once (reports
// "No process running.", so no VPN is active) and closes.
package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.os.Bundle;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.VpnStatus;
import vpn.VpnLevel;

public class DisconnectVPN extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ends the tunnel at once, unlike the engine's screen, which first asks to confirm.
        LaunchVPN.cancelPendingStates();
        VpnStatus.updateStateString("NOPROCESS", "No process running.", 0, VpnLevel.LEVEL_NOTCONNECTED);
        finish();
    }
}
