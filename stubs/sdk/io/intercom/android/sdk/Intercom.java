// Stand-in for the Intercom SDK: records the registered user, attributes and logged events; sends nothing.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Intercom {

    /** What the app told Intercom: set up, who is registered (cleared by logout), attributes and events. */
    public static String appId;
    public static boolean unidentifiedUser;
    public static Registration identifiedUser;
    public static UserAttributes userAttributes;
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private static final Intercom CLIENT = new Intercom();

    public static void initialize(Application application, String apiKey, String appId) {
        Intercom.appId = appId;
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void logout() {
        unidentifiedUser = false;
        identifiedUser = null;
        userAttributes = null;
    }

    public void registerUnidentifiedUser() {
        unidentifiedUser = true;
    }

    public void registerIdentifiedUser(Registration registration) {
        identifiedUser = registration;
    }

    public void updateUser(UserAttributes attributes) {
        userAttributes = attributes;
    }

    public void logEvent(String eventName) {
        events.add(eventName);
    }
}
