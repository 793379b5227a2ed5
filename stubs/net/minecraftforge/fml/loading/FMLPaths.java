// Stand-in for the loader's game paths (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    /** The game directory: the fml.gameDir system property, else target/run. */
    private static final Path GAME_DIR = Path.of(System.getProperty("fml.gameDir", "target/run")).toAbsolutePath();

    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public Path get() { return GAME_DIR.resolve(relative); }
}
