// Stand-in for the host (the game's ItemStack with the loader's stack hooks), for runs and tests only;
// not in the mod's jar.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** The item, or null for the empty stack. */
    public Item m_41720_() { return item; }
    /**
     * An item that is itself air still counts as holding something here, unlike the game, where a
     * stack of air is always empty.
     */
    public boolean m_41619_() { return item == null || count <= 0; }
    public void m_41774_(int amount) { this.count -= amount; }

    public @Nullable CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** The compound under key in this stack's tag, created and attached when missing. */
    public CompoundTag m_41698_(String key) {
        CompoundTag root = m_41784_();
        if (!root.m_128425_(key, 10)) root.m_128365_(key, new CompoundTag());
        return root.m_128469_(key);
    }

    // Names and tooltip

    public void m_41714_(@Nullable Component name) {
        if (name == null) {
            if (tag != null) tag.m_128469_("display").m_128473_("Name");
            return;
        }
        m_41698_("display").m_128359_("Name", Component.Serializer.m_130703_(name));
    }

    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").m_128425_("Name", 8);
    }

    public Component m_41786_() {
        if (m_41788_()) {
            Component name = Component.Serializer.m_130701_(tag.m_128469_("display").m_128461_("Name"));
            if (name != null) return name;
        }
        return item == null ? Component.m_237113_("Air") : item.m_7626_(this);
    }

    /** What the host shows on hover: the name, the item's own lines, then the lore lines. */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // Only the name, the item's lines and the unstyled lore are gathered, unlike the game,
        // which also adds enchantments, attribute lines and advanced details and fires the
        // loader's tooltip event.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        if (item != null) item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        if (tag != null) {
            ListTag lore = tag.m_128469_("display").m_128437_("Lore", 8);
            for (Tag line : lore) lines.add(Component.Serializer.m_130701_(line.m_7916_()));
        }
        return lines;
    }

    public boolean m_41790_() { return item != null && item.m_5812_(this); }

    // Durability

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41776_() { return item == null ? 0 : item.getMaxDamage(this); }
    /**
     * The Unbreakable tag is not checked, unlike the game, where a stack carrying it never takes
     * wear.
     */
    public boolean m_41763_() { return m_41776_() > 0; }

    /** Creative players take no wear; a stack worn through breaks, calling onBroken and shrinking. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !m_41763_()) return;
        if (entity instanceof Player player && player.m_150110_().f_35937_) return;
        // Unbreaking and the item's own damage hook never change the amount here, unlike the game,
        // where Unbreaking can cancel points of wear.
        int damage = m_41773_() + amount;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // The host's moves that reach the item's hooks

    public InteractionResult m_41661_(UseOnContext context) { return item.m_6225_(context); }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return item.m_7203_(level, player, hand);
    }

    public boolean canElytraFly(LivingEntity entity) { return item.canElytraFly(this, entity); }

    public boolean elytraFlightTick(LivingEntity entity, int flightTicks) {
        return item.elytraFlightTick(this, entity, flightTicks);
    }

    @Override public String toString() { return count + " " + item + (tag == null ? "" : tag.toString()); }
}
