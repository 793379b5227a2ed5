package com.syritor.client.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.ResolutionMode;

/**
 * Converts a custom pixel grid into Minecraft-compatible model texture layouts
 * for Banners, Shields, Elytras and Paintings. Supports HD/SD upscaling.
 */
public class TextureMapper {

    /**
     * Builds the texture image for the design's type and resolution.
     * For shields, banners and elytras, the custom drawing is mapped onto both front and back faces.
     * For paintings, the drawing is resampled directly.
     */
    public static NativeImage buildTexture(DesignData design) {
        // Design width and height must be positive, because every builder divides by them.
        DesignType type = design.getType();
        ResolutionMode res = design.getResolution();

        switch (type) {
            case BANNER:
                return buildBannerTexture(design, res);
            case SHIELD:
                return buildShieldTexture(design, res);
            case ELYTRA:
                return buildElytraTexture(design, res);
            case PAINTING:
                return buildPaintingTexture(design, res);
            default:
                throw new IllegalArgumentException("Unsupported design type: " + type);
        }
    }

    /**
     * Elytra structure in standard 64x32 is scaled to either 64x32 (SD) or 256x128 (HD).
     * Wing Front: Left wing and right wing.
     * We replicate the custom grid across both.
     */
    private static NativeImage buildElytraTexture(DesignData design, ResolutionMode res) {
        // HD multiplies every layout coordinate by 4, so 64x32 becomes 256x128.
        int scale = (res == ResolutionMode.HD) ? 4 : 1;
        int texW = 64 * scale;
        int texH = 32 * scale;
        NativeImage image = new NativeImage(texW, texH, true);

        // Clear background to transparent
        fillColor(image, 0, 0, texW, texH, 0x00000000);

        // UV Elytra Box mapping (scaled by 'scale')
        // Left Wing Front: x=24*scale, y=2*scale, width=10*scale, height=20*scale
        // Right Wing Front: x=36*scale, y=2*scale, width=10*scale, height=20*scale
        // Let's map our custom DesignData (width x height) into these spots dynamically.
        
        // Left wing
        int leftX = 24 * scale;
        int leftY = 2 * scale;
        int leftW = 10 * scale;
        int leftH = 20 * scale;

        // Right wing
        int rightX = 36 * scale;
        int rightY = 2 * scale;

        int srcW = design.getWidth();
        int srcH = design.getHeight();

        // Resample our design onto the Left Wing (Front)
        for (int py = 0; py < leftH; py++) {
            // Nearest-neighbour sampling. For example, with srcH 16 and leftH 20, py 19 reads row
            // 19*16/20 = 15, so the last source row is reached but never exceeded.
            int srcY = py * srcH / leftH;
            for (int px = 0; px < leftW; px++) {
                int srcX = px * srcW / leftW;
                int argb = design.getPixel(srcX, srcY);
                setNativePixel(image, leftX + px, leftY + py, argb);
                
                // Mirror to Right Wing (Symmetrical)
                int mirroredX = leftW - 1 - px;
                // The right wing gets the same rows mirrored: px 0 lands at rightX + leftW - 1.
                setNativePixel(image, rightX + mirroredX, rightY + py, argb);
            }
        }

        // Generate matching borders for the left and right edges of the left wing
        for (int py = 0; py < leftH; py++) {
            // Left side of wing
            int leftEdgeColor = design.getPixel(0, py * srcH / leftH);
            // A 2*scale strip just left of the wing repeats the design's first column, row by row.
            for (int px = leftX - 2 * scale; px < leftX; px++) {
                setNativePixel(image, px, leftY + py, leftEdgeColor);
            }
            // Right side of wing
            int rightEdgeColor = design.getPixel(srcW - 1, py * srcH / leftH);
            for (int px = leftX + leftW; px < leftX + leftW + 2 * scale; px++) {
                setNativePixel(image, px, leftY + py, rightEdgeColor);
            }
        }

        // Top/Bottom edges of wings
        for (int px = 0; px < leftW; px++) {
            int topColor = design.getPixel(px * srcW / leftW, 0);
            for (int py = 0; py < 2 * scale; py++) {
                // Rows 0 to 2*scale above the left wing repeat the design's first row.
                setNativePixel(image, leftX + px, py, topColor);
            }
        }
        for (int px = 0; px < leftW; px++) {
            int botColor = design.getPixel(px * srcW / leftW, srcH - 1);
            for (int py = 0; py < 2 * scale; py++) {
                // This strip starts at x 34*scale in the same top rows and repeats the design's
                // last row.
                setNativePixel(image, 34 * scale + px, py, botColor);
            }
        }

        return image;
    }

