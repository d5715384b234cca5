// Stand-in for the Google Mobile Ads SDK's PublisherAdRequest: the targeting of a banner request.
package com.google.android.gms.ads.doubleclick;

import java.util.Date;

public class PublisherAdRequest {

    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    private int gender;
    private Date birthday;

    public int getGender() {
        return gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public static class Builder {
        private final PublisherAdRequest request = new PublisherAdRequest();

        public Builder setGender(int gender) {
            request.gender = gender;
            return this;
        }

        public Builder setBirthday(Date birthday) {
            request.birthday = birthday;
            return this;
        }

        /**
         * Each build() returns the same object, unlike the SDK, which builds a new request each
         * time.
         */
        public PublisherAdRequest build() {
            return request;
        }
    }
}
