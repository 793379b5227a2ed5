// Stand-in for the loader's RegistryObject (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    void fill(T value) { this.value = value; }

    public ResourceLocation getId() { return id; }

    public boolean isPresent() { return value != null; }

    /** Throws until the host has fired registration for this object's registry. */
    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
