/*
 * Pairs a Show with a CloudPauseSession so both can travel together inside one Android Parcel.
 * writeToParcel writes the show and then the session. The Parcel constructor reads them back in
 * that same order, and CREATOR uses it to rebuild instances.
 */
package com.cylatra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylatra.mobile.api.models.CloudPauseSession;

public class CloudPauseShowWrapper implements Parcelable {

    private final Show show;
    private final CloudPauseSession session;

    public CloudPauseShowWrapper(Show show, CloudPauseSession session) {
        this.show = show;
        this.session = session;
    }

    protected CloudPauseShowWrapper(Parcel in) {
        // Each read uses its own type's class loader so the nested object can be created; swapping
        // these two reads would break the match with the write order.
        show = in.readParcelable(Show.class.getClassLoader());
        session = in.readParcelable(CloudPauseSession.class.getClassLoader());
    }

    public static final Creator<CloudPauseShowWrapper> CREATOR = new Creator<CloudPauseShowWrapper>() {
        @Override
        public CloudPauseShowWrapper createFromParcel(Parcel in) {
            return new CloudPauseShowWrapper(in);
        }

        @Override
        public CloudPauseShowWrapper[] newArray(int size) {
            return new CloudPauseShowWrapper[size];
        }
    };

    public Show getShow() {
        return show;
    }

    public CloudPauseSession getSession() {
        return session;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(show, flags);
        dest.writeParcelable(session, flags);
    }
}
