// Stand-in for Minecraft's vertex formats.
package com.mojang.blaze3d.vertex;

/**
 * An enum here; Minecraft's DefaultVertexFormat holds VertexFormat constants instead.
 */
public enum DefaultVertexFormat {
    BLIT_SCREEN, POSITION, POSITION_COLOR, POSITION_TEX_COLOR, POSITION_TEX_COLOR_NORMAL
}
