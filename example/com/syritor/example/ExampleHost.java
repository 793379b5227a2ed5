/*
 * Builds one client and runs the mod's startup in the order the loader's events come. Constructing
 * SyriTor attaches its registers to the mod bus, and a RegisterEvent for each key in REGISTRIES
 * fills them. The two client subscriber classes then join the bus their annotation names, and the
 * key mapping and renderer events follow. load keeps that client in a static field, so main and
 * the tests all act on one instance, and main prints what it holds before pressing O.
 */
package com.syritor.example;

import com.syritor.SyriTor;
import com.syritor.client.ClientSetup;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Plays the loader's part on the host stand-in in stubs/: builds the client, loads the mod the way
 * the loader does, then presses the workshop key and saves the screen that opens.
 */
public class ExampleHost {
    /** The loader's registration order. */
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE, Registries.f_279569_);

    private static Minecraft client;

    /** Loads the mod into a new client, once per run; later calls give the same client. */
    public static synchronized Minecraft load() {
        // Without this return a second call would construct SyriTor again and post every
        // registration event a second time.
        if (client != null) return client;
        // EditorScreenTest's canvas point math assumes this 640x360 size.
        client = new Minecraft(640, 360);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Must come before the RegisterEvent loop, since posting first would reach none of the
        // registers the constructor attaches; the instance itself is not kept.
        new SyriTor();
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) modBus.post(new RegisterEvent(key));
        for (Class<?> subscriber : List.of(ClientSetup.class, ClientSetup.ForgeBusClientEvents.class)) {
            Mod.EventBusSubscriber at = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // Only subscribers whose annotation lists Dist.CLIENT are registered, on modBus for
            // Bus.MOD and on MinecraftForge.EVENT_BUS otherwise.
            if (List.of(at.value()).contains(Dist.CLIENT)) {
                (at.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // Posted after the subscribers are registered so their listeners hear it; LoadTest expects
        // exactly one mapping in client.keyMappings afterwards.
        modBus.post(new RegisterKeyMappingsEvent(client.keyMappings));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(client.entityRenderers, client.blockEntityRenderers));
        // LoadTest checks that every player renderer gains a CustomElytraLayer from this event.
        modBus.post(new EntityRenderersEvent.AddLayers(client.playerRenderers, client.m_167973_()));
        return client;
    }

    public static void main(String[] args) throws Exception {
        Minecraft mc = load();
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            // The raw cast lets the wildcard key be passed to ForgeRegistries.registry.
            System.out.println("Registered " + key.m_135782_().m_135815_() + ": " + ForgeRegistries.registry((ResourceKey) key).getKeys());
        }
        for (KeyMapping key : mc.keyMappings) {
            System.out.println("Key bound: " + key.m_90860_() + " -> " + key.getKey().m_84874_());
        }
        System.out.println("Renderers: " + mc.entityRenderers.keySet() + ", " + mc.blockEntityRenderers.size()
                + " block entity renderer(s); layers per player skin: "
                + mc.playerRenderers.values().stream().map(r -> r.layers().size()).toList());

        mc.pressKey(GLFW.GLFW_KEY_O, 0);
        System.out.println("Pressed O; open screen: " + (mc.f_91080_ == null ? "none" : mc.f_91080_.m_96636_().getString()));
        Path png = Path.of("target", "workshop.png");
        mc.saveScreen(png);
        System.out.println("Saved the screen to " + png.toAbsolutePath());
    }
}
