/*
 * Wires the mod's client side into Forge. On the mod bus it registers the workshop key, renderers
 * for the custom painting entity and the custom banner block entity, and an elytra layer on each
 * player renderer. A nested class on the Forge bus watches key input and opens WorkshopScreen when
 * that key fires. Both subscriber classes are limited to Dist.CLIENT.
 */
package com.syritor.client;

import com.syritor.client.gui.WorkshopScreen;
import com.syritor.client.renderer.CustomBannerBlockEntityRenderer;
import com.syritor.client.renderer.CustomElytraLayer;
import com.syritor.client.renderer.CustomPaintingRenderer;
import com.syritor.common.block.ModBlockEntities;
import com.syritor.common.entity.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "syritor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(KeyBindings.OPEN_WORKSHOP_KEY);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CUSTOM_PAINTING.get(), CustomPaintingRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.CUSTOM_BANNER.get(), CustomBannerBlockEntityRenderer::new);
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // Loops over every skin name the event reports and adds a CustomElytraLayer to each player
        // renderer found, skipping names that yield null.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                renderer.m_115326_(new CustomElytraLayer<>(renderer, event.getEntityModels()));
            }
        }
    }

    /** Opens the workshop, for the key and for a design scroll used on the client. */
    public static void openWorkshopScreen() {
        Minecraft.m_91087_().m_91152_(new WorkshopScreen());
    }

    @Mod.EventBusSubscriber(modid = "syritor", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeBusClientEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Acts only when the key mapping reports a press and f_91080_ is null; in any other
            // case the press is left unused.
            if (KeyBindings.OPEN_WORKSHOP_KEY.m_90859_()) {
                if (Minecraft.m_91087_().f_91080_ == null) {
                    openWorkshopScreen();
                }
            }
        }
    }
}
