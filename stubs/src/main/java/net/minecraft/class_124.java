// Stand-in of the game's text formattings: the two the mod uses.
package net.minecraft;

public enum class_124 {
    field_1080,
    field_1067
}
