/*
 * Read-only contract for a channel's ids, name, language and audio support.
 */
package com.cylatra.mobile.models;

public interface Channel {

    String getId();
    String getGroupId();
    String getName();
    String getLanguage();
    boolean supportsOriginalAudio();
}
