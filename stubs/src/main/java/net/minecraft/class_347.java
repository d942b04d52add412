// Stand-in of the game's difficulty lock toggle, 20 wide.
package net.minecraft;

import java.util.function.Consumer;

public class class_347 extends class_4185 {

    private boolean locked;

    /**
     * Ignores x and y, which the game's lock button uses to place itself.
     */
    public class_347(int x, int y, Consumer<class_4185> action) {
        super(class_2561.method_43473(), 20, action);
    }

    public void method_1895(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
