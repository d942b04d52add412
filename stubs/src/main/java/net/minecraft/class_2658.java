// Stand-in of the game's clientbound custom payload packet: a channel id and its data.
package net.minecraft;

public record class_2658(class_2960 method_11456, class_2540 method_11458) {}
