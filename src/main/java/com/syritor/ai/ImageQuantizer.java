package com.syritor.ai;

import java.awt.image.BufferedImage;

/**
 * Resizing and pixel-array helpers. All images made here are TYPE_INT_ARGB and all pixel arrays
 * are row by row, so (x, y) sits at index y * width + x.
 */
public class ImageQuantizer {

    /**
     * Area average: each target pixel averages every source pixel its cell covers, per channel
     * alpha included. Works for any sizes, including a target larger than the source.
     */
    public static BufferedImage downscale(BufferedImage image, int w, int h) {
        int sw = image.getWidth();
        int sh = image.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int ty = 0; ty < h; ty++) {
            // Cell bounds are floor(t*s/t_size) .. floor((t+1)*s/t_size), widened to at least one
            // source pixel when the target is larger than the source.
            int y0 = (int) ((long) ty * sh / h);
            int y1 = Math.max(y0 + 1, (int) ((long) (ty + 1) * sh / h));
            for (int tx = 0; tx < w; tx++) {
                int x0 = (int) ((long) tx * sw / w);
                int x1 = Math.max(x0 + 1, (int) ((long) (tx + 1) * sw / w));
                long a = 0, r = 0, g = 0, b = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        int c = image.getRGB(x, y);
                        a += (c >>> 24) & 0xFF;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                    }
                }
                long n = (long) (x1 - x0) * (y1 - y0);
                // Adding n/2 rounds to the nearest value instead of always down.
                int argb = (int) ((a + n / 2) / n) << 24 | (int) ((r + n / 2) / n) << 16
                        | (int) ((g + n / 2) / n) << 8 | (int) ((b + n / 2) / n);
                out.setRGB(tx, ty, argb);
            }
        }
        return out;
    }

    /**
     * Nearest neighbour, so an exact 4x upscale turns each source pixel into a 4x4 block.
     */
    public static BufferedImage upscaleNearest(BufferedImage image, int w, int h) {
        int sw = image.getWidth();
        int sh = image.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            int sy = (int) ((long) y * sh / h);
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, image.getRGB((int) ((long) x * sw / w), sy));
            }
        }
        return out;
    }

    public static int[] extractPixels(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        // getRGB converts any image type to ARGB ints in this row-major layout.
        return image.getRGB(0, 0, w, h, null, 0, w);
    }

    public static BufferedImage createBufferedImage(int[] pixels, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, pixels, 0, w);
        return out;
    }
}
