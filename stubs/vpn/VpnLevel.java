// Stand-in for the OpenVPN engine's connection levels (part of the engine stand-in: a tunnel is a
// device we don't rebuild). The levels the stand-in reports and the app reads.
package vpn;

public enum VpnLevel {
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED,
    LEVEL_WAITING_FOR_USER_INPUT
}
