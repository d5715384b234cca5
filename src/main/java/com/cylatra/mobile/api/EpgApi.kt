package com.cylatra.mobile.api

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.cylatra.mobile.api.models.protobuf.WDataEntities
import com.cylatra.mobile.api.models.protobuf.WFileFormat
import com.cylatra.mobile.util.ApiException
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.security.MessageDigest
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.ByteString.Companion.toByteString

/**
 * Reads the binary EPG files. A file is a length-delimited DataFileHeader followed by
 * length-delimited payload messages; md5_hashes holds the hex MD5 of each payload message in order.
 * An EPG data file holds its shows (then images), an aux data file its channel groups, then its
 * categories (then images), as counted by the header_data.
 */
class EpgApi(private val client: OkHttpClient) : BaseApi() {

    /**
     * The shows of one day ("yyyy/MM/dd") for one channel group id or "allchannellite". The URL
     * takes the day, then the channel, for its two "%s".
     */
    fun getShows(url: String, day: String, channel: String): Flowable<WDataEntities.Show> = rxSingle {
        shows(String.format(url, day, channel))
    }.flattenAsFlowable { it }

    /**
     * The show with the TELE id, filled into the URL's "%s"; empty when the file has no show.
     */
    fun getShow(url: String, teleId: Long): Maybe<WDataEntities.Show> = rxMaybe {
        shows(String.format(url, teleId.toString())).firstOrNull()
    }

    fun getChannelData(url: String): Flowable<WDataEntities.ChannelGroup> = rxSingle {
        val (header, payload) = read(url)
        val counts = WFileFormat.AuxDataFileHeader.parseFrom(header.headerData)
        payload.take(counts.channelGroupsCount).map { WDataEntities.ChannelGroup.parseFrom(it) }
    }.flattenAsFlowable { it }

    fun getCategories(url: String): Flowable<WDataEntities.Category> = rxSingle {
        val (header, payload) = read(url)
        val counts = WFileFormat.AuxDataFileHeader.parseFrom(header.headerData)
        payload.drop(counts.channelGroupsCount).take(counts.categoriesCount).map { WDataEntities.Category.parseFrom(it) }
    }.flattenAsFlowable { it }

    private suspend fun shows(url: String): List<WDataEntities.Show> {
        val (header, payload) = read(url)
        val counts = WFileFormat.EPGDataFileHeader.parseFrom(header.headerData)
        return payload.take(counts.showsCount).map { WDataEntities.Show.parseFrom(it) }
    }

    private suspend fun read(url: String): kotlin.Pair<WFileFormat.DataFileHeader, List<ByteString>> {
        val input = CodedInputStream.newInstance(client.fetch(Request.Builder().get().url(url).build()).bytes())
        val header = WFileFormat.DataFileHeader.parseFrom(input.readBytes())
        val payload = mutableListOf<ByteString>()
        while (!input.isAtEnd) {
            val message = input.readBytes()
            val md5 = MessageDigest.getInstance("MD5").digest(message.toByteArray()).toByteString().hex()
            if (md5 != header.getMd5Hashes(payload.size)) {
                throw ApiException("MD5 mismatch in message ${payload.size} of $url")
            }
            payload.add(message)
        }
        return header to payload
    }
}
