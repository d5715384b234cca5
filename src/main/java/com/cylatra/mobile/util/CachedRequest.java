package com.cylatra.mobile.util;

import io.reactivex.Single;

/**
 * Replays the last result of the request for cacheTimeMillis; a subscription after that runs the
 * request again. Errors are not cached.
 */
public class CachedRequest<T> {

    private final Single<T> request;
    private final long cacheTimeMillis;
    private T value;
    private long valueTimestamp;

    public CachedRequest(Single<T> request, long cacheTimeMillis) {
        this.request = request;
        this.cacheTimeMillis = cacheTimeMillis;
    }

    public Single<T> getCachedObservable() {
        return Single.defer(() -> value != null && System.currentTimeMillis() - valueTimestamp < cacheTimeMillis
                ? Single.just(value)
                : request.doOnSuccess(result -> {
                    value = result;
                    valueTimestamp = System.currentTimeMillis();
                }));
    }
}
