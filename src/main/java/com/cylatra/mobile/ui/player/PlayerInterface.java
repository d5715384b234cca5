/*
 * Callback contract whose single method toggles branding day visibility.
 */
package com.cylatra.mobile.ui.player;

public interface PlayerInterface {
    void toggleBrandingDayVisibility();
}
