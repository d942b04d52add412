// Stand-in of a game screen: its title, client, size and widgets. Rendering is not rebuilt.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {

    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected final class_327 field_22793 = new class_327();
    protected final class_2561 field_22785;
    private final List<class_8021> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Shown by the client: drops the old widgets and inits the screen at the window's size. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_8021> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<class_8021> widgets() {
        return widgets;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {}

    public void method_25420(class_332 graphics) {}
}
