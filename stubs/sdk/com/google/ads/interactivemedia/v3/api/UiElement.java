// Stand-in for the IMA SDK's UiElement (the app only passes an empty set: no SDK controls).
package com.google.ads.interactivemedia.v3.api;

public enum UiElement {
}
