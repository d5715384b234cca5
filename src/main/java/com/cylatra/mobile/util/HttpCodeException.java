/*
 * An ApiException that also carries an HTTP status code, fixed at construction, alongside the
 * usual message and cause forms.
 */
package com.cylatra.mobile.util;

public class HttpCodeException extends ApiException {
    private final int statusCode;

    public HttpCodeException(int statusCode) {
        super();
        this.statusCode = statusCode;
    }

    public HttpCodeException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpCodeException(int statusCode, String message, Throwable throwable) {
        super(message, throwable);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
