package com.syritor;

import com.syritor.common.block.ModBlockEntities;
import com.syritor.common.block.ModBlocks;
import com.syritor.common.entity.ModEntities;
import com.syritor.common.item.ModItems;
import com.syritor.common.network.PacketHandler;
import com.syritor.common.tab.ModCreativeTab;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class the loader builds. Its registers fill in when the loader fires registration on the mod
 * bus; the client classes subscribe themselves through @Mod.EventBusSubscriber.
 */
@Mod("syritor")
public class SyriTor {
    public SyriTor() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModCreativeTab.CREATIVE_MODE_TABS.register(modEventBus);

        PacketHandler.register();
    }
}
