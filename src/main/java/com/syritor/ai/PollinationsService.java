package com.syritor.ai;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Fetches a generated image from the Pollinations image endpoint. The request and the decoding
 * run off the calling thread, so the game thread never waits on the network.
 */
public class PollinationsService {
    private static final Logger LOGGER = LogManager.getLogger(PollinationsService.class);
    private static final String DEFAULT_ENDPOINT = "https://image.pollinations.ai";

    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(15))
            .followRedirects(HttpClient.Redirect.NORMAL)
            .build();

    /**
     * Completes with the decoded image, or exceptionally on a network error, a status other than
     * 200, or a body that is not a readable image. The system property syritor.image.endpoint
     * replaces the public endpoint, and is read on every call.
     */
    public static CompletableFuture<BufferedImage> generateImage(String prompt, int width, int height) {
        String base = System.getProperty("syritor.image.endpoint", DEFAULT_ENDPOINT);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // URLEncoder encodes for forms, where a space is "+". In a path segment a "+" stays a
        // plus, so spaces are switched to %20.
        String path = URLEncoder.encode(prompt, StandardCharsets.UTF_8).replace("+", "%20");
        URI uri = URI.create(base + "/prompt/" + path + "?width=" + width + "&height=" + height + "&nologo=true");
        HttpRequest request = HttpRequest.newBuilder(uri)
                .timeout(Duration.ofSeconds(60))
                .GET()
                .build();

        LOGGER.info("Requesting {}x{} image for prompt \"{}\"", width, height, prompt);
        return CLIENT.sendAsync(request, HttpResponse.BodyHandlers.ofByteArray())
                .thenApply(response -> {
                    if (response.statusCode() != 200) {
                        throw new IllegalStateException("Image service returned status " + response.statusCode());
                    }
                    BufferedImage image;
                    try {
                        image = ImageIO.read(new ByteArrayInputStream(response.body()));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    // ImageIO gives null, not an exception, when no reader knows the format.
                    if (image == null) {
                        throw new IllegalStateException("Image service returned a body that is not an image");
                    }
                    return image;
                })
                .whenComplete((image, ex) -> {
                    if (ex != null) {
                        LOGGER.warn("Image generation failed for prompt \"{}\": {}", prompt, ex.toString());
                    }
                });
    }
}
