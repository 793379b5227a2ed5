/*
 * Builds design textures and checks them pixel by pixel. Designs whose pixels each encode their
 * own coordinates are turned into NativeImages. The expected colour is then found at known
 * positions in each type's layout, including a mirrored second copy. One texture is also followed
 * through registration with the texture manager, a second registration that replaces and empties
 * the first, and unloading.
 */
package com.syritor.client.texture;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.NativeImage;
import com.syritor.TestHost;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.ResolutionMode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class DynamicTextureManagerTest {
    private final DynamicTextureManager textures = DynamicTextureManager.getInstance();

    /** A w x h design whose pixel (x, y) is 0xFF00xxyy, so every source pixel can be told apart. */
    private static DesignData numbered(DesignType type, ResolutionMode res, int w, int h) {
        int[] pixels = new int[w * h];
        // i % w is the column and i / w the row; for w = 12 and i = 63 that gives x 3, y 5, stored
        // as 0xFF000305.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | (i % w) << 8 | (i / w);
        return new DesignData("N", type, res, w, h, pixels);
    }

    private static int abgr(int argb) {
        // Swaps the lowest and third-lowest bytes and keeps the other two, so 0xFF112233 becomes
        // 0xFF332211, the order in which image pixels are compared here.
        return argb & 0xFF00FF00 | (argb & 0xFF) << 16 | (argb >> 16) & 0xFF;
    }

    @Test
    void designBecomesARegisteredTextureReplacedAndReleased() {
        Minecraft mc = TestHost.fresh();
        DesignData design = numbered(DesignType.SHIELD, ResolutionMode.RETRO, 12, 22);
        ResourceLocation location = textures.registerTexture(design);
        assertEquals(new ResourceLocation("syritor", "textures/dynamic/shield/" + design.getId()), location);
        DynamicTexture first = (DynamicTexture) mc.m_91097_().m_118506_(location);
        NativeImage image = first.m_117991_();
        assertEquals(64, image.m_84982_());
        assertEquals(64, image.m_85084_());
        // The 12x22 shield lands in a 64x64 image at offset (1, 1), and a mirrored copy starts at
        // x 14, where column 3 maps to 14 + (12 - 1 - 3) = 22.
        assertEquals(abgr(design.getPixel(3, 5)), image.m_84985_(1 + 3, 1 + 5));
        assertEquals(abgr(design.getPixel(3, 5)), image.m_84985_(14 + 11 - 3, 1 + 5));
        // Asking for the texture by id returns the very location object that registration gave.
        assertSame(location, textures.getOrCreateTexture(design.getId()));

        textures.registerTexture(design);
        assertNotSame(first, mc.m_91097_().m_118506_(location));
        // A second registration puts a new texture at the same location, and the first one's image
        // reads null afterwards.
        assertNull(first.m_117991_());

        textures.unloadTexture(design.getId());
        assertNull(mc.m_91097_().m_118506_(location));
    }

    @Test
    void layoutPerTypeAndHdAtFourTimesTheSize() {
        TestHost.fresh();
        int[][] sizes = {{64, 64}, {256, 256}, {64, 32}, {256, 128}, {64, 64}, {256, 256}};
        DesignType[] types = {DesignType.SHIELD, DesignType.ELYTRA, DesignType.BANNER};
        for (int t = 0; t < types.length; t++) {
            for (ResolutionMode res : ResolutionMode.values()) {
                NativeImage image = TextureMapper.buildTexture(numbered(types[t], res, types[t].getRetroWidth(), types[t].getRetroHeight()));
                // Each type has two entries, picked by t * 2 + ordinal, the second four times the
                // first each way; for the elytra, t = 1, they are 64x32 and 256x128.
                int[] size = sizes[t * 2 + res.ordinal()];
                assertEquals(size[0], image.m_84982_(), types[t] + " " + res);
                assertEquals(size[1], image.m_85084_(), types[t] + " " + res);
            }
        }
        DesignData banner = numbered(DesignType.BANNER, ResolutionMode.RETRO, 20, 40);
        NativeImage bannerImage = TextureMapper.buildTexture(banner);
        assertEquals(abgr(banner.getPixel(0, 0)), bannerImage.m_84985_(1, 1));
        // The banner's mirrored copy starts at x 22, so column 0 maps to 22 + (20 - 1 - 0) = 41.
        assertEquals(abgr(banner.getPixel(0, 0)), bannerImage.m_84985_(22 + 19, 1));
        DesignData elytra = numbered(DesignType.ELYTRA, ResolutionMode.RETRO, 10, 20);
        NativeImage elytraImage = TextureMapper.buildTexture(elytra);
        assertEquals(abgr(elytra.getPixel(2, 7)), elytraImage.m_84985_(24 + 2, 2 + 7));
        // The 10x20 elytra's copies start at x 24 and x 36; column 2 mirrors to 36 + (10 - 1 - 2)
        // = 43, and both copies sit at row 2 + 7.
        assertEquals(abgr(elytra.getPixel(2, 7)), elytraImage.m_84985_(36 + 7, 2 + 7));

        NativeImage painting = TextureMapper.buildTexture(numbered(DesignType.PAINTING, ResolutionMode.RETRO, 64, 48));
        assertEquals(64, painting.m_84982_());
        assertEquals(48, painting.m_85084_());
        // Paintings take their size from the design rather than a fixed layout: a 64x48 retro
        // design stays 64x48, and a 32x64 HD design becomes 128x256.
        NativeImage hdPainting = TextureMapper.buildTexture(numbered(DesignType.PAINTING, ResolutionMode.HD, 32, 64));
        assertEquals(128, hdPainting.m_84982_());
        assertEquals(256, hdPainting.m_85084_());
    }

    @Test
    void colourIsSwappedToAbgrAndDefaultsExistPerType() {
        NativeImage image = new NativeImage(1, 1, true);
        TextureMapper.setNativePixel(image, 0, 0, 0xFF112233);
        assertEquals(0xFF332211, image.m_84985_(0, 0));

        for (DesignType type : DesignType.values()) {
            ResourceLocation location = textures.getDefaultTexture(type);
            // Each type's default texture must exist as a classpath resource under
            // /assets/syritor/.
            assertNotNull(getClass().getResource("/assets/syritor/" + location.m_135815_()), location.toString());
        }
        // An unknown id and a null design both fall back to the shield's default texture.
        assertEquals(textures.getDefaultTexture(DesignType.SHIELD), textures.getOrCreateTexture("nobody"));
        assertEquals(textures.getDefaultTexture(DesignType.SHIELD), textures.getOrCreateTexture((DesignData) null));
    }
}
