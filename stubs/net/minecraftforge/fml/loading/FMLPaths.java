// Stand-in for the loader's game paths (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    /** The game directory: the fml.gameDir system property, else target/run. */
    private static Path gameDir = Path.of(System.getProperty("fml.gameDir", "target/run")).toAbsolutePath();

    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public static void loadAbsolutePaths(Path rootPath) { gameDir = rootPath.toAbsolutePath(); }

    public Path get() { return relative.isEmpty() ? gameDir : gameDir.resolve(relative); }
}
