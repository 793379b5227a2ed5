/*
 * Drives the design library screen through the test host. Designs are saved straight to the store,
 * and the library is opened either through the studio's My Designs button or directly. Each step
 * is checked through the rendered row texts, the Delete button's f_93623_ flag, the store, and the
 * design files on disk. Rows are clicked and scrolled by screen coordinates, so the tests depend
 * on where the screen lays out its rows.
 */
package com.syritor.client.gui;

import static com.syritor.TestHost.click;
import static com.syritor.TestHost.saved;
import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.item.CustomShieldItem;
import com.syritor.common.item.ModItems;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LibraryScreenTest {
    /** Names of the listed rows, top first, as the screen draws them. */
    private static List<String> rows(Minecraft mc) {
        // Keeps only drawn texts that start with "Design ", which every design name in these tests
        // does, so button labels and titles drop out.
        return mc.render().texts().stream().filter(t -> t.startsWith("Design ")).toList();
    }

    private static Minecraft openLibrary() throws InterruptedException {
        Minecraft mc = TestHost.fresh();
        saved("Design A", DesignType.SHIELD, 12, 22, 0xFF00FF00);
        // The pause keeps the two saves apart in time, so B is the newer design and is expected
        // above A.
        Thread.sleep(2);
        saved("Design B", DesignType.PAINTING, 16, 16, 0xFF0000FF);
        mc.m_91152_(new WorkshopScreen());
        click("My Designs");
        return mc;
    }

    @Test
    void listsNewestFirstFiltersSelectsAndDeletes() throws Exception {
        Minecraft mc = openLibrary();
        assertEquals(List.of("Design B", "Design A"), rows(mc));
        // Delete starts inactive while no row is selected.
        assertFalse(TestHost.widget("Delete").f_93623_);

        click("Shield");
        assertEquals(List.of("Design A"), rows(mc));
        click("ALL");

        // y 60 falls on the first row, Design B; selecting it enables Delete.
        mc.click(320, 60, 0);
        assertTrue(TestHost.widget("Delete").f_93623_);
        // Captured before deleting so its file can be checked afterwards; index 0 of the store's
        // list is taken to be the selected B.
        DesignData b = DesignManager.getInstance().getAllDesigns().get(0);
        click("Delete");
        assertEquals(List.of("Design A"), rows(mc));
        // Deleting removes the design's <id>.json file from the designs directory as well as its
        // row.
        assertFalse(Files.exists(DesignManager.getInstance().getDesignsDirectory().resolve(b.getId() + ".json")));
    }

    @Test
    void wheelScrollsALongList() throws Exception {
        Minecraft mc = TestHost.fresh();
        for (int i = 0; i < 9; i++) {
            saved("Design " + i, DesignType.SHIELD, 12, 22, 0xFF000000);
            Thread.sleep(2);
        }
        mc.m_91152_(new LibraryScreen(null));
        assertEquals("Design 8", rows(mc).get(0));
        // There are nine designs but only seven rows, so the list starts at the newest, Design 8,
        // and the scroll offset can run from 0 to 2.
        assertEquals(7, rows(mc).size());
        // The strip below the seventh row holds no row.
        mc.click(320, 312, 0);
        assertFalse(TestHost.widget("Delete").f_93623_);
        mc.scroll(320, 150, -1);
        assertEquals("Design 7", rows(mc).get(0));
        mc.scroll(320, 150, -1);
        // The second of these two steps would move the offset from 2 to 3 and is clamped back to
        // 2, so Design 6 stays on top; the next step back then shows Design 7.
        mc.scroll(320, 150, -1);
        assertEquals("Design 6", rows(mc).get(0));
        mc.scroll(320, 150, 1);
        assertEquals("Design 7", rows(mc).get(0));
        // A shorter list after a filter is shown from its top.
        saved("Design P", DesignType.PAINTING, 16, 16, 0xFF000000);
        click("Painting");
        assertEquals(List.of("Design P"), rows(mc));
    }

    @Test
    void applyAndEditACopy() throws Exception {
        Minecraft mc = openLibrary();
        ItemStack shield = new ItemStack(ModItems.CUSTOM_SHIELD.get());
        // Apply is expected to write A's id onto this stack at index 40, while index 0 of the same
        // inventory stays empty.
        mc.serverPlayer.m_150109_().m_6836_(40, shield);
        mc.click(320, 100, 0);
        click("Apply");
        assertEquals("SyriTor Studio", TestHost.screenTitle());
        DesignData a = DesignManager.getInstance().getAllDesigns().get(1);
        assertEquals(a.getId(), CustomShieldItem.getDesignId(shield));
        assertTrue(mc.serverPlayer.m_150109_().m_8020_(0).m_41619_());

        click("My Designs");
        // y 100 falls on the second row, Design A.
        mc.click(320, 100, 0);
        click("Edit");
        assertEquals("SyriTor Canvas", TestHost.screenTitle());
        click("Design Name");
        mc.type("!");
        click("Back");
        assertInstanceOf(LibraryScreen.class, mc.f_91080_);
        // Going back from the canvas leaves the stored name unchanged, so Edit works on a copy and
        // the typed "!" never reaches the store.
        assertEquals("Design A", DesignManager.getInstance().getDesign(a.getId()).get().getName());
    }
}
