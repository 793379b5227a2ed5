/*
 * Registers the mod's creative tab under the "syritor" namespace and fills it with the base design
 * items followed by one preconfigured item per stored design. Each time the tab's contents are
 * generated, designs are reloaded from disk and entries with a repeated type and id are skipped.
 * createCustomItemStack turns each design into a named item whose lore holds search keywords and
 * size details.
 */
package com.syritor.common.tab;

import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.item.CustomBannerItem;
import com.syritor.common.item.CustomElytraItem;
import com.syritor.common.item.CustomPaintingItem;
import com.syritor.common.item.CustomShieldItem;
import com.syritor.common.item.ModItems;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    /**
     * Entries registered here take effect only once this DeferredRegister is registered with an
     * event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "syritor");

    public static final RegistryObject<CreativeModeTab> SYRITOR_TAB = CREATIVE_MODE_TABS.register("syritor_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.syritor"))
                    .m_257737_(() -> new ItemStack(ModItems.DESIGN_SCROLL.get()))
                    .m_257501_((parameters, output) -> {
                        // 1. Ana araçlar
                        output.m_246342_(new ItemStack(ModItems.DESIGN_SCROLL.get()));
                        output.m_246342_(new ItemStack(ModItems.CUSTOM_SHIELD.get()));
                        output.m_246342_(new ItemStack(ModItems.CUSTOM_ELYTRA.get()));
                        output.m_246342_(new ItemStack(ModItems.CUSTOM_BANNER.get()));
                        output.m_246342_(new ItemStack(ModItems.CUSTOM_PAINTING.get()));

                        // 2. Creative Tab sekmesi açılırken tüm tasarımları dinamik olarak yükler!
                        DesignManager.getInstance().reloadFromDisk();
                        List<DesignData> designs = DesignManager.getInstance().getAllDesigns();
                        Set<String> addedKeys = new HashSet<>();

                        for (DesignData design : designs) {
                            // The key combines type and id, so two SHIELD designs with id "abc"
                            // give one item under "SHIELD:abc", while a SHIELD and a BANNER
                            // sharing that id both appear.
                            String key = design.getType().name() + ":" + design.getId();
                            if (addedKeys.contains(key)) continue;
                            addedKeys.add(key);

                            ItemStack stack = createCustomItemStack(design);
                            // createCustomItemStack throws for an unsupported type rather than
                            // returning null, and that exception is not caught in this loop.
                            if (stack != null && !stack.m_41619_()) {
                                output.m_246342_(stack);
                            }
                        }
                    }).m_257652_());

    /**
     * Picks the custom item for the design's type and stamps the design id on it, then sets the
     * display name and replaces the lore.
     */
    private static ItemStack createCustomItemStack(DesignData design) {
        ItemStack stack;
        switch (design.getType()) {
            case SHIELD:
                stack = new ItemStack(ModItems.CUSTOM_SHIELD.get());
                CustomShieldItem.setDesignId(stack, design.getId());
                break;
            case ELYTRA:
                stack = new ItemStack(ModItems.CUSTOM_ELYTRA.get());
                CustomElytraItem.setDesignId(stack, design.getId());
                break;
            case BANNER:
                stack = new ItemStack(ModItems.CUSTOM_BANNER.get());
                CustomBannerItem.setDesignId(stack, design.getId());
                break;
            case PAINTING:
                stack = new ItemStack(ModItems.CUSTOM_PAINTING.get());
                CustomPaintingItem.setDesignId(stack, design.getId());
                break;
            default:
                throw new IllegalArgumentException("Unsupported design type: " + design.getType());
        }

        // Başlığı (isim) tasarım ismine göre ayarla
        String designName = design.getName();
        // The name is literal bold gold text built from the design name, not a translation key.
        stack.m_41714_(Component.m_237113_(designName).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));

        // AÇIKLAMAYA (LORE) ARAMA ETİKETLERİNİ YERLEŞTİR
        CompoundTag displayTag = stack.m_41698_("display");
        ListTag loreList = new ListTag();

        // The first lore line repeats the item words in English and Turkish plus the design name,
        // so the tab's text search can match any of them.
        String loreKeywordText = "SyriTor Shield Kalkan Painting Tablo Banner Flama Elytra Elitra " + designName;
        Component loreKeywordComponent = Component.m_237113_(loreKeywordText)
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC);
        // Lore entries are stored as JSON-serialized components inside string tags.
        loreList.add(StringTag.m_129297_(Component.Serializer.m_130703_(loreKeywordComponent)));

        // Teknik bilgileri de açıklamaya ekle:
        Component typeComponent = Component.m_237113_("Type: " + design.getType().getDisplayName() + " (" + design.getResolution().getLabel() + " - " + design.getWidth() + "x" + design.getHeight() + ")")
                .m_130940_(ChatFormatting.BLUE);
        loreList.add(StringTag.m_129297_(Component.Serializer.m_130703_(typeComponent)));

        // Stores a fresh Lore list, so any lore already on the stack is replaced by these two
        // lines.
        displayTag.m_128365_("Lore", loreList);

        return stack;
    }
}