    /**
     * Shield texture UV mapping in 64x64 (scaled by 'scale').
     * Shield body faces are 12x22 pixels wide.
     * Front face: x=1*scale, y=1*scale
     * Back face: x=14*scale, y=1*scale
     */
    private static NativeImage buildShieldTexture(DesignData design, ResolutionMode res) {
        int scale = (res == ResolutionMode.HD) ? 4 : 1;
        int texSize = 64 * scale;
        NativeImage image = new NativeImage(texSize, texSize, true);
        // Opaque dark grey is left on every texel that no later step writes.
        fillColor(image, 0, 0, texSize, texSize, 0xFF222222); // Dark gray background for shield base

        int shieldW = 12 * scale;
        int shieldH = 22 * scale;

        // Front face coordinate points:
        int frontX = 1 * scale;
        int frontY = 1 * scale;

        // Back face coordinate points:
        int backX = 14 * scale;
        int backY = 1 * scale;

        int srcW = design.getWidth();
        int srcH = design.getHeight();

        // Copy custom design front/back
        for (int py = 0; py < shieldH; py++) {
            int srcY = py * srcH / shieldH;
            for (int px = 0; px < shieldW; px++) {
                int srcX = px * srcW / shieldW;
                int argb = design.getPixel(srcX, srcY);
                
                // Front face
                setNativePixel(image, frontX + px, frontY + py, argb);
                
                // Back face (mirrored horizontally to maintain mirror representation)
                int mirroredX = shieldW - 1 - px;
                // The back face is the front mirrored left to right: px 0 lands at backX + shieldW
                // - 1.
                setNativePixel(image, backX + mirroredX, backY + py, argb);
            }
        }

        // Fill the top edge strips with the design's top and bottom rows
        for (int px = 0; px < shieldW; px++) {
            // Row 0 up to scale above the front face repeats the design's first row.
            int topColor = design.getPixel(px * srcW / shieldW, 0);
            for (int py = 0; py < 1 * scale; py++) {
                setNativePixel(image, frontX + px, py, topColor);
            }
        }
        for (int px = 0; px < shieldW; px++) {
            // This strip starts at x 13*scale and repeats the design's last row.
            int botColor = design.getPixel(px * srcW / shieldW, srcH - 1);
            for (int py = 0; py < 1 * scale; py++) {
                setNativePixel(image, 13 * scale + px, py, botColor);
            }
        }

        // Add bevel borders
        int beveledColor = 0xFF1B1B1B;
        // Bevel columns at x 0 and x 13*scale run 24*scale rows, framing the front face on both
        // sides. They are written after the strips, so they overwrite any overlap.
        for (int py = 0; py < shieldH + 2 * scale; py++) {
            for (int px = 0; px < 1 * scale; px++) {
                setNativePixel(image, px, py, beveledColor);
            }
            for (int px = 13 * scale; px < 14 * scale; px++) {
                setNativePixel(image, px, py, beveledColor);
            }
        }
        // One bevel row at y 23*scale closes both faces below, across 26*scale columns.
        for (int px = 0; px < 26 * scale; px++) {
            for (int py = 23 * scale; py < 24 * scale; py++) {
                setNativePixel(image, px, py, beveledColor);
            }
        }

        // Draw handle grip representation at x=26*scale, y=0, width=16*scale, height=12*scale
        int handleX = 26 * scale;
        int handleY = 0;
        int handleW = 16 * scale;
        int handleH = 12 * scale;
        // The handle region is a flat colour; design pixels are never written here.
        fillColor(image, handleX, handleY, handleW, handleH, 0xFF3D2817); // Wooden color

        return image;
    }

