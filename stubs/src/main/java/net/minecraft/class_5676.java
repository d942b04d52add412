// Stand-in of the game's cycling button, showing its value.
package net.minecraft;

public class class_5676<T> extends class_8021 {

    private final T value;

    public class_5676(class_2561 message, int x, int y, int width, T value) {
        super(message, x, y, width);
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
