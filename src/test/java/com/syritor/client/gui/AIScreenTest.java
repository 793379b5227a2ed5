/*
 * Runs the workshop's AI design flow by clicks and typing on the shared client, with
 * syritor.image.endpoint pointing at a service started once for the class. generate resets through
 * TestHost.fresh and presses the buttons in order, and runTasks then lets the asynchronous result
 * reach the screen before anything is checked. Saved designs are read back from DesignManager,
 * which fresh left empty, so get(0) is the new one.
 */
package com.syritor.client.gui;

import static com.syritor.TestHost.click;
import static com.syritor.TestHost.widget;
import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;
import com.syritor.ai.ImageQuantizer;
import com.syritor.ai.PollinationsService;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.ResolutionMode;
import com.syritor.common.item.CustomPaintingItem;

import imageservice.ImageServiceStandIn;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AIScreenTest {
    private static ImageServiceStandIn service;

    @BeforeAll
    static void startService() {
        service = ImageServiceStandIn.start(0);
        // generateImage reads this property on every call, so setting it here covers every test in
        // the class.
        System.setProperty("syritor.image.endpoint", service.baseUrl());
    }

    @AfterAll
    static void stopService() {
        service.stop();
        System.clearProperty("syritor.image.endpoint");
    }

    /** Workshop, the type (and scale), AI Design, the prompt typed, Generate. */
    private static Minecraft generate(String prompt, String... choices) {
        Minecraft mc = TestHost.fresh();
        mc.m_91152_(new WorkshopScreen());
        // Choices come before AI Design, for example Painting then 4x3.
        for (String choice : choices) click(choice);
        click("AI Design");
        click("Create Design");
        click("Prompt");
        mc.type(prompt);
        click("Generate");
        return mc;
    }

    private static DesignData saveAndRead() {
        click("Save");
        return DesignManager.getInstance().getAllDesigns().get(0);
    }

    @Test
    void generateLocksInputAndOpensTheResultFromTheImage() throws Exception {
        Minecraft mc = generate("red dragon", "Shield");
        // While the request is pending, Generate's f_93623_ is false and the prompt box is
        // read-only.
        assertFalse(widget("Generate").f_93623_);
        assertFalse(((EditBox) widget("Prompt")).isEditable());

        assertTrue(mc.runTasks(10_000) > 0);
        assertInstanceOf(AIResultScreen.class, mc.f_91080_);
        DesignData design = saveAndRead();
        assertEquals("red dragon", design.getName());
        assertEquals(ResolutionMode.RETRO, design.getResolution());
        assertEquals(12, design.getWidth());
        assertEquals(22, design.getHeight());
        BufferedImage image = PollinationsService.generateImage("red dragon", 144, 264).get();
        // 144x264 is 12 times 12x22, so each design pixel averages a 12x12 block of 144 source
        // pixels; the match also needs the service to return the same image for the same prompt
        // and size.
        assertArrayEquals(ImageQuantizer.extractPixels(ImageQuantizer.downscale(image, 12, 22)), design.getPixels());
    }

    @Test
    void blankPromptIsEpicType() throws Exception {
        Minecraft mc = generate("   ", "Shield");
        mc.runTasks(10_000);
        // A prompt of only spaces yields the name epic plus the type label.
        assertEquals("epic Shield", ((EditBox) widget("Design Name")).m_94155_());
    }

    @Test
    void failedRequestUnlocksInput() throws Exception {
        ImageServiceStandIn stopped = ImageServiceStandIn.start(0);
        // Started and stopped at once, so nothing answers at its URL and the request fails.
        stopped.stop();
        System.setProperty("syritor.image.endpoint", stopped.baseUrl());
        try {
            Minecraft mc = generate("red dragon", "Shield");
            assertTrue(mc.runTasks(10_000) > 0);
            assertInstanceOf(AIScreen.class, mc.f_91080_);
            assertTrue(widget("Generate").f_93623_);
            assertTrue(((EditBox) widget("Prompt")).isEditable());
        } finally {
            System.setProperty("syritor.image.endpoint", service.baseUrl());
        }
    }

    @Test
    void resultSwitchesSizesRenamesAppliesAndEdits() throws Exception {
        Minecraft mc = generate("castle", "Painting", "4x3");
        mc.runTasks(10_000);
        click("Full HD");
        assertFalse(widget("Full HD").f_93623_);
        DesignData hd = saveAndRead();
        assertEquals(256, hd.getWidth());
        // Full HD for a 4x3 painting is 256x192, 64 times the ratio; Retro later gives 64 wide, a
        // quarter of that.
        assertEquals(192, hd.getHeight());
        assertEquals(ResolutionMode.HD, hd.getResolution());

        // The returned client is the same object as mc, so it is not reassigned.
        generate("castle", "Painting", "4x3");
        mc.runTasks(10_000);
        click("Full HD");
        click("Retro");
        click("Design Name");
        for (int i = 0; i < 6; i++) mc.pressKey(259, 0);
        mc.type("Keep");
        click("Apply to Item");
        assertEquals("SyriTor Studio", TestHost.screenTitle());
        DesignData applied = DesignManager.getInstance().getAllDesigns().get(0);
        assertEquals("Keep", applied.getName());
        assertEquals(64, applied.getWidth());
        ItemStack given = mc.serverPlayer.m_150109_().m_8020_(0);
        // Slot 0 was emptied by fresh, so the item found there is the one Apply to Item gave.
        assertEquals(applied.getId(), CustomPaintingItem.getDesignId(given));
        assertTrue(mc.serverPlayer.chat.get(0).getString().contains("Keep"));

        generate("castle", "Shield");
        mc.runTasks(10_000);
        click("Full HD");
        click("Edit in Canvas");
        // A Full HD shield opens as 48x88, four times the 12x22 Retro size each way.
        assertTrue(mc.render().texts().contains("Canvas: 48x88"));
        click("Back");
        assertEquals("SyriTor Studio", TestHost.screenTitle());
    }
}
