/*
 * Holds a previous, current and next Show together with a channelGroupId as an immutable value
 * with content-based equality. Two sequences built separately from equal shows therefore compare
 * equal.
 */
package com.cylatra.mobile.models;

public class ShowSequence {
    private final String channelGroupId;
    private final Show previous;
    private final Show now;
    private final Show next;

    public ShowSequence(String channelGroupId, Show previous, Show now, Show next) {
        this.channelGroupId = channelGroupId;
        this.previous = previous;
        this.now = now;
        this.next = next;
    }

    public Show getPrevious() {
        return previous;
    }

    public Show getNow() {
        return now;
    }

    public Show getNext() {
        return next;
    }

    public String getChannelGroupId() {
        return channelGroupId;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the group id and then each of the three shows through Show.equals. Every slot
        // is null-safe, so two sequences with no previous show still match if the rest agree.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShowSequence that = (ShowSequence) o;

        if (channelGroupId != null ? !channelGroupId.equals(that.channelGroupId) : that.channelGroupId != null)
            return false;
        if (previous != null ? !previous.equals(that.previous) : that.previous != null)
            return false;
        if (now != null ? !now.equals(that.now) : that.now != null) return false;
        return next != null ? next.equals(that.next) : that.next == null;
    }

    @Override
    public int hashCode() {
        // Starts from the group id's hash, or 0 for null, then mixes in each show's hash with the
        // factor 31, covering the same four fields as equals.
        int result = channelGroupId != null ? channelGroupId.hashCode() : 0;
        result = 31 * result + (previous != null ? previous.hashCode() : 0);
        result = 31 * result + (now != null ? now.hashCode() : 0);
        result = 31 * result + (next != null ? next.hashCode() : 0);
        return result;
    }
}
