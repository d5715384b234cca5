// Stand-in for the Google Cast framework's ImageHints: the UI slot an image is picked for.
package com.google.android.gms.cast.framework.media;

public class ImageHints {
}
