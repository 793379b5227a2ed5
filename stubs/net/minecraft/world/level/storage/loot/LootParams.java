// Stand-in for the host (the game's loot parameters), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

import org.jetbrains.annotations.Nullable;

public class LootParams {
    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(Level level) {}

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /** Null when the parameter was not given. */
        @SuppressWarnings("unchecked")
        public <T> @Nullable T m_287159_(LootContextParam<T> param) { return (T) params.get(param); }
    }
}
