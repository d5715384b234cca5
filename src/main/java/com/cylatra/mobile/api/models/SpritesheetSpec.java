/*
 * Describes a sprite sheet read by Gson, as a "frames" list in which each sprite gives its file
 * name, its placement and its trim and rotation flags. Rect, Size and Point are plain integer
 * holders shared by the sprite fields, and they map the short keys "w" and "h" to width and
 * height. Nothing here computes layout; callers read every value through getters.
 */
package com.cylatra.mobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpritesheetSpec {
    @SerializedName("frames")
    private List<Sprite> sprites;

    public List<Sprite> getSprites() {
        return sprites;
    }

    public static class Sprite {
        @SerializedName("filename")
        private String filename;

        @SerializedName("frame")
        private Rect frame;

        /**
         * Booleans default to false when the key is missing, so a sprite without "rotated" or
         * "trimmed" reads as neither.
         */
        @SerializedName("rotated")
        private boolean rotated;

        @SerializedName("trimmed")
        private boolean trimmed;

        /**
         * spriteSourceSize is a Rect, so it carries an x/y offset as well as a width and height.
         * sourceSize is a Size and holds only dimensions.
         */
        @SerializedName("spriteSourceSize")
        private Rect spriteSourceSize;

        @SerializedName("sourceSize")
        private Size sourceSize;

        /**
         * "pivo" is both the JSON key and the field name, so a payload that spells the key any
         * other way leaves this field null.
         */
        @SerializedName("pivo")
        private Point pivo;

        public String getFilename() {
            return filename;
        }

        public Rect getFrame() {
            return frame;
        }

        public boolean isRotated() {
            return rotated;
        }

        public boolean isTrimmed() {
            return trimmed;
        }

        public Rect getSpriteSourceSize() {
            return spriteSourceSize;
        }

        public Size getSourceSize() {
            return sourceSize;
        }

        public Point getPivo() {
            return pivo;
        }
    }

    /**
     * All four values are int, so a JSON value such as 1.5 makes Gson fail instead of rounding. A
     * missing key reads as 0.
     */
    public static class Rect {
        @SerializedName("x")
        private int x;

        @SerializedName("y")
        private int y;

        @SerializedName("w")
        private int width;

        @SerializedName("h")
        private int height;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Size {
        @SerializedName("w")
        private int width;

        @SerializedName("h")
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Point {
        @SerializedName("x")
        private int x;

        @SerializedName("y")
        private int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
