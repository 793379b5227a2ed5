/*
 * Checks how the studio screen is reached and left. It is reached with the O key when no screen is
 * open, or by using the design scroll item on the client side. From the studio, its buttons lead
 * to the canvas, the AI screen, the library, and back to no screen. Which screen is showing is
 * read from mc.f_91080_ after each step.
 */
package com.syritor.client.gui;

import static com.syritor.TestHost.click;
import static com.syritor.TestHost.screenTitle;
import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;
import com.syritor.common.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WorkshopScreenTest {
    @Test
    void keyOOrTheScrollOpensTheStudio() {
        Minecraft mc = TestHost.fresh();
        mc.pressKey(GLFW.GLFW_KEY_O, 0);
        assertInstanceOf(WorkshopScreen.class, mc.f_91080_);

        // With a screen open the key goes to that screen and opens nothing new.
        Screen open = new LibraryScreen(null);
        mc.m_91152_(open);
        mc.pressKey(GLFW.GLFW_KEY_O, 0);
        assertSame(open, mc.f_91080_);

        // The screen is cleared first so the scroll's effect on f_91080_ can be seen.
        mc.m_91152_(null);
        ItemStack scroll = new ItemStack(ModItems.DESIGN_SCROLL.get());
        mc.player.m_21008_(InteractionHand.MAIN_HAND, scroll);
        // Using the scroll on the client level must report SUCCESS and open the studio.
        assertEquals(InteractionResult.SUCCESS, scroll.m_41682_(mc.level, mc.player, InteractionHand.MAIN_HAND).m_19089_());
        assertInstanceOf(WorkshopScreen.class, mc.f_91080_);

        // On the server side the scroll opens nothing.
        mc.m_91152_(null);
        scroll.m_41682_(mc.serverLevel, mc.serverPlayer, InteractionHand.MAIN_HAND);
        assertNull(mc.f_91080_);
    }

    @Test
    void choicesLeadToEditorAiScreenLibraryOrClose() {
        Minecraft mc = TestHost.fresh();
        mc.m_91152_(new WorkshopScreen());
        // The size buttons are absent until a type is picked, so looking one up fails the host's
        // assertion.
        assertThrows(AssertionError.class, () -> TestHost.widget("4x3"));

        click("Painting");
        click("4x3");
        click("Manual");
        // Picking Painting shows the size buttons; the regex counts the nine labelled digit x
        // digit.
        assertEquals(9, mc.f_91080_.m_6702_().stream().filter(w -> w instanceof net.minecraft.client.gui.components.Button b
                && b.m_6035_().getString().matches("\\dx\\d")).count());
        click("Create Design");
        assertEquals("SyriTor Canvas", screenTitle());
        // A 4x3 painting opens as a 64x48 canvas, 16 canvas pixels per unit each way: 4 × 16 = 64
        // and 3 × 16 = 48.
        assertTrue(mc.render().texts().contains("Canvas: 64x48"));
        assertEquals("New Painting", ((net.minecraft.client.gui.components.EditBox) TestHost.widget("Design Name")).m_94155_());

        click("Back");
        assertEquals("SyriTor Studio", screenTitle());
        click("AI + Polish");
        click("Create Design");
        assertInstanceOf(AIScreen.class, mc.f_91080_);
        // Cancel on the AI screen returns to the studio, where My Designs is clicked next.
        click("Cancel");

        click("My Designs");
        assertInstanceOf(LibraryScreen.class, mc.f_91080_);
        click("Back");
        click("Close");
        // Back from the library lands on the studio, whose Close button leaves no screen open.
        assertNull(mc.f_91080_);
    }
}
