// Stand-in of the game's font; the renderer is not rebuilt.
package net.minecraft;

public class class_327 {}
