package com.cylatra.backend;

import com.cylatra.mobile.api.models.protobuf.WDataEntities;
import com.cylatra.mobile.api.models.protobuf.WFileFormat;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * EPG files in the app's format: a length-delimited DataFileHeader (type, header_data, one hex MD5
 * per payload message) followed by the length-delimited payload messages.
 */
final class Epg {

    static final int AUX_VERSION = 3;

    /** An EPG data file: the shows, no images. */
    static byte[] shows(List<Programme.Show> shows) {
        List<MessageLite> payload = new ArrayList<>();
        for (Programme.Show show : shows) {
            WDataEntities.Show.Builder b = WDataEntities.Show.newBuilder()
                    .setId(show.id)
                    .setChannelId(show.channel.epgId)
                    .setStartUtc(show.start)
                    .setEndUtc(show.end)
                    .setTitle(show.title)
                    .setDescription(show.description)
                    .addImageIds(show.imageId)
                    .setTeleUri(show.teleId)
                    .setCategoryId(show.categoryId);
            if (!show.subtitle.isEmpty()) b.setSubtitle(show.subtitle);
            if (show.predecessor != 0) b.setPredecessorId(show.predecessor);
            if (show.successor != 0) b.setSuccessorId(show.successor);
            if (show.tip) b.setTeleTipp(true);
            payload.add(b.build());
        }
        return file(WFileFormat.DataFileHeader.Type.EPGData, WFileFormat.EPGDataFileHeader.newBuilder()
                .setRequiredAuxDataVersion(AUX_VERSION).setShowsCount(payload.size()).setImagesCount(0).build(), payload);
    }

    /**
     * The aux data file: one channel group per TV channel (its EPG channel and an HD variant with
     * the same file_uri, the channel id), then the categories, no images.
     */
    static byte[] aux(Programme programme) {
        List<MessageLite> payload = new ArrayList<>();
        for (Programme.Channel channel : programme.channels) {
            payload.add(WDataEntities.ChannelGroup.newBuilder()
                    .addTvChannels(WDataEntities.TVChannel.newBuilder().setId(channel.epgId).setFileUri(channel.id))
                    .addTvChannels(WDataEntities.TVChannel.newBuilder().setId(channel.epgId + 100).setFileUri(channel.id))
                    .build());
        }
        for (Programme.Category category : programme.categories) {
            payload.add(WDataEntities.Category.newBuilder().setId(category.id).setParentId(category.parentId)
                    .addDescriptions(WDataEntities.Category.Description.newBuilder().setDescription(category.name)).build());
        }
        return file(WFileFormat.DataFileHeader.Type.AuxData, WFileFormat.AuxDataFileHeader.newBuilder()
                .setVersion(AUX_VERSION).setChannelGroupsCount(programme.channels.size())
                .setCategoriesCount(programme.categories.size()).setImagesCount(0).build(), payload);
    }

    private static byte[] file(WFileFormat.DataFileHeader.Type type, MessageLite header, List<MessageLite> payload) {
        try {
            WFileFormat.DataFileHeader.Builder h = WFileFormat.DataFileHeader.newBuilder().setType(type).setHeaderData(header.toByteString());
            for (MessageLite message : payload) {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(message.toByteArray());
                h.addMd5Hashes(String.format("%032x", new BigInteger(1, md5)));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            h.build().writeDelimitedTo(out);
            for (MessageLite message : payload) {
                message.writeDelimitedTo(out);
            }
            return out.toByteArray();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
