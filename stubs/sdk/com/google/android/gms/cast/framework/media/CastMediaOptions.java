// Stand-in for the Google Cast framework's CastMediaOptions: notification options and image picker.
package com.google.android.gms.cast.framework.media;

/**
 * build() hands back the Builder's own instance, which later setters still change; the Cast
 * framework builds a new object.
 */
public class CastMediaOptions {

    private NotificationOptions notificationOptions;
    private ImagePicker imagePicker;

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setImagePicker(ImagePicker imagePicker) {
            options.imagePicker = imagePicker;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
