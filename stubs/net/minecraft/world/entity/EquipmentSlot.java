// Stand-in for the host (Minecraft 1.21.1): the slot an item is worn or held in.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    OFFHAND
}
