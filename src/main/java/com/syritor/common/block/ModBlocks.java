/*
 * Deferred registration, under the syritor namespace, of the standing and wall custom banner
 * blocks. Each supplier builds its block with properties copied by m_60926_ from a different
 * vanilla block. The block entity type in ModBlockEntities refers to both entries by these
 * RegistryObjects.
 */
package com.syritor.common.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "syritor");

    public static final RegistryObject<Block> CUSTOM_BANNER =
            BLOCKS.register("custom_banner", () ->
                    new CustomBannerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50414_)));

    /**
     * The wall variant is a separate registry entry with its own ID, though its block class drops
     * the same item as the standing one.
     */
    public static final RegistryObject<Block> CUSTOM_WALL_BANNER =
            BLOCKS.register("custom_wall_banner", () ->
                    new CustomWallBannerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50430_)));
}
