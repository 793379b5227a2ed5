/*
 * Resets and drives the one client that ExampleHost.load keeps. fresh wipes saved designs and
 * textures, the first 41 inventory slots and the recorded chat, entities, sounds and vertices. The
 * other helpers find widgets on whatever screen that client shows, and tests call fresh first so
 * each starts from the same state.
 */
package com.syritor;

import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.ResolutionMode;
import com.syritor.example.ExampleHost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.item.ItemStack;

/**
 * The mod as the example's host loads it, and the player's moves the tests make on it.
 */
public final class TestHost {
    private TestHost() {}

    /** The loaded client with no screen open, no saved designs and an empty server-side player. */
    public static Minecraft fresh() {
        Minecraft mc = ExampleHost.load();
        mc.m_91152_(null);
        DesignManager store = DesignManager.getInstance();
        // Files.list is not recursive, so only the files directly in the designs directory are
        // deleted.
        try (Stream<Path> files = Files.list(store.getDesignsDirectory())) {
            for (Path file : files.toList()) Files.delete(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Reloads after the delete so the store reflects the emptied folder; tests read
        // getAllDesigns().get(0) as the design they just saved.
        store.reloadFromDisk();
        DynamicTextureManager.getInstance().clearAll();
        // Tests later read slot 0 for the item a design was applied to, so it must start empty.
        for (int slot = 0; slot < 41; slot++) mc.serverPlayer.m_150109_().m_6836_(slot, ItemStack.f_41583_);
        mc.serverPlayer.chat.clear();
        mc.serverLevel.entities.clear();
        mc.serverLevel.sounds.clear();
        mc.m_91269_().m_110104_().clear();
        return mc;
    }

    public static AbstractWidget widget(String label) {
        // Matches on contains, so the first widget whose label holds the text wins, even when that
        // label is longer than the text given.
        return ExampleHost.load().f_91080_.m_6702_().stream()
                .filter(w -> w instanceof AbstractWidget a && a.m_6035_().getString().contains(label))
                .map(w -> (AbstractWidget) w).findFirst()
                .orElseThrow(() -> new AssertionError("No widget labelled " + label));
    }

    /** A left click in the middle of the widget with that label. */
    public static void click(String label) {
        AbstractWidget w = widget(label);
        // With integer division, an m_252754_ of 100 and an m_5711_ of 51 give x 125.
        ExampleHost.load().click(w.m_252754_() + w.m_5711_() / 2, w.m_252907_() + w.m_93694_() / 2, 0);
    }

    public static String screenTitle() {
        Minecraft mc = ExampleHost.load();
        return mc.f_91080_ == null ? null : mc.f_91080_.m_96636_().getString();
    }

    /** A saved Retro design of one colour. */
    public static DesignData saved(String name, DesignType type, int width, int height, int argb) {
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, argb);
        DesignData design = new DesignData(name, type, ResolutionMode.RETRO, width, height, pixels);
        DesignManager.getInstance().saveDesign(design);
        return design;
    }
}
