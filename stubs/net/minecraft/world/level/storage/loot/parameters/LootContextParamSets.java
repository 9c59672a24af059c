// Stand-in for the host (Minecraft 1.21.1): the kinds of loot roll the mod uses.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet ARCHAEOLOGY = new LootContextParamSet();
}
