/*
 * Holds one ad's tag and skip delay as an immutable value that can be passed between Android
 * components through a Parcel.
 */
package com.cylatra.mobile.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class AdDescription implements Parcelable {

    private final String tag;

    private final int skipDelay;

    public AdDescription(String tag, int skipDelay) {
        this.tag = tag;
        this.skipDelay = skipDelay;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, string then int, so changing
     * one side without the other misreads the parcel.
     */
    protected AdDescription(Parcel in) {
        tag = in.readString();
        skipDelay = in.readInt();
    }

    public String getTag() {
        return tag;
    }

    public int getSkipDelay() {
        return skipDelay;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeInt(skipDelay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field the Android framework looks up to rebuild instances from a parcel, including
     * typed lists such as the one in AdSequence.
     */
    public static final Creator<AdDescription> CREATOR = new Creator<AdDescription>() {
        @Override
        public AdDescription createFromParcel(Parcel in) {
            return new AdDescription(in);
        }

        @Override
        public AdDescription[] newArray(int size) {
            return new AdDescription[size];
        }
    };
}
