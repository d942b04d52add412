// Stand-in of a screen widget: its label, width, whether it is active, its tooltip, and what pressing it
// does. Where it is drawn is not kept: rendering is not rebuilt.
package net.minecraft;

public class class_8021 {

    public boolean field_22763 = true;
    private final class_2561 message;
    private int width;
    private class_7919 tooltip;

    protected class_8021(class_2561 message, int width) {
        this.message = message;
        this.width = width;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public class_2561 getMessage() {
        return message;
    }

    public int getWidth() {
        return width;
    }

    public class_7919 getTooltip() {
        return tooltip;
    }

    /** A user presses the widget; an inactive one does nothing. */
    public void press() {
        if (field_22763) onPress();
    }

    protected void onPress() {}
}
