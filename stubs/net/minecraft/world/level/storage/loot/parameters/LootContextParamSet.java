// Stand-in for the host (Minecraft 1.21.1): the parameters a kind of loot roll takes.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
