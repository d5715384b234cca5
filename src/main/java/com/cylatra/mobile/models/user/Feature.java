/*
 * A virtual good with no fields beyond VirtualGood's identifier and validity window.
 */
package com.cylatra.mobile.models.user;

public class Feature extends VirtualGood {
}
