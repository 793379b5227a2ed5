/*
 * Mutable record of one pixel design: identity, name, type, resolution mode, dimensions, a
 * row-major ARGB pixel array and a creation timestamp. It converts to and from pretty-printed JSON
 * through Gson. Both constructors assign a fresh random UUID and the current time. copy() keeps
 * the original's ID and timestamp.
 */
package com.syritor.common.design;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.UUID;

public class DesignData {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private String id;
    private String name;
    private DesignType type;
    private ResolutionMode resolution;
    private int width;
    private int height;
    /**
     * Row-major, one int per pixel, with length width * height. The default SHIELD retro size of
     * 12x22 gives 264 entries.
     */
    private int[] pixels;
    private long createdAt;

    public DesignData() {
        this.id = UUID.randomUUID().toString();
        this.name = "Unnamed Design";
        this.type = DesignType.SHIELD;
        this.resolution = ResolutionMode.RETRO;
        this.width = type.getRetroWidth();
        this.height = type.getRetroHeight();
        // All pixels start at 0.
        this.pixels = new int[width * height];
        this.createdAt = System.currentTimeMillis();
    }

    public DesignData(String name, DesignType type, ResolutionMode resolution, int width, int height, int[] pixels) {
        this.id = UUID.randomUUID().toString();
        this.name = (name != null && !name.trim().isEmpty()) ? name.trim()
                : "Custom " + (type != null ? type : DesignType.SHIELD).getDisplayName();
        this.type = type != null ? type : DesignType.SHIELD;
        this.resolution = resolution != null ? resolution : ResolutionMode.RETRO;
        this.width = width;
        this.height = height;
        // Pixels are copied only when the length matches the dimensions. A 12x22 design handed 100
        // values gets 264 zeros instead.
        if (pixels != null && pixels.length == width * height) {
            this.pixels = Arrays.copyOf(pixels, pixels.length);
        } else {
            this.pixels = new int[width * height];
        }
        this.createdAt = System.currentTimeMillis();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public DesignType getType() { return type; }
    public void setType(DesignType type) { this.type = type; }

    public ResolutionMode getResolution() { return resolution; }
    public void setResolution(ResolutionMode resolution) { this.resolution = resolution; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /**
     * Returns the stored array itself, so writing into it changes this design.
     */
    public int[] getPixels() { return pixels; }
    public void setPixels(int[] pixels) { this.pixels = pixels; }

    /**
     * Reads outside the grid return 0 instead of throwing. For width 12, (3, 2) maps to index 2 *
     * 12 + 3 = 27.
     */
    public int getPixel(int x, int y) {
        if (x >= 0 && x < width && y >= 0 && y < height) {
            return pixels[y * width + x];
        }
        return 0;
    }

    /**
     * Writes outside the grid are silently ignored.
     */
    public void setPixel(int x, int y, int argb) {
        if (x >= 0 && x < width && y >= 0 && y < height) {
            pixels[y * width + x] = argb;
        }
    }

    public long getCreatedAt() { return createdAt; }

    public String toJson() {
        return GSON.toJson(this);
    }

    public static DesignData fromJson(String json) {
        return GSON.fromJson(json, DesignData.class);
    }

    public DesignData copy() {
        // Goes through the constructor, so the pixel array is duplicated and not shared. The ID
        // and timestamp are then restored over the fresh ones the constructor assigned.
        DesignData d = new DesignData(this.name, this.type, this.resolution, this.width, this.height, this.pixels);
        d.id = this.id;
        d.createdAt = this.createdAt;
        return d;
    }
}
