// Stand-in of the game's Options screen: its online button and Done.
package net.minecraft;

public class class_429 extends class_437 {

    private final class_437 parent;

    public class_429(class_437 parent) {
        super(class_2561.method_43471("options.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(createOnlineButton());
        method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419())
                .method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20).method_46431());
    }

    /** The online options are not part of the stand-in: the button opens nothing. */
    private class_8021 createOnlineButton() {
        return class_4185.method_46430(class_2561.method_43471("options.online"), button -> {}).method_46432(150).method_46431();
    }

    /** The difficulty button, showing the client level's difficulty. */
    public static class_5676<class_1267> method_39486(int x, int y, String key, class_310 client) {
        class_1267 difficulty = client.field_1687.method_28104().method_207();
        class_2561 message = class_2561.method_43471(key).method_10852(class_2561.method_43470(": ")).method_10852(difficulty.method_5463());
        return new class_5676<>(message, 150);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
