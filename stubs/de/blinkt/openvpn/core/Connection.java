// Stand-in for the OpenVPN engine's server connection entry (one "remote HOST PORT" line of a
// profile). Part of the engine stand-in.
package de.blinkt.openvpn.core;

public class Connection {
    public String mServerName;
    public String mServerPort;

    public Connection(String serverName, String serverPort) {
        mServerName = serverName;
        mServerPort = serverPort;
    }
}
