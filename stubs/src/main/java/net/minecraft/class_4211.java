// Stand-in of the game's serverbound packet that locks the world's difficulty.
package net.minecraft;

public record class_4211(boolean locked) {}
