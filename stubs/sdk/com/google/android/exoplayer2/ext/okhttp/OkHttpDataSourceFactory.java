// Replacement for ExoPlayer's OkHttp extension factory (not served): makes OkHttpDataSources.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import okhttp3.Call;

public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {

    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        // No CacheControl or transfer listener reaches the source, unlike the SDK factory's other
        // constructors.
        return new OkHttpDataSource(callFactory, userAgent, defaultRequestProperties);
    }
}
