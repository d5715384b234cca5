/*
 * Holds the shared OkHttp media type for JSON request bodies.
 */
package com.cylatra.mobile.api.util;

import okhttp3.MediaType;

public abstract class ContentTypes {

    public static final MediaType JSON = MediaType.parse("application/json");
}
