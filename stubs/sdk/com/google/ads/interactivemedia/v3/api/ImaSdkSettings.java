// Stand-in for the IMA SDK's ImaSdkSettings (passed through, nothing set).
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
}
