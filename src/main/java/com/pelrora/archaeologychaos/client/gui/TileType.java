package com.pelrora.archaeologychaos.client.gui;

/**
 * ExcavationTheme.getTexture maps HARD_1 and HARD_2 to the hard textures and anything else to the
 * base texture.
 */
public enum TileType {
    BASE,     // Dynamic Fill: Sand, Dirt, Gravel
    HARD_1,   // Dynamic Side: Sandstone, Stone
    HARD_2    // Dynamic Top: Sandstone top, Cobblestone
}
