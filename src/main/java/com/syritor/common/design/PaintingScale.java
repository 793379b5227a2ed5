/*
 * Painting sizes as width-by-height block counts, each with a retro and an HD pixel size. Retro
 * uses 16 pixels per block, so 4x3 is 64x48. HD sets the longer side to 256 and scales the shorter
 * one to match, so 4x3 is 256x192 and square sizes are 256x256. fromLabel finds a size by its
 * label.
 */
package com.syritor.common.design;

public enum PaintingScale {
    SCALE_1X1("1x1", 16, 16, 256, 256),
    SCALE_2X1("2x1", 32, 16, 256, 128),
    SCALE_1X2("1x2", 16, 32, 128, 256),
    SCALE_2X2("2x2", 32, 32, 256, 256),
    SCALE_3X3("3x3", 48, 48, 256, 256),
    SCALE_4X2("4x2", 64, 32, 256, 128),
    SCALE_4X3("4x3", 64, 48, 256, 192),
    SCALE_3X4("3x4", 48, 64, 192, 256),
    SCALE_4X4("4x4", 64, 64, 256, 256);

    private final String label;
    private final int retroWidth;
    private final int retroHeight;
    private final int hdWidth;
    private final int hdHeight;

    PaintingScale(String label, int retroWidth, int retroHeight, int hdWidth, int hdHeight) {
        this.label = label;
        this.retroWidth = retroWidth;
        this.retroHeight = retroHeight;
        this.hdWidth = hdWidth;
        this.hdHeight = hdHeight;
    }

    public String getLabel() { return label; }
    public int getRetroWidth() { return retroWidth; }
    public int getRetroHeight() { return retroHeight; }
    public int getHdWidth() { return hdWidth; }
    public int getHdHeight() { return hdHeight; }

    /**
     * Matching ignores case, so "4X2" finds SCALE_4X2. Null or unknown labels give SCALE_2X2,
     * since equalsIgnoreCase(null) is false.
     */
    public static PaintingScale fromLabel(String label) {
        for (PaintingScale s : values()) {
            if (s.label.equalsIgnoreCase(label)) {
                return s;
            }
        }
        return SCALE_2X2;
    }
}
