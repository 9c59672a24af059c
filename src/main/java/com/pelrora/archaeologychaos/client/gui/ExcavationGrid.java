/*
 * Holds the state of the 10x10 excavation field: one tile object per cell, the cells that hide
 * reward stacks, live GUI particles, and a count of destroyed tiles. processClick turns a screen
 * pixel into a tile, enforces which tool may hit which tile type, spawns particles, plays sounds
 * and counts cleared tiles. The renderer reads tiles, reward positions and particles, and calls
 * updateShakesAndParticles once per frame to advance shakes and drop expired particles.
 */
package com.pelrora.archaeologychaos.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;

public class ExcavationGrid {
    public static final int GRID_SIZE = 10; // 10x10 tile grid
    public static final int TILE_SIZE = 16; // 16x16 pixels per tile
    /**
     * A single shared Random drives tile generation, reward placement, particles, sound pitch and
     * shake offsets.
     */
    private static final Random RANDOM = new Random();

    private final ExcavationTile[][] grid = new ExcavationTile[GRID_SIZE][GRID_SIZE];
    private final List<RewardPosition> rewardPositions = new ArrayList<>();
    private final List<GuiParticle> particles = new ArrayList<>();
    
    /**
     * Fixed at 100, so getClearedPercent equals the raw cleared count.
     */
    private final int totalTiles = GRID_SIZE * GRID_SIZE;
    private int clearedTiles = 0;

    public ExcavationGrid(List<ItemStack> rewards) {
        // Initialize tiles
        for (int r = 0; r < GRID_SIZE; r++) {
            for (int c = 0; c < GRID_SIZE; c++) {
                grid[r][c] = new ExcavationTile(RANDOM);
            }
        }

        // Distribute rewards in open spots
        placeRewards(rewards);
    }

    private void placeRewards(List<ItemStack> rewards) {
        for (ItemStack stack : rewards) {
            // Empty stacks get no position, so they are never drawn or shown.
            if (stack.isEmpty()) continue;
            
            // Find a random unique empty spot
            while (true) {
                int r = RANDOM.nextInt(GRID_SIZE);
                int c = RANDOM.nextInt(GRID_SIZE);
                
                boolean occupied = false;
                for (RewardPosition rp : rewardPositions) {
                    if (rp.row() == r && rp.col() == c) {
                        occupied = true;
                        break;
                    }
                }
                
                if (!occupied) {
                    rewardPositions.add(new RewardPosition(stack, r, c));
                    break;
                }
            }
        }
    }

    public boolean processClick(double mouseX, double mouseY, int button, int startX, int startY, ExcavationTheme theme) {
        // Math.floor keeps points left of or above the field negative. For example, 5 px left
        // gives -5 / 16 = -0.3125, which floors to -1 and is rejected, while a plain int cast
        // would give 0 and hit column 0.
        int col = (int) Math.floor((mouseX - startX) / TILE_SIZE);
        int row = (int) Math.floor((mouseY - startY) / TILE_SIZE);
        
        if (col >= 0 && col < GRID_SIZE && row >= 0 && row < GRID_SIZE) {
            ExcavationTile tile = grid[row][col];
            // Cleared tiles are ignored, so a tile cannot be counted toward clearedTiles twice.
            if (tile.isCleared()) return false;

            // Validate action based on tool click
            boolean validHit = false;
            // The brush may only hit BASE tiles, and the pickaxe only non-BASE tiles. Any other
            // button is never a valid hit.
            if (button == 0) { // Left Click (Brush)
                if (tile.getType() == TileType.BASE) {
                    validHit = true;
                }
            } else if (button == 1) { // Right Click (Pickaxe)
                if (tile.getType() != TileType.BASE) {
                    validHit = true;
                }
            }

            if (validHit) {
                boolean destroyed = tile.hit(RANDOM);
                
                // Spawn feedback particles at center of tile
                int particleX = startX + col * TILE_SIZE + TILE_SIZE / 2;
                int particleY = startY + row * TILE_SIZE + TILE_SIZE / 2;
                // Destroying a tile gives 12 particles and a plain hit gives 4, all textured with
                // the tile's current type.
                spawnParticles(particleX, particleY, theme.getTexture(tile.getType()), destroyed ? 12 : 4);

                // Trigger local sound feedback
                if (Minecraft.getInstance().player != null) {
                    if (destroyed) {
                        // Play a breaking/crumbling sound matching material
                        SoundEvent breakSound = getBreakSound(tile.getType(), theme);
                        Minecraft.getInstance().player.playSound(breakSound, 0.6f, 0.9f + RANDOM.nextFloat() * 0.2f);
                    } else {
                        if (button == 0) {
                            Minecraft.getInstance().player.playSound(SoundEvents.BRUSH_GENERIC, 0.3f, 0.8f + RANDOM.nextFloat() * 0.4f);
                        } else {
                            Minecraft.getInstance().player.playSound(SoundEvents.STONE_HIT, 0.4f, 0.9f + RANDOM.nextFloat() * 0.2f);
                        }
                    }
                }

                if (destroyed) {
                    clearedTiles++;
                    // This returns true only on the click that reaches 100 cleared tiles; every
                    // later click returns false.
                    if (clearedTiles >= totalTiles) {
                        return true; // Completed!
                    }
                }
            } else {
                // Tap shake (wrong tool used)
                tile.setOffsetX((RANDOM.nextFloat() - 0.5f) * 1.5f);
                tile.setOffsetY((RANDOM.nextFloat() - 0.5f) * 1.5f);
            }
        }
        return false;
    }

    private SoundEvent getBreakSound(TileType type, ExcavationTheme theme) {
        if (type == TileType.HARD_1 || type == TileType.HARD_2) {
            return SoundEvents.STONE_BREAK;
        }
        // Soft tiles sound like gravel when the theme's translation key contains "gravel" and like
        // sand otherwise.
        return theme.getTranslationKey().contains("gravel") ? SoundEvents.GRAVEL_BREAK : SoundEvents.SAND_BREAK;
    }

    private void spawnParticles(int x, int y, ResourceLocation texture, int count) {
        for (int i = 0; i < count; i++) {
            particles.add(new GuiParticle(x, y, texture, RANDOM));
        }
    }

    public void updateShakesAndParticles() {
        for (int r = 0; r < GRID_SIZE; r++) {
            for (int c = 0; c < GRID_SIZE; c++) {
                grid[r][c].updateShake();
            }
        }

        // removeIf drops each particle whose update returns true, advancing and pruning in a
        // single pass.
        particles.removeIf(GuiParticle::update);
    }

    public ExcavationTile getTile(int r, int c) {
        return grid[r][c];
    }

    public List<RewardPosition> getRewardPositions() {
        return rewardPositions;
    }

    public List<GuiParticle> getParticles() {
        return particles;
    }

    public int getClearedPercent() {
        // Integer division rounds down, so 37 cleared tiles give 37, and 100% appears only when
        // all tiles are gone.
        return clearedTiles * 100 / totalTiles;
    }
}
