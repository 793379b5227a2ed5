/*
 * Standing banner block that keeps its design ID and custom name in a CustomBannerBlockEntity
 * rather than in block state. m_6402_ copies both values from an item stack into that block
 * entity. m_7397_ and m_49635_ each build a fresh CUSTOM_BANNER stack carrying them back out, so
 * the copy-in and the two copy-out paths must stay in step. The dye color handed to the parent is
 * fixed at white for every instance.
 */
package com.syritor.common.block;

import com.syritor.common.block.entity.CustomBannerBlockEntity;
import com.syritor.common.item.CustomBannerItem;
import com.syritor.common.item.ModItems;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.jetbrains.annotations.Nullable;

public class CustomBannerBlock extends BannerBlock {

    public CustomBannerBlock(BlockBehaviour.Properties properties) {
        super(DyeColor.WHITE, properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CustomBannerBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                         @Nullable LivingEntity placer, ItemStack stack) {
        BlockEntity be = level.m_7702_(pos);
        // When the position holds no CustomBannerBlockEntity, nothing is copied and the stack's
        // data is dropped silently.
        if (be instanceof CustomBannerBlockEntity bannerBE) {
            String designId = CustomBannerItem.getDesignId(stack);
            bannerBE.setDesignId(designId);
            // The name is copied only when stack.m_41788_() holds, so an unnamed stack leaves the
            // block entity's name null and its display name falls back to the translation key.
            if (stack.m_41788_()) {
                bannerBE.setCustomName(stack.m_41786_());
            }
        }
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        ItemStack stack = new ItemStack(ModItems.CUSTOM_BANNER.get());
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof CustomBannerBlockEntity bannerBE) {
            CustomBannerItem.setDesignId(stack, bannerBE.getDesignId());
            // The same two-step copy runs in m_49635_; a change to what the block entity stores
            // needs matching edits in both places.
            if (bannerBE.m_7770_() != null) {
                stack.m_41714_(bannerBE.m_7770_());
            }
        }
        return stack;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // If the loot parameters carry no block entity, or one of another type, the single drop is
        // a plain CUSTOM_BANNER stack with no design ID or name applied.
        BlockEntity be = builder.m_287159_(LootContextParams.f_81462_);
        ItemStack drop = new ItemStack(ModItems.CUSTOM_BANNER.get());
        if (be instanceof CustomBannerBlockEntity bannerBE) {
            CustomBannerItem.setDesignId(drop, bannerBE.getDesignId());
            if (bannerBE.m_7770_() != null) {
                drop.m_41714_(bannerBE.m_7770_());
            }
        }
        return Collections.singletonList(drop);
    }
}
