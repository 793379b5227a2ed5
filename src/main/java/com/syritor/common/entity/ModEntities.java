/*
 * Registers one entity type, custom_painting, through a Forge deferred register.
 * CUSTOM_PAINTING.get() resolves only after ENTITIES has been hooked into registration, and the
 * placement constructor of CustomPaintingEntity calls it.
 */
package com.syritor.common.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    /**
     * All entity ids live in the "syritor" namespace. This one becomes
     * syritor:custom_painting.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "syritor");

    /**
     * The builder takes CustomPaintingEntity::new as its factory, the MISC category and a 0.5 by
     * 0.5 box, plus 10 for m_20702_ and Integer.MAX_VALUE for m_20717_.
     */
    public static final RegistryObject<EntityType<CustomPaintingEntity>> CUSTOM_PAINTING =
            ENTITIES.register("custom_painting",
                    () -> EntityType.Builder.<CustomPaintingEntity>m_20704_(CustomPaintingEntity::new, MobCategory.MISC)
                            .m_20699_(0.5F, 0.5F)
                            .m_20702_(10)
                            .m_20717_(Integer.MAX_VALUE)
                            .m_20712_("custom_painting"));
}
