/*
 * Registers, under the syritor namespace, one block entity type that both banner blocks share. The
 * supplier reads both block RegistryObjects, so it can only run once those blocks have been
 * registered.
 */
package com.syritor.common.block;

import com.syritor.common.block.entity.CustomBannerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "syritor");

    /**
     * Listing both the standing and the wall block lets either one host a CustomBannerBlockEntity
     * of this type.
     */
    public static final RegistryObject<BlockEntityType<CustomBannerBlockEntity>> CUSTOM_BANNER =
            BLOCK_ENTITIES.register("custom_banner", () ->
                    BlockEntityType.Builder.m_155273_(CustomBannerBlockEntity::new,
                            ModBlocks.CUSTOM_BANNER.get(), ModBlocks.CUSTOM_WALL_BANNER.get()
                    ).m_58966_(null));
}
