/*
 * Registers the five design items in the syritor namespace through a Forge deferred register. Each
 * supplier builds its item from fresh default properties; constructors that need extra settings
 * add them, as CustomElytraItem, CustomShieldItem and CustomBannerItem do.
 */
package com.syritor.common.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Item ids share the "syritor" namespace with the entity register.
     */
    public static final DeferredRegister<Item> ITEMS=DeferredRegister.create(ForgeRegistries.ITEMS,"syritor");

    // Core items
    public static final RegistryObject<Item> DESIGN_SCROLL=ITEMS.register("design_scroll",()->new DesignScrollItem(new Item.Properties()));
    public static final RegistryObject<Item> CUSTOM_ELYTRA=ITEMS.register("custom_elytra",()->new CustomElytraItem(new Item.Properties()));
    public static final RegistryObject<Item> CUSTOM_SHIELD=ITEMS.register("custom_shield",()->new CustomShieldItem(new Item.Properties()));
    /**
     * This supplier calls ModBlocks.CUSTOM_BANNER.get() and CUSTOM_WALL_BANNER.get() through the
     * constructor, so those blocks must already be registered when it runs.
     */
    public static final RegistryObject<Item> CUSTOM_BANNER=ITEMS.register("custom_banner",()->new CustomBannerItem(new Item.Properties()));
    /**
     * CustomPaintingEntity calls CUSTOM_PAINTING.get() when it drops an item, so this entry must
     * resolve before any painting breaks.
     */
    public static final RegistryObject<Item> CUSTOM_PAINTING=ITEMS.register("custom_painting",()->new CustomPaintingItem(new Item.Properties()));
}
