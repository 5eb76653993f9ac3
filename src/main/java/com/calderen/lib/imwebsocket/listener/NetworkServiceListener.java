/*
 * Callback contract notified when the service starts and when it stops.
 */
package com.calderen.lib.imwebsocket.listener;

public interface NetworkServiceListener {
    void serviceOnStar();
    void serviceOnStop();
}
