// Stand-in for the host (the game's SoundEvent), for runs and tests only; not in the mod's jar.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
