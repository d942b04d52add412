// Stand-in of the game's cycling button; its label shows its value.
package net.minecraft;

public class class_5676<T> extends class_8021 {

    public class_5676(class_2561 message, int width) {
        super(message, width);
    }
}
