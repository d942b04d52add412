// Stand-in of the game's text style: its formattings and whether it is italic.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public record class_2583(Set<class_124> formattings, Boolean italic) {

    public static final class_2583 field_24360 = new class_2583(Set.of(), null);

    public class_2583 method_10977(class_124 formatting) {
        Set<class_124> more = EnumSet.of(formatting);
        more.addAll(formattings);
        return new class_2583(Set.copyOf(more), italic);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(formattings, italic);
    }
}
