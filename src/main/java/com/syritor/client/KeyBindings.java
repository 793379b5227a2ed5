/*
 * Declares the single workshop key mapping and its translation keys. The mapping defaults to O,
 * uses no modifier and is limited to in-game conflicts.
 */
package com.syritor.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    /**
     * These are translation keys for the controls category and for the key's own label, and both
     * are passed into the mapping below.
     */
    public static final String KEY_CATEGORY_SYRITOR = "key.categories.syritor";
    public static final String KEY_OPEN_WORKSHOP = "key.syritor.open_workshop";

    public static final KeyMapping OPEN_WORKSHOP_KEY = new KeyMapping(
        KEY_OPEN_WORKSHOP,
        KeyConflictContext.IN_GAME,
        KeyModifier.NONE,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_O,
        KEY_CATEGORY_SYRITOR
    );
}
