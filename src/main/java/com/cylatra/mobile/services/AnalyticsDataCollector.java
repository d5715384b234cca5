/*
 * Interface for recording events and screen names and sending local events.
 */
package com.cylatra.mobile.services;

public interface AnalyticsDataCollector {

    void setEvent(String category, String action, String label);

    void setScreen(String screenName);

    void sendLocalEvents();

}
