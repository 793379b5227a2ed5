/*
 * Checks the load that ExampleHost performs: the exact ids in each of the five registries, the
 * single key mapping and its translated names, the renderers and the elytra layer. A separate test
 * checks that DesignScrollItem loads with every client class out of reach.
 */
package com.syritor;

import static org.junit.jupiter.api.Assertions.*;

import com.syritor.client.KeyBindings;
import com.syritor.client.renderer.CustomBannerBlockEntityRenderer;
import com.syritor.client.renderer.CustomElytraLayer;
import com.syritor.client.renderer.CustomPaintingRenderer;
import com.syritor.common.block.ModBlockEntities;
import com.syritor.common.entity.ModEntities;
import com.syritor.common.item.DesignScrollItem;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest {
    /**
     * Builds ids in the syritor namespace; assertEquals against getKeys compares them as sets, so
     * order does not matter but an extra or missing id fails.
     */
    private static Set<ResourceLocation> ids(String... paths) {
        Set<ResourceLocation> ids = new java.util.LinkedHashSet<>();
        for (String p : paths) ids.add(new ResourceLocation("syritor", p));
        return ids;
    }

    @Test
    void loaderRegistersContentChannelAndClientHooks() {
        // fresh resets the shared client but leaves the registries alone, so their contents come
        // from load and are the same in every test.
        Minecraft mc = TestHost.fresh();

        assertEquals(ids("custom_banner", "custom_wall_banner"), ForgeRegistries.BLOCKS.getKeys());
        assertEquals(ids("design_scroll", "custom_elytra", "custom_shield", "custom_banner", "custom_painting"),
                ForgeRegistries.ITEMS.getKeys());
        assertEquals(ids("custom_painting"), ForgeRegistries.ENTITY_TYPES.getKeys());
        assertEquals(ids("custom_banner"), ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys());
        assertEquals(ids("syritor_tab"), ForgeRegistries.registry(Registries.f_279569_).getKeys());

        assertEquals(1, mc.keyMappings.size());
        assertEquals(GLFW.GLFW_KEY_O, mc.keyMappings.get(0).getKey().m_84873_());
        assertEquals("Open Workshop", Component.m_237115_(KeyBindings.KEY_OPEN_WORKSHOP).getString());
        assertEquals("SyriTor", Component.m_237115_(KeyBindings.KEY_CATEGORY_SYRITOR).getString());
        assertInstanceOf(CustomPaintingRenderer.class, mc.entityRenderer(ModEntities.CUSTOM_PAINTING.get()));
        assertInstanceOf(CustomBannerBlockEntityRenderer.class, mc.blockEntityRenderer(ModBlockEntities.CUSTOM_BANNER.get()));
        // Every player renderer, whatever its skin, must carry the layer added during AddLayers.
        mc.playerRenderers.values().forEach(r -> assertTrue(r.layers().stream().anyMatch(l -> l instanceof CustomElytraLayer)));
    }

    /** A dedicated server has no client classes; the scroll must load and verify without them. */
    @Test
    void designScrollLoadsWithoutTheClientClasses() {
        URL classes = DesignScrollItem.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent leaves only the bootstrap loader above it, so classes come from that one
        // location and nothing the test already loaded is shared.
        ClassLoader server = new URLClassLoader(new URL[]{classes}, null) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Client packages of the game and of the mod are refused outright, as on a
                // dedicated server.
                if (name.startsWith("net.minecraft.client.") || name.startsWith("com.syritor.client.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        // Passing true also runs static initialisation, so a client class touched while loading or
        // initialising DesignScrollItem makes forName throw.
        assertDoesNotThrow(() -> Class.forName(DesignScrollItem.class.getName(), true, server));
    }
}
