// Stand-in for the host (the game's loot parameter key), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
