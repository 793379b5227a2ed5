// Stand-in for the host (the game's sounds that the mod plays), for runs and tests only; not in the mod's jar.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12494_ = new SoundEvent(new ResourceLocation("entity.player.levelup"));
    public static final SoundEvent f_12175_ = new SoundEvent(new ResourceLocation("entity.painting.break"));
    public static final SoundEvent f_12176_ = new SoundEvent(new ResourceLocation("entity.painting.place"));
}
