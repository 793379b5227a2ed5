// Stand-in for the host (the game's player inventory), for runs and tests only; not in the mod's jar.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** Slots 0-35 main (0-8 the hotbar), 36-39 armour (feet, legs, chest, head), 40 the off hand. */
    private final ItemStack[] slots = new ItemStack[41];
    public int f_35977_;

    public Inventory() { Arrays.fill(slots, ItemStack.f_41583_); }

    public ItemStack m_8020_(int slot) { return slots[slot]; }
    public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }

    /** Puts the stack into the first empty main slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < 36; i++) {
            if (slots[i].m_41619_()) {
                slots[i] = stack;
                return true;
            }
        }
        return false;
    }
}
