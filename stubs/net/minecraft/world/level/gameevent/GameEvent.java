// Stand-in for the host (the game's vibration events), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent f_157810_ = new GameEvent("entity_place");
    public static final GameEvent f_223705_ = new GameEvent("elytra_glide");
}
