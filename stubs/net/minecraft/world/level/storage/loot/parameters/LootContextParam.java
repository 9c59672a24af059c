// Stand-in for the host (Minecraft 1.21.1): a named parameter of a loot roll.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
