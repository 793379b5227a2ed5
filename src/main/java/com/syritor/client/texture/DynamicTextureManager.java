package com.syritor.client.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Texture registry for dynamic design textures (shields, banners, elytras, paintings).
 */
public class DynamicTextureManager {

    private static final Logger LOGGER = LogManager.getLogger(DynamicTextureManager.class);
    private static final DynamicTextureManager INSTANCE = new DynamicTextureManager();

    /**
     * Internal memory store: Design ID -> Active Dynamic Texture
     */
    private final Map<String, DynamicTexture> textureCache = new ConcurrentHashMap<>();

    /**
     * Internal map of mapping Design IDs to resolved ResourceLocations for rendering pass.
     */
    private final Map<String, ResourceLocation> locationCache = new ConcurrentHashMap<>();

    private DynamicTextureManager() {}

    public static DynamicTextureManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetch or construct a resource location mapped to the designs registered.
     * @param design Design instance
     * @return Mapped ResourceLocation
     */
    public ResourceLocation getOrCreateTexture(DesignData design) {
        // A null design or ID gives the bundled shield default, whatever type the design has.
        if (design == null || design.getId() == null) {
            return getDefaultTexture(DesignType.SHIELD);
        }

        String id = design.getId();
        // A cached location is returned unchanged; only registerTexture replaces the texture
        // behind an ID.
        if (locationCache.containsKey(id)) {
            return locationCache.get(id);
        }

        return registerTexture(design);
    }

    /**
     * Fetches or registers design textures by its design ID.
     * @param designId Design ID
     * @return ResourceLocation
     */
    public ResourceLocation getOrCreateTexture(String designId) {
        if (designId == null || designId.isEmpty()) {
            return getDefaultTexture(DesignType.SHIELD);
        }

        if (locationCache.containsKey(designId)) {
            return locationCache.get(designId);
        }

        // IDs unknown to DesignManager get the shield default and are not cached, so each call
        // looks them up again.
        return DesignManager.getInstance().getDesign(designId)
                .map(this::registerTexture)
                .orElseGet(() -> getDefaultTexture(DesignType.SHIELD));
    }

    /**
     * Constructs a dynamic texture for a design and registers it with Minecraft's texture manager.
     * @param design Design definition
     * @return Dynamic resource location
     */
    public synchronized ResourceLocation registerTexture(DesignData design) {
        if (design == null || design.getId() == null) {
            return getDefaultTexture(DesignType.SHIELD);
        }

        String id = design.getId();
        DesignType type = design.getType();

        // Close any previous texture for this ID
        DynamicTexture oldTexture = textureCache.remove(id);
        // The old texture is closed before the new one is built. A close failure is only logged,
        // so re-registration still goes ahead.
        if (oldTexture != null) {
            try {
                oldTexture.close();
            } catch (Exception e) {
                LOGGER.warn("Error closing previous DynamicTexture for ID: {}", id, e);
            }
        }

        // Map NativeImage
        NativeImage nativeImage = TextureMapper.buildTexture(design);
        // The type slug keeps the same ID apart across design types, e.g.
        // textures/dynamic/shield/<id> and textures/dynamic/banner/<id>.
        String typeSlug = type.name().toLowerCase(Locale.ROOT);
        String safeId = id.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_.-]", "_");

        // Resource location inside syritor namespace
        ResourceLocation location = new ResourceLocation("syritor", "textures/dynamic/" + typeSlug + "/" + safeId);

        // Build dynamic texture instance
        DynamicTexture dynamicTexture = new DynamicTexture(nativeImage);

        // Register it with vanilla Texture Manager
        TextureManager tm = Minecraft.m_91087_().m_91097_();
        // Both caches are written only after this call returns, so a throw here leaves the ID
        // uncached.
        tm.m_118495_(location, dynamicTexture);

        // Store cache reference
        textureCache.put(id, dynamicTexture);
        locationCache.put(id, location);

        LOGGER.info("Registered dynamic texture for {} ({}) at {}", design.getName(), id, location);
        return location;
    }

    /**
     * Frees resources related to given design ID.
     * @param id Custom design identification string
     */
    public synchronized void unloadTexture(String id) {
        // A null ID is ignored.
        if (id == null) return;

        DynamicTexture texture = textureCache.remove(id);
        ResourceLocation location = locationCache.remove(id);

        if (texture != null) {
            try {
                texture.close();
            } catch (Exception e) {
                LOGGER.warn("Error releasing dynamic texture {}", id, e);
            }
        }
        // The texture manager is checked first; when it is absent, only the cache entries and the
        // texture are released.
        if (location != null && Minecraft.m_91087_().m_91097_() != null) {
            Minecraft.m_91087_().m_91097_().m_118513_(location);
        }
    }

    /**
     * Retrieves the bundled default texture for the given design type.
     */
    public ResourceLocation getDefaultTexture(DesignType type) {
        // A null type falls back to "shield". For example, BANNER gives
        // textures/default/banner.png.
        String typeSlug = (type != null) ? type.name().toLowerCase(Locale.ROOT) : "shield";
        return new ResourceLocation("syritor", "textures/default/" + typeSlug + ".png");
    }

    /**
     * Closes every cached texture, releases its location from the texture manager and empties
     * both caches. Close errors are ignored so that one failure does not stop the rest.
     */
    public synchronized void clearAll() {
        for (Map.Entry<String, DynamicTexture> entry : textureCache.entrySet()) {
            try {
                entry.getValue().close();
            } catch (Exception ignored) {}
        }
        TextureManager tm = Minecraft.m_91087_().m_91097_();
        if (tm != null) locationCache.values().forEach(tm::m_118513_);
        textureCache.clear();
        locationCache.clear();
    }
}
