// Stand-in for the OpenVPN engine's server connection entry (the host of one "remote" line of a
// profile). Part of the engine stand-in.
package de.blinkt.openvpn.core;

public class Connection {
    public String mServerName;

    public Connection(String serverName) {
        mServerName = serverName;
    }
}
