/*
 * Checks the excavation grid's click rules, its progress percentage, the showcase after a full
 * clear, and how a theme picks its textures. The first two tests drive one ExcavationGrid
 * directly. hit turns a row and column into the pixel at that tile's centre, and frames runs the
 * grid's per-frame update, which is what lets a tile's cooldown pass between hits. The showcase
 * test goes through ExampleHost instead, so the opened screen itself receives the clicks.
 */
package com.pelrora.archaeologychaos.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;

import org.junit.jupiter.api.Test;

class ExcavationScreenTest {
    private final ExcavationGrid grid = new ExcavationGrid(List.of());
    private final ExcavationTheme theme = new ExcavationTheme("minecraft:suspicious_sand", false);

    private boolean hit(int row, int col, int button) {
        int centre = ExcavationGrid.TILE_SIZE / 2;
        // If TILE_SIZE were 16, row 2, col 3 would click at x 3*16+8 = 56, y 2*16+8 = 40. The
        // result is processClick's, which percentClearedFollowsClearedTiles expects to be true
        // only on the click that completes the grid.
        return grid.processClick(col * ExcavationGrid.TILE_SIZE + centre, row * ExcavationGrid.TILE_SIZE + centre, button, 0, 0, theme);
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) grid.updateShakesAndParticles();
    }

    @Test
    void theWrongToolOnlyShakesATileAndATileOnCooldownTakesNoHit() {
        int row = 0, col = 0;
        while (grid.getTile(row, col).getType() != TileType.BASE) col++;
        ExcavationTile tile = grid.getTile(row, col);
        // Button 1 is the wrong tool for BASE, so three hits spaced by frames leave the tile
        // uncleared.
        for (int i = 0; i < 3; i++) {
            hit(row, col, 1);
            frames(3);
        }
        assertFalse(tile.isCleared());
        // With no frames between them, the later hits fall on a tile still on cooldown, so these
        // three do not clear it.
        for (int i = 0; i < 3; i++) hit(row, col, 0);
        assertFalse(tile.isCleared());
        // Two more hits, each after three frames, finish the tile.
        for (int i = 0; i < 2; i++) {
            frames(3);
            hit(row, col, 0);
        }
        assertTrue(tile.isCleared());
    }

    @Test
    void percentClearedFollowsClearedTiles() {
        int cleared = 0;
        // Clears each tile in turn, and each must raise getClearedPercent by exactly one. The test
        // therefore holds only for a grid of 100 tiles, GRID_SIZE 10.
        for (int row = 0; row < ExcavationGrid.GRID_SIZE; row++) {
            for (int col = 0; col < ExcavationGrid.GRID_SIZE; col++) {
                boolean completed = false;
                while (!grid.getTile(row, col).isCleared()) {
                    // Left button for BASE tiles, right button for every other type. The loop
                    // repeats until the tile clears, so a harder tile just takes more rounds.
                    completed = hit(row, col, grid.getTile(row, col).getType() == TileType.BASE ? 0 : 1);
                    frames(3);
                }
                assertEquals(++cleared, grid.getClearedPercent());
                // Only the click that clears the hundredth tile may report completion.
                assertEquals(cleared == 100, completed);
            }
        }
    }

    @Test
    void clearingEveryTileStartsTheShowcaseWhichAClickEndsOnlyOnceItIsShown() throws InterruptedException {
        ExampleHost host = new ExampleHost();
        host.scene("minecraft:suspicious_sand", "minecraft:desert", "minecraft:brush");
        host.rightClick(InteractionHand.MAIN_HAND);
        Screen screen = host.client.screen;
        host.clearTiles();
        // The grid is already cleared, so this click lands while the showcase is starting: the
        // same screen stays and nothing drops yet.
        host.click(0, 0, 0);
        assertSame(screen, host.client.screen);
        assertEquals(List.of(), host.level.drops);
        // After thirty frames the showcase is shown, and a click then closes the screen and drops
        // the rewards.
        host.frames(30);
        host.click(0, 0, 0);
        assertNull(host.client.screen);
        assertFalse(host.level.drops.isEmpty());
    }

    @Test
    void aRegisteredPaletteIsUsedForItsBlockElseGravelAndSandDefaults() {
        ResourceLocation clay = ResourceLocation.withDefaultNamespace("textures/block/clay.png");
        ResourceLocation bricks = ResourceLocation.withDefaultNamespace("textures/block/bricks.png");
        // The palette's first two textures come back as the BASE and HARD_1 textures for that
        // block id.
        ThemeRegistry.registerCustom("examplemod:suspicious_clay", new ThemeRegistry.BlockPalette(clay, bricks, bricks, clay, clay, "clay"));
        ExcavationTheme custom = new ExcavationTheme("examplemod:suspicious_clay", true);
        // Built with true, the custom theme is procedural. The sand theme, built with false, is
        // not.
        assertTrue(custom.isProcedural());
        assertEquals(List.of(clay, bricks), List.of(custom.getTexture(TileType.BASE), custom.getTexture(TileType.HARD_1)));
        // Suspicious dirt has no registered palette here, yet it gets the vanilla dirt texture.
        assertEquals(ResourceLocation.withDefaultNamespace("textures/block/dirt.png"),
                new ExcavationTheme("betterarcheology:suspicious_dirt", true).getTexture(TileType.BASE));
        ExcavationTheme gravel = new ExcavationTheme("minecraft:suspicious_gravel", true);
        assertEquals(ResourceLocation.withDefaultNamespace("textures/block/gravel.png"), gravel.getTexture(TileType.BASE));
        // Gravel also gets the mod's own gravel substrate texture.
        assertEquals(ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/gravel_substrate.png"), gravel.getSubstrateTexture());
        assertEquals(ResourceLocation.withDefaultNamespace("textures/block/sand.png"), theme.getTexture(TileType.BASE));
        assertFalse(theme.isProcedural());
    }
}