    /**
     * Banner texture layout with front and back faces,
     * left and right side seams, top and bottom seams.
     */
    private static NativeImage buildBannerTexture(DesignData design, ResolutionMode res) {
        int scale = (res == ResolutionMode.HD) ? 4 : 1;
        int texSize = 64 * scale;
        NativeImage image = new NativeImage(texSize, texSize, true);
        // Opaque white shows through wherever the design, seams and pole leave texels unwritten.
        fillColor(image, 0, 0, texSize, texSize, 0xFFFFFFFF); // White background

        // Banner standard drawing mapping (scaled):
        int bannerW = 20 * scale;
        int bannerH = 40 * scale;

        // Front face:
        int frontX = 1 * scale;
        int frontY = 1 * scale;

        // Back face:
        int backX = 22 * scale;
        int backY = 1 * scale;

        int srcW = design.getWidth();
        int srcH = design.getHeight();

        // Stretch custom design into the 20*scale by 40*scale mapping points
        for (int py = 0; py < bannerH; py++) {
            int srcY = py * srcH / bannerH;
            for (int px = 0; px < bannerW; px++) {
                int srcX = px * srcW / bannerW;
                int argb = design.getPixel(srcX, srcY);

                // Front
                setNativePixel(image, frontX + px, frontY + py, argb);
                
                // Back (mirrored)
                int mirroredX = bannerW - 1 - px;
                setNativePixel(image, backX + mirroredX, backY + py, argb);
            }
        }

        // Draw borders (side seams / top / bottom) to avoid gaps in model UV mappings
        // Side seams
        for (int py = 0; py < bannerH; py++) {
            // Left seam
            int leftColor = design.getPixel(0, py * srcH / bannerH);
            // The left seam fills columns 0 up to scale with the design's first column.
            for (int px = 0; px < 1 * scale; px++) {
                setNativePixel(image, px, frontY + py, leftColor);
            }
            // Right seam
            int rightColor = design.getPixel(srcW - 1, py * srcH / bannerH);
            // The right seam fills the gap between the faces, from 21*scale up to backX
            // (22*scale), with the design's last column.
            for (int px = 21 * scale; px < backX; px++) {
                setNativePixel(image, px, frontY + py, rightColor);
            }
        }

        // Top and bottom caps
        for (int px = 0; px < bannerW; px++) {
            int topColor = design.getPixel(px * srcW / bannerW, 0);
            for (int py = 0; py < 1 * scale; py++) {
                setNativePixel(image, frontX + px, py, topColor);
            }
        }
        for (int px = 0; px < bannerW; px++) {
            int botColor = design.getPixel(px * srcW / bannerW, srcH - 1);
            for (int py = 0; py < 1 * scale; py++) {
                // The bottom cap starts at x 21*scale in the top rows and repeats the design's
                // last row.
                setNativePixel(image, 21 * scale + px, py, botColor);
            }
        }

        // Pole
        int poleColor = 0xFF8B5A2B;
        // The pole post spans x 44 to 54 times scale, clear of the back face, which ends at
        // 42*scale.
        fillColor(image, 44 * scale, 0, 10 * scale, 42 * scale, poleColor); // Pole post
        // The arm spans rows 42 to 44 times scale, below the faces, which end at row 41*scale.
        fillColor(image, 0, 42 * scale, 24 * scale, 2 * scale, poleColor); // Pole curve arm

        return image;
    }

    /**
     * Generates a 2D painting image by resampling the DesignData directly.
     * SD keeps the original resolution.
     */
    private static NativeImage buildPaintingTexture(DesignData design, ResolutionMode res) {
        int srcW = design.getWidth();
        int srcH = design.getHeight();
        
        // Upscale proportionally to match HD or SD
        int texW = (res == ResolutionMode.HD) ? Math.max(128, (srcW >= srcH ? 256 : 256 * srcW / srcH)) : srcW;
        int texH = (res == ResolutionMode.HD) ? Math.max(128, (srcH >= srcW ? 256 : 256 * srcH / srcW)) : srcH;
        
        NativeImage image = new NativeImage(texW, texH, true);
        for (int y = 0; y < texH; y++) {
            int srcy = y * srcH / texH;
            for (int x = 0; x < texW; x++) {
                int srcx = x * srcW / texW;
                int argb = design.getPixel(srcx, srcy);
                setNativePixel(image, x, y, argb);
            }
        }
        return image;
    }

    private static void fillColor(NativeImage img, int startX, int startY, int width, int height, int argb) {
        // Each loop also stops at the bound compared beside it, so a rectangle running past the
        // image is clipped instead of written out of range.
        for (int py = startY; py < startY + height && py < img.m_85084_(); py++) {
            for (int px = startX; px < startX + width && px < img.m_84982_(); px++) {
                setNativePixel(img, px, py, argb);
            }
        }
    }

    /**
     * Maps Java int color format (ARGB) to NativeImage (ABGR) and sets the pixel.
     */
    public static void setNativePixel(NativeImage image, int x, int y, int argb) {
        // Swaps the red and blue bytes while alpha and green stay in place. For example,
        // 0xFF112233 becomes 0xFF332211.
        int a = (argb >> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        int abgr = (a << 24) | (b << 16) | (g << 8) | r;
        image.m_84988_(x, y, abgr);
    }
}
