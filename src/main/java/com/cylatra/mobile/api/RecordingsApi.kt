package com.cylatra.mobile.api

import androidx.core.util.Pair
import com.google.gson.Gson
import com.cylatra.mobile.api.models.recordings.DownloadRecordingResponse
import com.cylatra.mobile.api.models.recordings.PlayRecordingResponse
import com.cylatra.mobile.api.models.recordings.RecordingListResponse
import com.cylatra.mobile.util.ApiException
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Every call carries the session in its header. The URLs take the user id, then the recording
 * id, for their "%s"; the play URL has $USER_ID$ and $ID$ instead.
 */
class RecordingsApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    fun getRecordings(url: String, session: String, userId: String): Single<RecordingListResponse> = rxSingle {
        val body = client.fetch(request(String.format(url, userId), session).get().build()).string()
        gson.fromJson(body, RecordingListResponse::class.java)
    }

    fun addRecording(url: String, session: String, userId: String, teleId: Long, recurring: Boolean): Completable =
            send(String.format(url, userId), session, "POST", mapOf("tele_id" to teleId, "recurring" to recurring))

    fun removeRecording(url: String, session: String, userId: String, recordingId: Long): Completable =
            send(String.format(url, userId, recordingId.toString()), session, "DELETE", null)

    fun updatePlaybackPosition(url: String, session: String, userId: String, recordingId: Long, positionSeconds: Long): Completable =
            send(String.format(url, userId, recordingId.toString()), session, "PUT", mapOf("progress_seconds" to positionSeconds))

    /**
     * The stream URL of a recording; a reply with success false or no URL fails with ApiException.
     */
    fun getPlayUrl(url: String, session: String, userId: String, recordingId: Long): Single<String> = rxSingle {
        val playUrl = url.replace("\$USER_ID\$", userId).replace("\$ID\$", recordingId.toString())
        val response = gson.fromJson(client.fetch(request(playUrl, session).get().build()).string(), PlayRecordingResponse::class.java)
        if (!response.isSuccess || response.urls.isEmpty()) {
            throw ApiException(response.message)
        }
        response.urls[0].url
    }

    /**
     * The file URL of a recording, paired with the session header value that its download needs.
     * 412 (HttpCodeException) means the file is not ready yet.
     */
    fun getDownloadUrl(url: String, session: String, userId: String, recordingId: Long): Single<Pair<String, String>> = rxSingle {
        val req = request(String.format(url, userId, recordingId.toString()), session).get().build()
        val response = gson.fromJson(client.fetch(req).string(), DownloadRecordingResponse::class.java)
        if (!response.isSuccess || response.urls.isEmpty()) {
            throw ApiException(response.message)
        }
        Pair(response.urls[0].url, session)
    }

    private fun request(url: String, session: String) = Request.Builder().url(url).header(SESSION_HEADER, session)

    private fun send(url: String, session: String, method: String, body: Any?): Completable = rxCompletable {
        val requestBody: RequestBody? = body?.let { gson.jsonBody(it) }
        client.fetch(request(url, session).method(method, requestBody).build()).close()
    }
}
