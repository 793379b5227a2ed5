/*
 * Two pixel-resolution modes for a design, each carrying its user-facing label text.
 */
package com.syritor.common.design;

public enum ResolutionMode {
    RETRO("🎨 Retro Pixel"),
    HD("✨ Full HD (256x256)");

    private final String label;

    ResolutionMode(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
