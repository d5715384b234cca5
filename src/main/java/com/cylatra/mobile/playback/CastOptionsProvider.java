/*
 * Supplies the Cast framework with its configuration: the receiver application ID from a string
 * resource, a media notification whose tap opens MainActivity, and an image picker for media
 * artwork. The framework creates the provider and calls getCastOptions with a context. No session
 * providers beyond the default one are added.
 */
package com.cylatra.mobile.playback;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.MainActivity;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(MainActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setImagePicker(new ImagePickerImpl())
                .build();

        return new CastOptions.Builder()
                .setCastMediaOptions(mediaOptions)
                .setReceiverApplicationId(context.getString(R.string.chromecast_app_key))
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers beyond the built-in Cast one.
        return null;
    }

    private class ImagePickerImpl extends ImagePicker {
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
            // Missing metadata, or metadata without images, yields null, so no artwork is shown.
            // Otherwise the first image is always used, whatever the hints ask for.
            if ((mediaMetadata == null) || !mediaMetadata.hasImages()) {
                return null;
            }
            return mediaMetadata.getImages().get(0);
        }
    }
}
