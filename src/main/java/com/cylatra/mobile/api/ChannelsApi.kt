package com.cylatra.mobile.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Pair
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylatra.mobile.api.models.SpritesheetSpec
import com.cylatra.mobile.api.models.TvChannelListResponse
import com.cylatra.mobile.models.VodChannel
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request

class ChannelsApi(private val client: OkHttpClient, private val gson: Gson) : BaseApi() {

    fun getTvChannelList(url: String): Single<TvChannelListResponse> = rxSingle {
        gson.fromJson(get(url), TvChannelListResponse::class.java)
    }

    fun getVodChannel(url: String): Single<VodChannel> = rxSingle {
        gson.fromJson(get(url), VodChannel::class.java)
    }

    /**
     * One (channel id, logo) pair per sprite of the sheet. The id is the sprite's file name without
     * its extension; the logo is the sprite's frame cut from the sheet, as a PNG data URL.
     */
    fun getChannelLogos(specUrl: String, spriteSheetUrl: String): Flowable<Pair<String, String>> = rxSingle {
        val spec = gson.fromJson(get(specUrl), SpritesheetSpec::class.java)
        val sheetBytes = client.fetch(Request.Builder().get().url(spriteSheetUrl).build()).bytes()
        val sheet = BitmapFactory.decodeByteArray(sheetBytes, 0, sheetBytes.size)
        spec.sprites.map { sprite ->
            val frame = sprite.frame
            val png = ByteArrayOutputStream()
            Bitmap.createBitmap(sheet, frame.x, frame.y, frame.width, frame.height)
                    .compress(Bitmap.CompressFormat.PNG, 100, png)
            Pair(sprite.filename.substringBeforeLast('.'),
                    "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        }
    }.flattenAsFlowable { it }

    /**
     * Viewer numbers by channel id, from a JSON object {"<channel id>": number, ...}.
     */
    fun getAudienceData(url: String): Flowable<Pair<String, Double>> = rxSingle {
        gson.fromJson<Map<String, Double>>(get(url), object : TypeToken<Map<String, Double>>() {}.type)
                .map { Pair(it.key, it.value) }
    }.flattenAsFlowable { it }

    /**
     * Like counts by channel id, from a JSON object {"<channel id>": count, ...}.
     */
    fun getMostLikedData(url: String): Flowable<Pair<String, Int>> = rxSingle {
        gson.fromJson<Map<String, Int>>(get(url), object : TypeToken<Map<String, Int>>() {}.type)
                .map { Pair(it.key, it.value) }
    }.flattenAsFlowable { it }

    private suspend fun get(url: String): String = client.fetch(Request.Builder().get().url(url).build()).string()
}
