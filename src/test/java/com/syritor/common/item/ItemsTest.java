/*
 * Tests the mod's items against the test host. The tooltip helper builds a stack, writes a
 * DesignId tag when one is given, and reads the tooltip back as plain strings. A known id gives
 * lines naming the saved design. An unknown, empty or absent id gives generic lines. The tests
 * also cover the banner's two copies of the id, the creative tab's listing of saved designs, and
 * elytra wear. Tests that use saved designs call TestHost.fresh first, so designs from earlier
 * tests are not seen.
 */
package com.syritor.common.item;

import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignType;
import com.syritor.common.tab.ModCreativeTab;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.gameevent.GameEvent;

import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * A null designId leaves the stack with no tag at all. An empty string still writes the tag,
     * which is how the scroll's blank case is reached.
     */
    private static List<String> tooltip(Item item, String designId) {
        ItemStack stack = new ItemStack(item);
        if (designId != null) stack.m_41784_().m_128359_("DesignId", designId);
        return stack.m_41651_(null, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsNameTheKnownDesignElseTheGenericLines() {
        TestHost.fresh();
        DesignData shield = TestHost.saved("Crest", DesignType.SHIELD, 12, 22, 0);
        DesignData painting = TestHost.saved("View", DesignType.PAINTING, 64, 32, 0);

        // The Crest design is a shield design, yet the elytra and banner show it too, so the
        // tooltip looks the id up without checking that the design type matches the item.
        assertEquals(List.of("Custom Shield", "Design: Crest", "Resolution: \uD83C\uDFA8 Retro Pixel"),
                tooltip(ModItems.CUSTOM_SHIELD.get(), shield.getId()));
        assertEquals(List.of("Custom Elytra", "Design: Crest", "Resolution: \uD83C\uDFA8 Retro Pixel"),
                tooltip(ModItems.CUSTOM_ELYTRA.get(), shield.getId()));
        assertEquals(List.of("Custom Banner", "Design: Crest", "Resolution: \uD83C\uDFA8 Retro Pixel"),
                tooltip(ModItems.CUSTOM_BANNER.get(), shield.getId()));
        // The painting shows the saved size, 64x32, where the other items show resolution, and the
        // scroll names the item the design targets.
        assertEquals(List.of("Custom Painting", "Design: View", "Dimensions: 64x32"),
                tooltip(ModItems.CUSTOM_PAINTING.get(), painting.getId()));
        assertEquals(List.of("Design Scroll", "Design: View", "Target Item: Painting"),
                tooltip(ModItems.DESIGN_SCROLL.get(), painting.getId()));

        // An id that no saved design has gives the same generic lines as a stack with no tag.
        assertEquals(List.of("Custom Shield", "SyriTor Custom Shield", "Apply designs from the Workshop or Crafting Table"),
                tooltip(ModItems.CUSTOM_SHIELD.get(), "unknown"));
        assertEquals(List.of("Custom Painting", "SyriTor Custom Painting", "Right-click on a wall to hang"),
                tooltip(ModItems.CUSTOM_PAINTING.get(), null));
        // Only the second line is checked, since the scroll's blank text replaces the design line.
        assertEquals("Blank Design Scroll", tooltip(ModItems.DESIGN_SCROLL.get(), "").get(1));
        assertEquals("SyriTor Custom Banner", tooltip(ModItems.CUSTOM_BANNER.get(), null).get(1));
        assertEquals("SyriTor Custom Elytra", tooltip(ModItems.CUSTOM_ELYTRA.get(), null).get(1));
    }

    @Test
    void bannerKeepsTwoCopiesOfTheIdAndReadsEither() {
        ItemStack banner = new ItemStack(ModItems.CUSTOM_BANNER.get());
        // With no tag at all, getDesignId gives an empty string, not null.
        assertEquals("", CustomBannerItem.getDesignId(banner));
        CustomBannerItem.setDesignId(banner, "abc");
        // setDesignId writes the id twice: at the top of the stack tag and inside BlockEntityTag.
        assertEquals("abc", banner.m_41783_().m_128461_("DesignId"));
        assertEquals("abc", banner.m_41783_().m_128469_("BlockEntityTag").m_128461_("DesignId"));

        ItemStack placedOnly = new ItemStack(ModItems.CUSTOM_BANNER.get());
        // Only the inner BlockEntityTag copy is set here, and getDesignId still finds it.
        placedOnly.m_41698_("BlockEntityTag").m_128359_("DesignId", "inner");
        assertEquals("inner", CustomBannerItem.getDesignId(placedOnly));
        // Setting null clears both copies, so the read falls back to the empty string.
        CustomBannerItem.setDesignId(placedOnly, null);
        assertEquals("", CustomBannerItem.getDesignId(placedOnly));
        // The custom banner stacks to 16.
        assertEquals(16, ModItems.CUSTOM_BANNER.get().m_41459_());
    }

    @Test
    void creativeTabListsBaseItemsThenOneNamedStackPerSavedDesign() throws Exception {
        TestHost.fresh();
        DesignData shield = TestHost.saved("Crest", DesignType.SHIELD, 12, 22, 0);
        // The expected order below lists the later-saved Flag before Crest, so this pause keeps
        // the two save times apart.
        Thread.sleep(2);
        DesignData banner = TestHost.saved("Flag", DesignType.BANNER, 20, 40, 0);
        // A second file holding the same design is listed once.
        Files.writeString(com.syritor.common.design.DesignManager.getInstance().getDesignsDirectory().resolve("copy.json"), banner.toJson());

        CreativeModeTab tab = ModCreativeTab.SYRITOR_TAB.get();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> items = tab.m_261053_();
        // The five base items come first, then one stack per saved design, Flag before Crest. The
        // copy.json duplicate adds no third stack.
        assertEquals(List.of(ModItems.DESIGN_SCROLL.get(), ModItems.CUSTOM_SHIELD.get(), ModItems.CUSTOM_ELYTRA.get(),
                        ModItems.CUSTOM_BANNER.get(), ModItems.CUSTOM_PAINTING.get(), ModItems.CUSTOM_BANNER.get(),
                        ModItems.CUSTOM_SHIELD.get()),
                items.stream().map(ItemStack::m_41720_).toList());
        assertEquals("SyriTor Studio", tab.m_40786_().getString());

        // Index 5 is the first design stack, after the five base items.
        ItemStack flag = items.get(5);
        assertEquals(banner.getId(), CustomBannerItem.getDesignId(flag));
        assertEquals(shield.getId(), CustomShieldItem.getDesignId(items.get(6)));
        List<String> lines = flag.m_41651_(null, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
        assertEquals("Flag", lines.get(0));
        // The last line packs the type, resolution and the saved 20x40 size into one string.
        assertTrue(lines.get(lines.size() - 2).endsWith(" Flag"));
        assertEquals("Type: Banner (\uD83C\uDFA8 Retro Pixel - 20x40)", lines.get(lines.size() - 1));
    }

    @Test
    void elytraFliesUntilOnePointIsLeftAndWearsEveryTwentyTicks() {
        Minecraft mc = TestHost.fresh();
        Player wearer = new Player(mc.serverLevel);
        ItemStack elytra = new ItemStack(ModItems.CUSTOM_ELYTRA.get());
        wearer.m_8061_(EquipmentSlot.CHEST, elytra);
        // The custom elytra has 432 durability points.
        assertEquals(432, elytra.m_41776_());

        // Each of 40 server ticks keeps flight going. The damage ends at 2, one point per 20
        // ticks, and 4 game events of this kind are raised.
        for (int tick = 0; tick < 40; tick++) assertTrue(elytra.elytraFlightTick(wearer, tick));
        assertEquals(2, elytra.m_41773_());
        assertEquals(4, mc.serverLevel.gameEvents.stream().filter(GameEvent.f_223705_::equals).count());

        // Damage 430 of 432 leaves 2 points, so the wearer can still fly. At 431 only one point is
        // left and flight is refused.
        elytra.m_41721_(430);
        assertTrue(elytra.canElytraFly(wearer));
        elytra.m_41721_(431);
        assertFalse(elytra.canElytraFly(wearer));

        // On the client a flight tick changes nothing.
        LivingEntity clientWearer = new Player(mc.level);
        ItemStack clientElytra = new ItemStack(ModItems.CUSTOM_ELYTRA.get());
        for (int tick = 0; tick < 40; tick++) clientElytra.elytraFlightTick(clientWearer, tick);
        assertEquals(0, clientElytra.m_41773_());
        assertTrue(mc.level.gameEvents.isEmpty());
    }
}
