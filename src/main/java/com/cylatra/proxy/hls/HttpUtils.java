/*
 * Finds a free TCP port by binding a server socket to port 0 and reading the port the system
 * assigned. The socket is closed before returning. The method returns -1 if binding fails.
 */
package com.cylatra.proxy.hls;

import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;

final class HttpUtils {

    private static final String TAG = "HttpUtils";

    static int findFreePort() {
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0);
            return socket.getLocalPort();
        } catch (IOException e) {
            Log.w(TAG, e);
            return -1;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }
        }
    }

}
