/*
 * Holds an ordered list of ad descriptions for one playback context, marked by one of the TYPE_
 * constants, plus a cursor that walks through them. Callers add ads, then loop with hasNext and
 * next; skipAll moves the cursor to the end and reset rewinds it to the start. The cursor is
 * parcelled with the list, so a partly played sequence resumes at the same ad.
 */
package com.cylatra.mobile.models.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AdSequence implements Parcelable {

    public static final int TYPE_WELCOME = 0;

    public static final int TYPE_CHANNEL_SWITCH = 1;

    public static final int TYPE_TELE = 2;

    public static final int TYPE_VOD = 3;

    public static final int TYPE_RECORDING = 4;

    private final int type;

    private final ArrayList<AdDescription> ads;

    private final boolean completeOnSkip;

    /**
     * Position of the ad the next call to next() returns; it runs from 0 up to ads.size().
     */
    private int index = 0;

    public AdSequence(int type, boolean completeOnSkip) {
        this.type = type;
        this.completeOnSkip = completeOnSkip;
        ads = new ArrayList<>();
    }

    /**
     * Field order must match writeToParcel: type, ads, index, then completeOnSkip as 1 or 0.
     */
    protected AdSequence(Parcel in) {
        type = in.readInt();
        ads = in.createTypedArrayList(AdDescription.CREATOR);
        index = in.readInt();
        completeOnSkip = in.readInt() == 1;
    }

    public void add(AdDescription ad) {
        ads.add(ad);
    }

    /**
     * Call only while hasNext() is true; past the end ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public AdDescription next() {
        return ads.get(index++);
    }

    public boolean hasNext() {
        return index < ads.size();
    }

    /**
     * Gives the position of the ad most recently returned by next: after two calls index is 2 and
     * this returns 1. Before any call it returns 0, the same as after the first call.
     */
    public int getIndex() {
        if (index > 0) {
            return index - 1;
        }

        return 0;
    }

    public int getSize() {
        return ads.size();
    }

    public int getType() {
        return type;
    }

    public void skipAll() {
        while (hasNext())
            next();
    }

    public void reset() {
        index = 0;
    }

    public boolean isCompleteOnSkip() {
        return completeOnSkip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeTypedList(ads);
        dest.writeInt(index);
        dest.writeInt(completeOnSkip ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdSequence> CREATOR = new Creator<AdSequence>() {
        @Override
        public AdSequence createFromParcel(Parcel in) {
            return new AdSequence(in);
        }

        @Override
        public AdSequence[] newArray(int size) {
            return new AdSequence[size];
        }
    };
}
