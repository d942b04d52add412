package com.garlatix.inworldgamerules.client;

import com.garlatix.inworldgamerules.Constants;
import com.garlatix.inworldgamerules.mixin.GameRulesValueInvoker;
import com.garlatix.inworldgamerules.network.GameRulesChannel;

import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.class_1928;
import net.minecraft.class_2540;
import net.minecraft.class_2817;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Reads the game rules of a remote server over the rule sync channel, so the
 * game rules screen can edit them, and sends the changed rules back.
 *
 * <p>A pending request is cancelled by {@link #tick()} when the connection
 * changes or no answer arrives before the deadline.</p>
 */
public final class RemoteGameRules {

    /** How long to wait for the server's answer. */
    private static final long SYNC_TIMEOUT_MS = 3_000L;

    private static final String FAILED_KEY = "inworldgamerules.world_options.gamerules.failed";
    private static final String FAILED_EN =
            "Couldn't read the game rules from the server, nothing was changed.";

    /** Whether a request is waiting for an answer. */
    private static boolean pending;
    /**
     * Wall-clock time in ms, meaningful only while pending is true. tick() cancels once the
     * current time reaches it.
     */
    private static long deadline;
    /** The connection the request was sent on. */
    @Nullable private static class_634 connection;

    /** The server's rules as text, keyed by rule name. */
    static final Map<String, String> collected = new LinkedHashMap<>();

    /**
     * Cleared before it runs or on cancel, so a callback fires at most once per request.
     */
    @Nullable private static Consumer<class_1928> onReady;

    private RemoteGameRules() {}

    /**
     * Asks the server for its rules; the callback receives a copy built from
     * the answer. Ignored while another request is pending.
     */
    public static void request(class_310 minecraft, Consumer<class_1928> callback) {
        class_634 current = minecraft.method_1562();
        // A request made while another is pending is dropped, not queued, and its callback is
        // never called.
        if (minecraft.field_1724 == null || current == null || pending) {
            return;
        }
        // All state is set before the packet is sent, so an answer that arrives at once already
        // finds pending true.
        collected.clear();
        onReady = callback;
        connection = current;
        pending = true;
        // For example, a now of 10_000 gives a deadline of 13_000, and tick cancels from then on.
        deadline = System.currentTimeMillis() + SYNC_TIMEOUT_MS;
        class_2540 buffer = new class_2540(Unpooled.buffer());
        buffer.method_10814(GameRulesChannel.request());
        current.method_2883(new class_2817(GameRulesChannel.ID, buffer));
    }

    /** Handles the server's answer. */
    public static void acceptSync(String payload) {
        // Answers that arrive after a timeout or cancel are ignored here.
        if (!pending) {
            return;
        }
        Map<String, String> values = GameRulesChannel.decode(payload);
        if (values.isEmpty()) {
            // An answer without any rules counts as a failure.
            cancel("empty sync payload");
            return;
        }
        // Pending is cleared before the callback runs, so the callback may start a new request.
        pending = false;
        collected.clear();
        collected.putAll(values);
        connection = null;
        Consumer<class_1928> callback = onReady;
        onReady = null;
        if (callback != null) {
            callback.accept(build());
        }
    }

    /**
     * Deadline and disconnect checks for a pending request.
     */
    public static void tick() {
        if (!pending) {
            return;
        }
        class_310 minecraft = class_310.method_1551();
        // Compared by identity, so any other connection object, or none, cancels the request.
        if (minecraft.method_1562() != connection) {
            cancel("connection changed");
            return;
        }
        if (System.currentTimeMillis() < deadline) {
            return;
        }
        cancel("no answer after " + SYNC_TIMEOUT_MS + "ms");
    }

    private static void cancel(String why) {
        pending = false;
        onReady = null;
        collected.clear();
        connection = null;
        Constants.LOG.warn("Server did not answer the rule sync channel ({}); nothing changed", why);
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1724 != null) {
            minecraft.field_1724.method_7353(Translations.get(FAILED_KEY, FAILED_EN), false);
        }
    }

    /** Sends the rules the screen changed to the server. */
    public static void apply(class_310 minecraft, class_1928 edited) {
        class_634 current = minecraft.method_1562();
        // An empty collected means there was no successful answer, so nothing is sent without a
        // baseline.
        if (minecraft.field_1724 == null || current == null || collected.isEmpty()) {
            return;
        }
        Map<String, String> changed = new LinkedHashMap<>();
        class_1928.method_20744(new class_1928.class_4311() {
            @Override
            public <T extends class_1928.class_4315<T>> void method_20762(class_1928.class_4313<T> key,
                    class_1928.class_4314<T> type) {
                String baseline = collected.get(key.method_20771());
                String now = edited.method_20746(key).toString();
                // Rules the server did not report have no baseline and are never sent. Only values
                // whose text changed go out.
                if (baseline != null && !baseline.equals(now)) {
                    changed.put(key.method_20771(), now);
                }
            }
        });
        if (changed.isEmpty()) {
            return;
        }
        // Keep the baseline in step with what was just sent.
        collected.putAll(changed);
        class_2540 buffer = new class_2540(Unpooled.buffer());
        buffer.method_10814(GameRulesChannel.set(changed));
        current.method_2883(new class_2817(GameRulesChannel.ID, buffer));
    }

    /**
     * Rebuilds a game rules copy from the collected strings. Rules missing
     * from the answer or failing to parse keep their defaults.
     */
    private static class_1928 build() {
        class_1928 mirror = new class_1928();
        class_1928.method_20744(new class_1928.class_4311() {
            @Override
            public <T extends class_1928.class_4315<T>> void method_20762(class_1928.class_4313<T> key,
                    class_1928.class_4314<T> type) {
                String raw = collected.get(key.method_20771());
                if (raw == null) {
                    return;
                }
                try {
                    // Parses into the mirror's own value. An exception leaves that rule at its
                    // default and the walk goes on.
                    T value = mirror.method_20746(key);
                    ((GameRulesValueInvoker) value).inwr$deserialize(raw);
                } catch (Exception e) {
                    Constants.LOG.warn("[inwr] could not read rule {} = {}: {}", key.method_20771(), raw, e.toString());
                }
            }
        });
        return mirror;
    }
}
