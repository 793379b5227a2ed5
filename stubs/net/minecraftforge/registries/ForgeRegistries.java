// Stand-in for the loader's registries (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = registry(Registries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = registry(Registries.ITEM);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = registry(Registries.ENTITY_TYPE);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = registry(Registries.BLOCK_ENTITY_TYPE);

    /** The registry behind a key; the game's own registries (such as creative tabs) are made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> IForgeRegistry<V> registry(ResourceKey<? extends Registry<V>> key) {
        return (IForgeRegistry<V>) BY_KEY.computeIfAbsent(key, k -> new Simple<>((ResourceKey<Registry<V>>) k));
    }

    private static final class Simple<V> implements IForgeRegistry<V> {
        private final ResourceKey<Registry<V>> key;
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        Simple(ResourceKey<Registry<V>> key) { this.key = key; }

        @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

        @Override public void register(ResourceLocation id, V value) {
            if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
            entries.put(id, value);
        }

        /**
         * Gives null for an unknown id even for items and blocks, unlike Forge, whose defaulted
         * registries give their default entry (air); these registries also start empty, without
         * the game's own entries.
         */
        @Override public V getValue(ResourceLocation id) { return entries.get(id); }

        @Override public ResourceLocation getKey(V value) {
            for (Map.Entry<ResourceLocation, V> e : entries.entrySet()) {
                if (e.getValue() == value) return e.getKey();
            }
            return null;
        }

        @Override public Set<ResourceLocation> getKeys() { return new LinkedHashSet<>(entries.keySet()); }
    }
}
