/*
 * Receives message strings; also defines status strings for connect, disconnect and service
 * destroy.
 */
package com.calderen.lib.imwebsocket.protocol;

public interface ReceiveHandler {
    String STATUS_CONNECT = "connect";
    String STATUS_DISCONNECT = "disconnect";
    String STATUS_SERVICE_DESTROY = "service_destory";
    void receive(String msg);
}
