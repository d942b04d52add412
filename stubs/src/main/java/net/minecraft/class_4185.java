// Stand-in of the game's button and its builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_8021 {

    private final Consumer<class_4185> action;

    protected class_4185(class_2561 message, int width, Consumer<class_4185> action) {
        super(message, width);
        this.action = action;
    }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> action) {
        return new Builder(message, action);
    }

    @Override
    protected void onPress() {
        action.accept(this);
    }

    public static final class Builder {
        private final class_2561 message;
        private final Consumer<class_4185> action;
        private int width = 150;

        private Builder(class_2561 message, Consumer<class_4185> action) {
            this.message = message;
            this.action = action;
        }

        public Builder method_46432(int width) {
            this.width = width;
            return this;
        }

        /**
         * Keeps only the width and drops x, y and height, unlike the game's builder, which sets
         * all four.
         */
        public Builder method_46434(int x, int y, int width, int height) {
            return method_46432(width);
        }

        public class_4185 method_46431() {
            return new class_4185(message, width, action);
        }
    }
}
