// Stand-in for the host (the game's DamageSource, reduced to who caused it), for runs and tests only;
// not in the mod's jar.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;

    public DamageSource(Entity entity) { this.entity = entity; }

    public Entity m_7639_() { return entity; }
}
