/*
 * Reads a user's favorites and likes, and changes them. Four public methods share one private
 * update, which posts a JSON body naming the kind of change and the show. Reads are parsed with a
 * Gson copy that carries FavoritesTypeAdapter.
 */
package com.cylatra.mobile.api

import com.google.gson.Gson
import com.cylatra.mobile.api.models.FavoritesResponse
import com.cylatra.mobile.api.typeadapters.FavoritesTypeAdapter
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Favorites and likes of a user. Both URLs take the user id for their "%s"; one update URL serves
 * all four changes, told apart by "type" and "action" in the body.
 */
class FavoritesApi(private val client: OkHttpClient, gson: Gson) : BaseApi() {

    /**
     * newBuilder copies the injected Gson's settings, so registering the adapter here leaves the
     * shared instance unchanged.
     */
    private val gson = gson.newBuilder().registerTypeAdapter(FavoritesResponse::class.java, FavoritesTypeAdapter()).create()

    fun getFavorites(url: String, userId: String): Single<FavoritesResponse> = rxSingle {
        val body = client.fetch(Request.Builder().get().url(String.format(url, userId)).build()).string()
        gson.fromJson(body, FavoritesResponse::class.java)
    }

    /**
     * Each wrapper only picks the type and action pair. For example, removeLike sends type "like"
     * with action "remove".
     */
    fun addFavorite(url: String, userId: String, teleId: Long): Completable = update(url, userId, teleId, "favorite", "add")

    fun removeFavorite(url: String, userId: String, teleId: Long): Completable = update(url, userId, teleId, "favorite", "remove")

    fun addLike(url: String, userId: String, teleId: Long): Completable = update(url, userId, teleId, "like", "add")

    fun removeLike(url: String, userId: String, teleId: Long): Completable = update(url, userId, teleId, "like", "remove")

    private fun update(url: String, userId: String, teleId: Long, type: String, action: String): Completable = rxCompletable {
        // For example, addFavorite with teleId 123 posts
        // {"tele_id":123,"type":"favorite","action":"add"}. mapOf keeps this key order.
        val body = gson.jsonBody(mapOf("tele_id" to teleId, "type" to type, "action" to action))
        // Only the status matters, so the body is closed unread. A non-2xx status fails the
        // Completable.
        client.fetch(Request.Builder().post(body).url(String.format(url, userId)).build()).close()
    }
}
