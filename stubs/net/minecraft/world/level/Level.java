// Stand-in for the host (Minecraft 1.21.1): a level, holding block states and block entities by position,
// one biome, a seeded random and the items dropped in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final List<ItemStack> drops = new ArrayList<>();
    public RandomSource random;
    private final boolean isClientSide;
    private final Holder<Biome> biome;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(boolean isClientSide, Holder<Biome> biome, long seed) {
        this.isClientSide = isClientSide;
        this.biome = biome;
        this.random = new RandomSource(seed);
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        states.put(pos, state);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockPos pos, BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(pos, blockEntity);
    }

    /**
     * The position is ignored and the whole level has one biome, while Minecraft looks up the
     * biome at that position.
     */
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    public RandomSource getRandom() {
        return random;
    }

    /**
     * Does nothing here, unlike Minecraft, which plays the sound to players nearby.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
}
