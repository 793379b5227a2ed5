// Stand-in for the host (the game's equipment slots), for runs and tests only; not in the mod's jar.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
