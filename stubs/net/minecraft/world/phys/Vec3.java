// Stand-in for the host (the game's Vec3), for runs and tests only; not in the mod's jar.
package net.minecraft.world.phys;

public record Vec3(double f_82479_, double f_82480_, double f_82481_) {
}
