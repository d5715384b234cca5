/*
 * Lets the favorites reply arrive in two shapes. A JSON array yields an empty FavoritesResponse, a
 * JSON object is mapped field by field, and any other shape throws.
 */
package com.cylatra.mobile.api.typeadapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.cylatra.mobile.api.models.FavoritesResponse;

import java.lang.reflect.Type;

public class FavoritesTypeAdapter implements JsonDeserializer<FavoritesResponse> {

    /**
     * A separate plain Gson maps the object case. Handing it back to the context would call this
     * same deserializer again if it is registered for FavoritesResponse, and recurse endlessly.
     */
    private final Gson gson = new Gson();

    @Override
    public FavoritesResponse deserialize(JsonElement json, Type typeOfT,
                                         JsonDeserializationContext context) {
        if (json.isJsonArray()) {
            return new FavoritesResponse();
        } else if (json.isJsonObject()) {
            return gson.fromJson(json, FavoritesResponse.class);
        } else {
            // Reached for primitives such as a bare string or number. The message names the
            // element's class, for example JsonPrimitive.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }
    }
}
