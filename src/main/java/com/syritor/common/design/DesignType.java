/*
 * Kinds of design, each with a display name and a default retro pixel size: width by height, so
 * SHIELD is 12x22. DataDesign takes these sizes as its default dimensions, and fromString parses
 * names case-insensitively.
 */
package com.syritor.common.design;

import java.util.Locale;

public enum DesignType {
    ELYTRA("Elytra", 10, 20),
    SHIELD("Shield", 12, 22),
    BANNER("Banner", 20, 40),
    PAINTING("Painting", 32, 32);

    private final String displayName;
    private final int retroWidth;
    private final int retroHeight;

    DesignType(String displayName, int retroWidth, int retroHeight) {
        this.displayName = displayName;
        this.retroWidth = retroWidth;
        this.retroHeight = retroHeight;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getRetroWidth() {
        return retroWidth;
    }

    public int getRetroHeight() {
        return retroHeight;
    }

    /**
     * Lower-case constant name, for example "elytra" for ELYTRA.
     */
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Parsing ignores case, so "banner" and "Banner" both give BANNER. Null or unknown names fall
     * back to SHIELD and never throw.
     */
    public static DesignType fromString(String name) {
        if (name == null) return SHIELD;
        try {
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return SHIELD;
        }
    }
}
