// Stand-in for the host (the game's rules; only the boolean ones the mod reads), for runs and tests only;
// not in the mod's jar.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    /** doEntityDrops, on by default. */
    public static final Key<BooleanValue> f_46137_ = new Key<>("doEntityDrops", true);

    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key<BooleanValue> key) { return values.getOrDefault(key, key.defaultValue); }

    public void set(Key<BooleanValue> key, boolean value) { values.put(key, value); }

    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;

        Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override public String toString() { return id; }
    }

    public static final class BooleanValue {
    }
}
