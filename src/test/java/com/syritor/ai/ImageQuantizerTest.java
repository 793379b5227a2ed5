/*
 * Checks both resizers of ImageQuantizer on tiny hand-built arrays, going in through
 * createBufferedImage and out through extractPixels.
 */
package com.syritor.ai;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ImageQuantizerTest {
    @Test
    void downscaleAveragesEachCoveredAreaAlphaIncluded() {
        int[] pixels = {
                0xFFFF0000, 0xFF0000FF, 0xFFFFFFFF, 0x00FFFFFF,
                0xFFFF0000, 0xFF0000FF, 0xFFFFFFFF, 0x00FFFFFF};
        BufferedImage source = ImageQuantizer.createBufferedImage(pixels, 4, 2);
        int[] out = ImageQuantizer.extractPixels(ImageQuantizer.downscale(source, 2, 1));
        assertEquals(2, out.length);
        // The left cell is columns 0 and 1 of both rows: red sums 510 over n = 4, and (510 + 2) /
        // 4 = 128, so 0x80; blue works the same way.
        assertEquals(0xFF800080, out[0]);
        // Transparent pixels still add their 0xFF colour channels, so only alpha drops: (510 + 2)
        // / 4 = 128.
        assertEquals(0x80FFFFFF, out[1]);

        BufferedImage odd = ImageQuantizer.downscale(source, 3, 5);
        assertEquals(3, odd.getWidth());
        assertEquals(5, odd.getHeight());
    }

    @Test
    void upscaleNearestMakesExactBlocks() {
        int[] pixels = {0xFF112233, 0xFF445566, 0xFF778899, 0x00000000};
        int[] out = ImageQuantizer.extractPixels(ImageQuantizer.upscaleNearest(ImageQuantizer.createBufferedImage(pixels, 2, 2), 8, 8));
        for (int y = 0; y < 8; y++) {
            // Output (x, y) reads source (x / 4, y / 4); for example (5, 2) reads index 1.
            for (int x = 0; x < 8; x++) assertEquals(pixels[(y / 4) * 2 + x / 4], out[y * 8 + x]);
        }
    }
}
