// Stand-in of the game's text: literal or translatable content, a style and appended texts, read as a
// plain string in the stand-in's English.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class class_2561 {

    /** The game's language: the few keys the stand-in shows, in its own words. */
    private static final Map<String, String> LANGUAGE = Map.ofEntries(
            Map.entry("gui.done", "Done"),
            Map.entry("gui.cancel", "Cancel"),
            Map.entry("gui.yes", "Yes"),
            Map.entry("gui.no", "No"),
            Map.entry("options.online", "Online..."),
            Map.entry("options.difficulty", "Difficulty"),
            Map.entry("options.difficulty.peaceful", "Peaceful"),
            Map.entry("options.difficulty.easy", "Easy"),
            Map.entry("options.difficulty.normal", "Normal"),
            Map.entry("options.difficulty.hard", "Hard"),
            Map.entry("difficulty.lock.title", "Lock the difficulty"),
            Map.entry("difficulty.lock.question", "Lock this world's difficulty at %s for good?"),
            Map.entry("commands.gamerule.set", "Game rule %s is now %s"));

    private final String literal;
    private final String key;
    private final String fallback;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal, String key, String fallback, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null, null, new Object[0]);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, null, args);
    }

    /** Translatable, showing the fallback where the language has no such key. */
    public static class_2561 method_48322(String key, String fallback) {
        return new class_2561(null, key, fallback, new Object[0]);
    }

    /** A copy of this text, its style and its appended texts. */
    public class_2561 method_27661() {
        class_2561 copy = new class_2561(literal, key, fallback, args);
        copy.style = style;
        for (class_2561 sibling : siblings) copy.siblings.add(sibling.method_27661());
        return copy;
    }

    public class_2561 method_27696(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_2561 method_27692(class_124 formatting) {
        return method_27696(style.method_10977(formatting));
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The text as the player reads it. */
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (literal != null) {
            out.append(literal);
        } else {
            // Only the keys listed above resolve here; any other key shows its fallback, or the
            // raw key when there is none. The game's language holds all of its own keys, so such
            // texts read differently in the game.
            String pattern = LANGUAGE.getOrDefault(key, fallback == null ? key : fallback);
            out.append(String.format(pattern, Arrays.stream(args)
                    .map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray()));
        }
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }
}
