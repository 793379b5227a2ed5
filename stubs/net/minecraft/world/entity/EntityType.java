// Stand-in for the host (the game's EntityType), for runs and tests only; not in the mod's jar.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Size, tracking range and update interval only steer the host's physics and network; they are not kept. */
public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final String id;

    private EntityType(EntityFactory<T> factory, String id) {
        this.factory = factory;
        this.id = id;
    }

    /** What the host does to spawn an entity it received or loaded: builds it from the registered factory. */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    @Override public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) { return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, id); }
    }
}
