// Stand-in of the game's confirm screen: a question answered Yes or No.
package net.minecraft;

import java.util.function.Consumer;

public class class_410 extends class_437 {

    private final Consumer<Boolean> callback;
    private final class_2561 message;

    public class_410(Consumer<Boolean> callback, class_2561 title, class_2561 message) {
        super(title);
        this.callback = callback;
        this.message = message;
    }

    @Override
    protected void method_25426() {
        // Unlike the game's screen, buttons get no position; the message isn't drawn.
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.yes"), button -> callback.accept(true)).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.no"), button -> callback.accept(false)).method_46431());
    }

    public class_2561 getMessage() {
        return message;
    }
}
