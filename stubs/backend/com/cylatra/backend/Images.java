package com.cylatra.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

/** Generated PNGs: plain coloured pictures with a light band, and the channel logo sprite sheet. */
final class Images {

    static final int LOGO_W = 120, LOGO_H = 60, SHEET_COLUMNS = 4;

    static byte[] picture(int width, int height, long seed) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        paint(image, 0, 0, width, height, 0xff000000 | Programme.pick(seed, 0xffffff), Programme.pick(seed + 1, 4));
        return png(image);
    }

    /** Logos in rows of SHEET_COLUMNS, each tile LOGO_W x LOGO_H in its colour. */
    static byte[] sheet(List<Integer> colors) {
        int rows = (colors.size() + SHEET_COLUMNS - 1) / SHEET_COLUMNS;
        BufferedImage image = new BufferedImage(SHEET_COLUMNS * LOGO_W, rows * LOGO_H, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < colors.size(); i++) {
            paint(image, i % SHEET_COLUMNS * LOGO_W, i / SHEET_COLUMNS * LOGO_H, LOGO_W, LOGO_H, colors.get(i), i);
        }
        return png(image);
    }

    private static void paint(BufferedImage image, int x0, int y0, int w, int h, int color, int band) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean light = y * 4 / h == band % 4 && x > w / 8 && x < w * 7 / 8;
                image.setRGB(x0 + x, y0 + y, light ? 0xffffffff : color);
            }
        }
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
