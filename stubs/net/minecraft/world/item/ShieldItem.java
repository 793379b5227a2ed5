// Stand-in for the host (the game's ShieldItem), for runs and tests only; not in the mod's jar.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) { super(properties); }
}
