package com.cylatra.backend;

import java.io.ByteArrayOutputStream;

/**
 * HLS of the stand-in: a master playlist with one audio variant, media playlists of 6 s segments
 * numbered by time (segment k covers [6k, 6k+6) epoch seconds) and the segments themselves, small
 * MPEG-TS files (PAT, PMT, one PES of silent AAC frames, 8 kHz mono ADTS, with PCR and PTS).
 */
final class Hls {

    static final int SEGMENT = 6;
    private static final int LIVE_SEGMENTS = 10, RATE = 8000, PMT_PID = 0x1000, AUDIO_PID = 0x101;
    private static final byte[] SILENCE = {0x21, 0x10, 0x04, 0x60, (byte) 0x8c, 0x1c};
    private static final int FRAME = 7 + SILENCE.length;

    static String master(String query, boolean high) {
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-STREAM-INF:BANDWIDTH=" + (high ? 2500000 : 800000)
                + ",CODECS=\"mp4a.40.2\"\nmedia.m3u8" + (query == null || query.isEmpty() ? "" : "?" + query) + "\n";
    }

    /**
     * Live: the last ten complete segments. With start: from start to end (complete, VOD) or to
     * now (growing, EVENT).
     */
    static String media(long now, Long start, Long end) {
        long last = (end != null ? end + SEGMENT - 1 : now) / SEGMENT - 1;
        long first = start != null ? start / SEGMENT : last - LIVE_SEGMENTS + 1;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (start != null) sb.append("#EXT-X-PLAYLIST-TYPE:").append(end != null ? "VOD" : "EVENT").append('\n');
        for (long k = first; k <= last; k++) {
            sb.append("#EXTINF:").append(SEGMENT).append(".0,\nseg-").append(k).append(".ts\n");
        }
        if (end != null) sb.append("#EXT-X-ENDLIST\n");
        return sb.toString();
    }

    /** The segments covering [start, end) as one TS file with continuous counters. */
    static byte[] file(long start, long end) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] counters = new int[3];
        for (long k = start / SEGMENT; k * SEGMENT < end; k++) {
            segment(out, k, counters);
        }
        return out.toByteArray();
    }

    static long fileSize(long start, long end) {
        long size = 0;
        for (long k = start / SEGMENT; k * SEGMENT < end; k++) {
            int pes = 14 + FRAME * frames(k);
            size += 188 * (3 + (Math.max(0, pes - 176) + 183) / 184);
        }
        return size;
    }

    static byte[] segment(long k) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        segment(out, k, new int[3]);
        return out.toByteArray();
    }

    private static long firstFrame(long k) {
        return (k * SEGMENT * RATE + 1023) / 1024;
    }

    private static int frames(long k) {
        return (int) (firstFrame(k + 1) - firstFrame(k));
    }

    private static void segment(ByteArrayOutputStream out, long k, int[] cc) {
        packet(out, 0, 0, cc, -1, section(0x00, 1, new byte[]{0, 1, (byte) (0xe0 | PMT_PID >> 8), (byte) PMT_PID}));
        packet(out, PMT_PID, 1, cc, -1, section(0x02, 1, new byte[]{(byte) (0xe0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xf0, 0,
                0x0f, (byte) (0xe0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xf0, 0}));
        long pts = firstFrame(k) * 1024 * 90000 / RATE & 0x1ffffffffL;
        int n = frames(k);
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        int length = 8 + FRAME * n;
        pes.write(new byte[]{0, 0, 1, (byte) 0xc0, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | (pts >> 29) & 0x0e), (byte) (pts >> 22), (byte) (0x01 | (pts >> 14) & 0xfe),
                (byte) (pts >> 7), (byte) (0x01 | (pts << 1) & 0xfe)}, 0, 14);
        for (int i = 0; i < n; i++) {
            pes.write(new byte[]{(byte) 0xff, (byte) 0xf1, 0x6c, 0x40, (byte) (FRAME >> 3), (byte) ((FRAME & 7) << 5 | 0x1f), (byte) 0xfc}, 0, 7);
            pes.write(SILENCE, 0, SILENCE.length);
        }
        byte[] data = pes.toByteArray();
        for (int off = 0; off < data.length; ) {
            int len = Math.min(data.length - off, off == 0 ? 176 : 184);
            byte[] chunk = new byte[len];
            System.arraycopy(data, off, chunk, 0, len);
            packet(out, AUDIO_PID, 2, cc, off == 0 ? pts : -1, chunk);
            off += len;
        }
    }

    /** A PSI section (PAT or PMT of program 1) with pointer field and CRC. */
    private static byte[] section(int tableId, int id, byte[] body) {
        int length = 5 + body.length + 4;
        byte[] s = new byte[4 + length];
        s[1] = (byte) tableId;
        s[2] = (byte) (0xb0 | length >> 8);
        s[3] = (byte) length;
        s[5] = (byte) id;
        s[6] = (byte) 0xc1;
        System.arraycopy(body, 0, s, 9, body.length);
        int crc = 0xffffffff;
        for (int i = 1; i < s.length - 4; i++) {
            crc ^= (s[i] & 0xff) << 24;
            for (int b = 0; b < 8; b++) crc = crc < 0 ? crc << 1 ^ 0x04c11db7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) s[s.length - 4 + i] = (byte) (crc >>> 24 - 8 * i);
        return s;
    }

    /** One 188-byte packet; a short payload is padded by adaptation-field stuffing. */
    private static void packet(ByteArrayOutputStream out, int pid, int counter, int[] cc, long pcr, byte[] payload) {
        int adaptation = 184 - payload.length;
        boolean psi = pid != AUDIO_PID;
        if (psi) adaptation = 0;
        out.write(0x47);
        out.write((pid == PMT_PID || pid == 0 || pcr >= 0 ? 0x40 : 0) | pid >> 8);
        out.write(pid);
        out.write((adaptation > 0 ? 0x30 : 0x10) | cc[counter]++ & 0x0f);
        if (adaptation > 0) {
            out.write(adaptation - 1);
            if (adaptation > 1) {
                out.write(pcr >= 0 ? 0x10 : 0);
                int stuffing = adaptation - 2;
                if (pcr >= 0) {
                    out.write(new byte[]{(byte) (pcr >> 25), (byte) (pcr >> 17), (byte) (pcr >> 9), (byte) (pcr >> 1),
                            (byte) ((pcr & 1) << 7 | 0x7e), 0}, 0, 6);
                    stuffing -= 6;
                }
                for (int i = 0; i < stuffing; i++) out.write(0xff);
            }
        }
        out.write(payload, 0, payload.length);
        for (int i = payload.length; psi && i < 184; i++) out.write(0xff);
    }
}
