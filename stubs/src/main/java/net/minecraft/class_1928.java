// Stand-in of the game's rules: a few rules, each with a value that prints to and parses from text.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_1928 {

    private static final List<class_4313<?>> KEYS = List.of(
            new class_4313<>("keepInventory", new class_4314<>(() -> new Value(Boolean::parseBoolean, false))),
            new class_4313<>("doDaylightCycle", new class_4314<>(() -> new Value(Boolean::parseBoolean, true))),
            new class_4313<>("randomTickSpeed", new class_4314<>(() -> new Value(Integer::parseInt, 3))));

    private final Map<class_4313<?>, class_4315<?>> values = new LinkedHashMap<>();

    /** Every rule at its default. */
    public class_1928() {
        for (class_4313<?> key : KEYS) values.put(key, key.type().factory().get());
    }

    /** A copy holding the same values. */
    public class_1928 method_27325() {
        class_1928 copy = new class_1928();
        values.forEach((key, value) -> copy.values.get(key).deserialize(value.toString()));
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        return (T) values.get(key);
    }

    /** The value of the rule of that name, or null. */
    public class_4315<?> value(String name) {
        for (class_4313<?> key : KEYS) {
            if (key.method_20771().equals(name)) return values.get(key);
        }
        return null;
    }

    /** Sets the rule of that name from text. */
    public void set(String name, String text) {
        value(name).deserialize(text);
    }

    /** Visits every rule, in a fixed order. */
    public static void method_20744(class_4311 visitor) {
        for (class_4313<?> key : KEYS) visit(visitor, key);
    }

    private static <T extends class_4315<T>> void visit(class_4311 visitor, class_4313<T> key) {
        visitor.method_20762(key, key.type());
    }

    /** Visitor of every rule. */
    public interface class_4311 {
        <T extends class_4315<T>> void method_20762(class_4313<T> key, class_4314<T> type);
    }

    /** A rule's key: its name and its type. */
    public record class_4313<T extends class_4315<T>>(String method_20771, class_4314<T> type) {}

    /** A rule's type: makes its default value. */
    public record class_4314<T extends class_4315<T>>(Supplier<T> factory) {}

    /** A rule's value; toString gives its text. */
    public abstract static class class_4315<T extends class_4315<T>> {
        /** Parses the text into this value; throws when it doesn't parse. */
        protected abstract void deserialize(String value);

        /** Copies another value of the same rule into this one. */
        public abstract void method_27337(T value, MinecraftServer server);
    }

    /** A boolean or integer value, parsed from text by its rule's parser. */
    static final class Value extends class_4315<Value> {
        private final Function<String, Object> parser;
        private Object value;

        Value(Function<String, Object> parser, Object value) {
            this.parser = parser;
            this.value = value;
        }

        @Override
        protected void deserialize(String text) {
            value = parser.apply(text);
        }

        @Override
        public void method_27337(Value other, MinecraftServer server) {
            value = other.value;
        }

        @Override
        public String toString() {
            return value.toString();
        }
    }
}
