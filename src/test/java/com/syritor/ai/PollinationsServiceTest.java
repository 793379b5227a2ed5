/*
 * Points generateImage at the service ImageServiceStandIn starts. It checks a prompt full of
 * reserved characters and a rejected size, then puts the endpoint property back.
 */
package com.syritor.ai;

import static org.junit.jupiter.api.Assertions.*;

import imageservice.ImageServiceStandIn;

import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.Test;

class PollinationsServiceTest {
    @Test
    void encodesThePromptAndFailsOnABadStatus() throws Exception {
        ImageServiceStandIn service = ImageServiceStandIn.start(0);
        String before = System.getProperty("syritor.image.endpoint");
        // The trailing slash checks that generateImage strips it before adding /prompt/.
        System.setProperty("syritor.image.endpoint", service.baseUrl() + "/");
        try {
            BufferedImage image = PollinationsService.generateImage("a/b c?d&e=f #1", 30, 20).get();
            assertEquals(30, image.getWidth());
            assertEquals(20, image.getHeight());
            // The test expects a zero width to draw a non-200 status; get wraps the resulting
            // failure in ExecutionException.
            assertThrows(ExecutionException.class, () -> PollinationsService.generateImage("red", 0, 20).get());
        } finally {
            service.stop();
            if (before == null) System.clearProperty("syritor.image.endpoint"); else System.setProperty("syritor.image.endpoint", before);
        }
    }
}
