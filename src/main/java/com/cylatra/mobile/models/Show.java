/*
 * Immutable description of a single show that is passed between Android components as a Parcelable
 * and compared by value. The Parcel constructor reads fields in the order writeToParcel writes
 * them, and CREATOR calls that constructor to rebuild instances. equals and hashCode both cover
 * all thirteen fields. Two shows built from the same values, or one show parcelled and restored,
 * are therefore equal and hash alike. That lets them serve as keys in hash-based collections and
 * lets ShowSequence compare by content.
 */
package com.cylatra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Show implements Parcelable {

    private final long id;
    private final String title;
    private final String subtitle;
    private final String description;
    private final long startTime;
    private final long endTime;
    private final String channelGroupId;
    /**
     * predecessorId and successorId are plain numbers; nothing here resolves them to Show objects.
     */
    private final long predecessorId;
    private final long successorId;
    private final long imageId;
    private final long teleId;
    private final int categoryId;
    private final boolean recommendation;

    public Show(long id, String title, String subtitle, String description, long startTime, long endTime, String channelGroupId, long predecessorId, long successorId, long imageId, long teleId, int categoryId, boolean recommendation) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.channelGroupId = channelGroupId;
        this.predecessorId = predecessorId;
        this.successorId = successorId;
        this.imageId = imageId;
        this.teleId = teleId;
        this.categoryId = categoryId;
        this.recommendation = recommendation;
    }

    /**
     * Must mirror writeToParcel field for field: a long, three strings, two longs, a string, four
     * longs, an int, then a byte for the boolean. Any mismatch would misread every later value.
     */
    protected Show(Parcel in) {
        id = in.readLong();
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        channelGroupId = in.readString();
        predecessorId = in.readLong();
        successorId = in.readLong();
        imageId = in.readLong();
        teleId = in.readLong();
        categoryId = in.readInt();
        // A byte of 1 or 0 was written, so any non-zero value becomes true.
        recommendation = in.readByte() != 0;
    }

    public static final Creator<Show> CREATOR = new Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel in) {
            return new Show(in);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getChannelGroupId() {
        return channelGroupId;
    }

    public long getPredecessorId() {
        return predecessorId;
    }

    public long getSuccessorId() {
        return successorId;
    }

    public long getImageId() {
        return imageId;
    }

    public long getTeleId() {
        return teleId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public boolean isRecommendation() {
        return recommendation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(channelGroupId);
        dest.writeLong(predecessorId);
        dest.writeLong(successorId);
        dest.writeLong(imageId);
        dest.writeLong(teleId);
        dest.writeInt(categoryId);
        dest.writeByte((byte) (recommendation ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        // The same instance short-cuts to true; an object of a different runtime class, including
        // a subclass, is never equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Show show = (Show) o;

        // The cheap primitive fields are compared first. The strings follow with null-safe checks,
        // in which two nulls count as equal and a null never equals a non-null.
        if (id != show.id) return false;
        if (startTime != show.startTime) return false;
        if (endTime != show.endTime) return false;
        if (predecessorId != show.predecessorId) return false;
        if (successorId != show.successorId) return false;
        if (imageId != show.imageId) return false;
        if (teleId != show.teleId) return false;
        if (categoryId != show.categoryId) return false;
        if (recommendation != show.recommendation) return false;
        if (title != null ? !title.equals(show.title) : show.title != null) return false;
        if (subtitle != null ? !subtitle.equals(show.subtitle) : show.subtitle != null)
            return false;
        if (description != null ? !description.equals(show.description) : show.description != null)
            return false;
        return channelGroupId != null ? channelGroupId.equals(show.channelGroupId) : show.channelGroupId == null;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low 32 bits; for id 4294967301 the
        // high word is 1 and the low word 5, giving 4.
        int result = (int) (id ^ (id >>> 32));
        // Each further field is added as 31 times the running result plus its own hash, with null
        // strings counting as 0. The fields used match those compared in equals, which keeps equal
        // shows hashing alike.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (channelGroupId != null ? channelGroupId.hashCode() : 0);
        result = 31 * result + (int) (predecessorId ^ (predecessorId >>> 32));
        result = 31 * result + (int) (successorId ^ (successorId >>> 32));
        result = 31 * result + (int) (imageId ^ (imageId >>> 32));
        result = 31 * result + (int) (teleId ^ (teleId >>> 32));
        result = 31 * result + categoryId;
        // The boolean contributes 1 or 0.
        result = 31 * result + (recommendation ? 1 : 0);
        return result;
    }
}
