/*
 * Exercises the design store against real files. Every saved design becomes one <id>.json file in
 * a designs directory under target, which reloadFromDisk reads back into new objects. The store's
 * rules on ids that leave that directory, unreadable files and ids inside renamed files are
 * checked, as is DesignData's handling of blank names, null types and wrong pixel counts.
 */
package com.syritor.common.design;

import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DesignManagerTest {
    private final DesignManager store = DesignManager.getInstance();

    @Test
    void savesReloadsFindsAndDeletesOneFilePerDesign() throws Exception {
        TestHost.fresh();
        DesignData design = TestHost.saved("Lion", DesignType.BANNER, 20, 40, 0xFF123456);
        Path file = store.getDesignsDirectory().resolve(design.getId() + ".json");
        assertTrue(file.startsWith(Path.of("target").toAbsolutePath()));
        assertTrue(Files.exists(file));

        store.saveDesign(design);
        store.reloadFromDisk();
        DesignData read = store.getDesign(design.getId()).orElseThrow();
        // After the reload the store holds a fresh object with the same name and pixels.
        assertNotSame(design, read);
        assertEquals("Lion", read.getName());
        assertArrayEquals(design.getPixels(), read.getPixels());

        assertTrue(store.deleteDesign(design.getId()));
        assertFalse(Files.exists(file));
        assertTrue(store.getDesign(design.getId()).isEmpty());
        // A second delete of the same id reports false.
        assertFalse(store.deleteDesign(design.getId()));
    }

    @Test
    void refusesIdsThatLeaveTheFolderAndSkipsUnreadableFiles() throws Exception {
        TestHost.fresh();
        DesignData escaping = new DesignData("x", DesignType.SHIELD, ResolutionMode.RETRO, 12, 22, null);
        escaping.setId("../escaped");
        // An id that would resolve outside the designs directory is refused, and nothing is
        // written there.
        assertFalse(store.saveDesign(escaping));
        assertFalse(Files.exists(store.getDesignsDirectory().resolve("../escaped.json").normalize()));
        assertTrue(store.getDesign("../../pom").isEmpty());

        Files.writeString(store.getDesignsDirectory().resolve("broken.json"), "{not json");
        DesignData good = TestHost.saved("Good", DesignType.SHIELD, 12, 22, 0);
        // A design saved under another file name is found by the id inside it.
        Files.writeString(store.getDesignsDirectory().resolve("renamed.json"), good.toJson().replace(good.getId(), "inner-id"));
        store.reloadFromDisk();
        // Two designs load, Good and the renamed copy; broken.json is skipped without stopping the
        // reload.
        assertEquals(2, store.getAllDesigns().size());
        assertTrue(store.getDesign("inner-id").isPresent());
    }

    @Test
    void dataFillsBlankNamesAndRefusesPixelsOfTheWrongLength() {
        // A blank name, a null type and 3 pixels for a 2x2 design give the default name, SHIELD
        // and 4 zeroed pixels.
        DesignData blank = new DesignData("  ", null, null, 2, 2, new int[]{1, 2, 3});
        assertEquals("Custom Shield", blank.getName());
        assertEquals(DesignType.SHIELD, blank.getType());
        assertArrayEquals(new int[4], blank.getPixels());

        int[] pixels = {1, 2, 3, 4, 5, 6};
        DesignData design = new DesignData(" Rose ", DesignType.PAINTING, ResolutionMode.HD, 3, 2, pixels);
        pixels[0] = 9;
        assertEquals("Rose", design.getName());
        // Pixels run row by row, so (2, 1) on a 3-wide design is index 1 * 3 + 2 = 5, holding 6.
        // The change to pixels[0] after construction is not seen, and x 3 lies outside and reads
        // 0.
        assertEquals(6, design.getPixel(2, 1));
        assertEquals(1, design.getPixel(0, 0));
        assertEquals(0, design.getPixel(3, 0));
        DesignData copy = design.copy();
        assertEquals(design.getId(), copy.getId());
        copy.setPixel(0, 0, 7);
        // copy keeps the id but not the pixel array, so setPixel on it leaves the original at 1.
        assertEquals(1, design.getPixel(0, 0));
    }
}
