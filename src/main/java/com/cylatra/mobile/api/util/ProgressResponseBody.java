/*
 * Wraps an OkHttp response body so reading it also drives a progress callback: type and length
 * pass straight through, and source() hands out one buffered source whose reads go through a
 * counting ForwardingSource that calls the listener on the reading thread.
 */
package com.cylatra.mobile.api.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Hands the wrapped body on unchanged and reports the bytes read so far to the listener on every
 * read; the read that hits the end reports done.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and kept, so every caller reads through the same buffer and the running total
        // is never restarted.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A read of -1 means end of stream and adds nothing; e.g. reads of 8192, 8192
                    // and 1000 bytes then -1 report 8192, 16384, 17384 and finally 17384 with done
                    // true.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
