package com.cylatra.mobile.util;

/**
 * A server answer the app cannot use, e.g. a 2xx reply whose payload reports failure.
 */
public class ApiException extends Exception {

    public ApiException() {
        super();
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
