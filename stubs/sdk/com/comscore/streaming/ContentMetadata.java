// Stand-in for the comScore SDK's ContentMetadata: the labels of the content being played, in the order set.
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Labels are kept under the builder methods' own names, with the airing date and times formatted
 * as text, and can be read back through get() or toString() so a test can check them.
 */
public class ContentMetadata {

    private final Map<String, Object> values;

    private ContentMetadata(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder uniqueId(String id) {
            return put("uniqueId", id);
        }

        public Builder mediaType(int mediaType) {
            return put("mediaType", mediaType);
        }

        public Builder stationCode(String code) {
            return put("stationCode", code);
        }

        public Builder stationTitle(String title) {
            return put("stationTitle", title);
        }

        public Builder programId(String id) {
            return put("programId", id);
        }

        public Builder programTitle(String title) {
            return put("programTitle", title);
        }

        public Builder episodeId(String id) {
            return put("episodeId", id);
        }

        public Builder length(long lengthMs) {
            return put("length", lengthMs);
        }

        public Builder dateOfTvAiring(int year, int month, int day) {
            return put("dateOfTvAiring", String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day));
        }

        public Builder timeOfTvAiring(int hours, int minutes) {
            return put("timeOfTvAiring", String.format(Locale.ROOT, "%02d:%02d", hours, minutes));
        }

        public Builder timeOfProduction(int hours, int minutes) {
            return put("timeOfProduction", String.format(Locale.ROOT, "%02d:%02d", hours, minutes));
        }

        public Builder customLabels(Map<String, String> labels) {
            return put("customLabels", labels);
        }

        public ContentMetadata build() {
            return new ContentMetadata(new LinkedHashMap<>(values));
        }
    }
}
