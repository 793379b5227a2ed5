// Stand-in for the host (the game's Direction), for runs and tests only; not in the mod's jar.
package net.minecraft.core;

public enum Direction {
    DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

    private final int data2d;
    private final int stepX, stepY, stepZ;

    Direction(int data2d, int stepX, int stepY, int stepZ) {
        this.data2d = data2d;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int m_122411_() { return ordinal(); }
    public int m_122416_() { return data2d; }
    public int m_122429_() { return stepX; }
    public int m_122430_() { return stepY; }
    public int m_122431_() { return stepZ; }

    /**
     * Negative values wrap with floorMod here, so -1 gives EAST; the game takes the absolute
     * remainder, which gives UP.
     */
    public static Direction m_122376_(int data3d) { return values()[Math.floorMod(data3d, 6)]; }
    public static Direction m_122407_(int data2d) { return BY_2D[Math.floorMod(data2d, 4)]; }

    /** Degrees of yaw: south 0, west 90, north 180, east 270. */
    public float m_122435_() { return (data2d & 3) * 90.0F; }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    public Axis m_122434_() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

    public enum Axis {
        X, Y, Z;

        public boolean m_122478_() { return this == Y; }
    }
}
