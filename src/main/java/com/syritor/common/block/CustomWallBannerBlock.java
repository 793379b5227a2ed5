/*
 * Wall-mounted counterpart of CustomBannerBlock, with the same logic line for line. It creates the
 * same CustomBannerBlockEntity type, copies the design ID and optional custom name from the item
 * stack into it in m_6402_, and turns them back into an item in m_7397_ and m_49635_. Both output
 * paths produce the same CUSTOM_BANNER item as the standing block, so one item stands for both
 * forms. The parent's dye color is fixed at white.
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
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.jetbrains.annotations.Nullable;

public class CustomWallBannerBlock extends WallBannerBlock {

    public CustomWallBannerBlock(BlockBehaviour.Properties properties) {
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
        // A missing or foreign block entity at pos skips the copy entirely.
        if (be instanceof CustomBannerBlockEntity bannerBE) {
            String designId = CustomBannerItem.getDesignId(stack);
            bannerBE.setDesignId(designId);
            // Only a stack for which m_41788_() holds passes a name; otherwise the block entity
            // keeps a null name.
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
            if (bannerBE.m_7770_() != null) {
                stack.m_41714_(bannerBE.m_7770_());
            }
        }
        return stack;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Without a usable block entity in the loot parameters, the list still holds exactly one
        // CUSTOM_BANNER stack, just without a design ID or name.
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
