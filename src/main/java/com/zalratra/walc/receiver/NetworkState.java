/*
 * Event value posted on the bus, holding one fixed flag for whether a network connection was
 * found.
 */
package com.zalratra.walc.receiver;

public class NetworkState {
    private final boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public NetworkState(boolean connected) {
        this.connected = connected;
    }
}
