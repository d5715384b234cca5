/*
 * Callback reporting bytes read so far, the total length and whether the transfer is done.
 */
package com.cylatra.mobile.api.util;

public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
