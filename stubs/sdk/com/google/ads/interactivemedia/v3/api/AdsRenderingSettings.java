// Stand-in for the IMA SDK's AdsRenderingSettings: the stand-in ad shows no SDK UI whatever is set.
package com.google.ads.interactivemedia.v3.api;

import java.util.Set;

public class AdsRenderingSettings {

    public void setUiElements(Set<UiElement> uiElements) {
    }
}
