// Stand-in for the public image service, which can't be reached here, and an image model can't be
// run. Used by runs and tests only; it is left out of the mod's jar.
package imageservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import javax.imageio.ImageIO;

/**
 * Answers GET /prompt/<text>?width=<w>&height=<h> with a w x h PNG drawn from a hash of the
 * text: the same prompt always gives the same picture, another prompt another one.
 */
public class ImageServiceStandIn {
    private final HttpServer server;

    private ImageServiceStandIn(HttpServer server) {
        this.server = server;
    }

    /** Port 0 picks a free port. */
    public static ImageServiceStandIn start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", ImageServiceStandIn::handle);
            server.start();
            return new ImageServiceStandIn(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { server.stop(0); }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            URI uri = ex.getRequestURI();
            // getPath() is already decoded, so %20 is back to a space here.
            String path = uri.getPath();
            if (!"GET".equals(ex.getRequestMethod()) || !path.startsWith("/prompt/") || path.length() <= 8) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            int w = param(uri.getRawQuery(), "width");
            int h = param(uri.getRawQuery(), "height");
            if (w <= 0 || h <= 0 || w > 1024 || h > 1024) {
                ex.sendResponseHeaders(400, -1);
                return;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(draw(path.substring(8), w, h), "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            png.writeTo(ex.getResponseBody());
        }
    }

    /** The named query value as an int, or -1 when it is missing or not a number. */
    private static int param(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                String value = pair.substring(name.length() + 1);
                return value.matches("\\d{1,9}") ? Integer.parseInt(value) : -1;
            }
        }
        return -1;
    }

    /** Two hashed colours in a diagonal gradient, crossed by stripes of a third colour. */
    private static BufferedImage draw(String prompt, int w, int h) {
        int hash = prompt.hashCode() * 0x9E3779B1;
        int c1 = hash | 0xFF000000;
        int c2 = Integer.rotateLeft(hash, 11) * 31 | 0xFF000000;
        int c3 = Integer.rotateLeft(hash, 21) ^ 0x00FFFFFF | 0xFF000000;
        int period = 4 + ((hash >>> 8) & 15);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float t = (x + y) / (float) Math.max(1, w + h - 2);
                int argb = 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    int a = (c1 >> shift) & 0xFF, b = (c2 >> shift) & 0xFF;
                    argb |= Math.round(a + (b - a) * t) << shift;
                }
                img.setRGB(x, y, Math.floorMod(x - y, period) < period / 3 ? c3 : argb);
            }
        }
        return img;
    }

    public static void main(String[] args) {
        ImageServiceStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.baseUrl());
    }
}
