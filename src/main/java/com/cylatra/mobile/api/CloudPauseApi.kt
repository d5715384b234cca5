package com.cylatra.mobile.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylatra.mobile.api.models.CloudPauseSession
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Both URLs take the user id for their "%s".
 */
class CloudPauseApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    /**
     * The positions stored by the user's sessions, from a JSON array of sessions.
     */
    fun getCloudPauseData(url: String, userId: String?): Flowable<CloudPauseSession> = rxSingle {
        val body = client.fetch(Request.Builder().get().url(String.format(url, userId)).build()).string()
        gson.fromJson<List<CloudPauseSession>>(body, object : TypeToken<List<CloudPauseSession>>() {}.type)
    }.flattenAsFlowable { it }

    /**
     * Stores this session's position: the show and the moment (epoch seconds) being watched.
     */
    fun updateCloudPause(url: String, userId: String, channelId: String, teleId: Long, sessionKey: String, timestamp: Long): Completable =
            rxCompletable {
                val session = mapOf(
                        "userId" to userId,
                        "channelId" to channelId,
                        "teleId" to teleId,
                        "sessionKey" to sessionKey,
                        "programTimestamp" to timestamp)
                client.fetch(Request.Builder().post(gson.jsonBody(session)).url(String.format(url, userId)).build()).close()
            }
}
