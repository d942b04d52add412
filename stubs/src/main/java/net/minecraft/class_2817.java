// Stand-in of the game's serverbound custom payload packet: a channel id and its data.
package net.minecraft;

public record class_2817(class_2960 method_36169, class_2540 method_36170) {}
