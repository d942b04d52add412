// Stand-in of the game's Edit Game Rules screen: the user sets rules on the copy it was given; Done hands
// that copy on, Cancel an empty Optional.
package net.minecraft;

import java.util.Optional;
import java.util.function.Consumer;

public class class_5235 extends class_437 {

    private final class_1928 rules;
    private final Consumer<Optional<class_1928>> callback;

    public class_5235(class_1928 rules, Consumer<Optional<class_1928>> callback) {
        super(class_2561.method_43471("editGamerule.title"));
        this.rules = rules;
        this.callback = callback;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_5244.field_24334, button -> callback.accept(Optional.of(rules))).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> callback.accept(Optional.empty())).method_46431());
    }

    /** The rules the user edits, each set from its text field. */
    public class_1928 rules() {
        return rules;
    }
}
