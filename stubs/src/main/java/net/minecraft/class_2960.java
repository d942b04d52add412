// Stand-in of the game's resource id ("namespace:path"), equal by its text.
package net.minecraft;

public record class_2960(String id) {}
