// Stand-in for the host (the game's ElytraItem), for runs and tests only; not in the mod's jar.
package net.minecraft.world.item;

public class ElytraItem extends Item {
    public ElytraItem(Properties properties) { super(properties); }
}
