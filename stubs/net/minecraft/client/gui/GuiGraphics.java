// Stand-in for the game's GuiGraphics (host), for runs and tests only; not shipped in the mod's jar.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

/** Paints onto an ARGB image the size of the window; records every string drawn. */
public class GuiGraphics {
    private static final java.awt.Font TEXT_FONT =
            new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);

    private final BufferedImage image;
    private final Graphics2D g;
    private final List<String> texts = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    /** Stand-in constructor: a window of width x height. */
    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setComposite(AlphaComposite.SrcOver);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        g.setFont(TEXT_FONT);
    }

    public BufferedImage image() { return image; } // Stand-in accessor: the painted window.

    /** Stand-in accessor: every string drawn, § codes stripped, in order. */
    public List<String> texts() { return Collections.unmodifiableList(texts); }

    public PoseStack m_280168_() { return pose; }

    /** fill: corners in either order, alpha-blended, clipped to the window. */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        int minX = Math.min(x1, x2), minY = Math.min(y1, y2);
        int w = Math.abs(x2 - x1), h = Math.abs(y2 - y1);
        if (w == 0 || h == 0) return;
        g.setColor(new Color(argb, true));
        g.fillRect(minX, minY, w, h);
    }

    /** renderOutline: the 1-pixel border of the w x h rectangle at x, y. */
    public void m_280637_(int x, int y, int w, int h, int argb) {
        if (w <= 0 || h <= 0) return;
        m_280509_(x, y, x + w, y + 1, argb);
        if (h > 1) m_280509_(x, y + h - 1, x + w, y + h, argb);
        if (h > 2) {
            m_280509_(x, y + 1, x + 1, y + h - 1, argb);
            if (w > 1) m_280509_(x + w - 1, y + 1, x + w, y + h - 1, argb);
        }
    }

    /** drawCenteredString (with shadow). */
    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true);
    }

    /** drawString: returns the x after the text. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return x;
        String plain = strip(text);
        texts.add(plain);
        if ((color >>> 24) == 0) color |= 0xFF000000;
        if (shadow) drawPlain(plain, x + 1, y + 1, (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2));
        drawPlain(plain, x, y, color);
        return x + font.m_92895_(text);
    }

    /** blit: the region u,v,w,h of a texW x texH texture, drawn at x, y (nothing when unregistered). */
    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        AbstractTexture t = Minecraft.m_91087_().m_91097_().m_118506_(tex);
        if (!(t instanceof DynamicTexture) || w <= 0 || h <= 0 || texW <= 0 || texH <= 0) return;
        NativeImage src = ((DynamicTexture) t).m_117991_();
        if (src == null) return;
        int iw = src.m_84982_(), ih = src.m_85084_();
        BufferedImage img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);
        for (int py = 0; py < ih; py++) {
            for (int px = 0; px < iw; px++) {
                int abgr = src.m_84985_(px, py);
                img.setRGB(px, py, (abgr & 0xFF00FF00) | ((abgr & 0xFF) << 16) | ((abgr >> 16) & 0xFF));
            }
        }
        // Texture coordinates u..u+w of texW map onto the image's own size.
        int sx1 = Math.round(u / texW * iw), sx2 = Math.round((u + w) / texW * iw);
        int sy1 = Math.round(v / texH * ih), sy2 = Math.round((v + h) / texH * ih);
        g.drawImage(img, x, y, x + w, y + h, sx1, sy1, sx2, sy2, null);
    }

    /** One glyph per 6-pixel cell, matching Font.m_92895_. */
    private void drawPlain(String plain, int x, int y, int argb) {
        g.setColor(new Color(argb, true));
        int baseline = y + 7;
        int cx = x;
        for (int i = 0; i < plain.length(); ) {
            int cp = plain.codePointAt(i);
            g.drawString(new String(Character.toChars(cp)), cx, baseline);
            cx += 6;
            i += Character.charCount(cp);
        }
    }

    private static String strip(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§') i++;
            else sb.append(c);
        }
        return sb.toString();
    }
}
