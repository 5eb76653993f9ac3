/*
 * Callback contract for received message text and connect, disconnect and service-destroy events.
 */
package com.calderen.lib.imwebsocket.listener;

public interface NetworkListener {
    void msgCallback(String msg);

    void disconnect();
    void connect();
    void serviceDestroy();
}
