/*
 * Server side of rule syncing. snapshot visits every registered rule key and records each live
 * value's text in a JSON object, and apply takes such a map from a client. apply parses each
 * supplied value into a separate rule set first, and it copies a value into the live rules only
 * when the texts differ. Each copied change is announced through broadcast, which sends the set
 * message to all online players. The actor gets a restyled plain copy, and everyone else gets a
 * bracketed copy that carries the actor's name.
 */
package com.garlatix.inworldgamerules.network;

import com.garlatix.inworldgamerules.Constants;
import com.garlatix.inworldgamerules.mixin.GameRulesValueInvoker;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.class_124;
import net.minecraft.class_1928;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class GameRuleSyncServer {

    private GameRuleSyncServer() {}

    public static String snapshot(MinecraftServer server) {
        class_1928 live = server.method_3767();
        Map<String, String> out = new LinkedHashMap<>();
        // LinkedHashMap keeps keys in the order the visitor reports them, so the JSON follows that
        // traversal order.
        class_1928.method_20744(new class_1928.class_4311() {
            @Override
            public <T extends class_1928.class_4315<T>> void method_20762(class_1928.class_4313<T> key, class_1928.class_4314<T> type) {
                out.put(key.method_20771(), live.method_20746(key).toString());
            }
        });
        return GameRulesChannel.encode(out);
    }

    public static void broadcast(MinecraftServer server, @Nullable class_3222 actor, class_1928.class_4313<?> key, String value) {
        class_2561 message = class_2561.method_43469("commands.gamerule.set", key.method_20771(), value);

        class_2583 admin = class_2583.field_24360.method_10977(class_124.field_1080).method_10978(true);
        // With a null actor no player equals it, so every player receives the unadorned message.
        class_2561 named = actor == null
                ? message
                : class_2561.method_43473()
                        .method_10852(class_2561.method_43470("[").method_27696(admin))
                        .method_10852(actor.method_5477().method_27661().method_27696(admin))
                        .method_10852(class_2561.method_43470(": ").method_27696(admin))
                        .method_10852(message.method_27661().method_27696(admin))
                        .method_10852(class_2561.method_43470("]").method_27696(admin));
        // The actor's own copy is a restyled copy of the message rather than the bracketed form.
        class_2561 own = message.method_27661().method_27692(class_124.field_1067);

        for (class_3222 player : server.method_3760().method_14571()) {
            player.method_43496(player == actor ? own : named);
        }
    }

    /**
     * Returns how many rules actually changed. It returns 0 for empty or unparsable JSON, because
     * decode yields an empty map in that case.
     */
    public static int apply(MinecraftServer server, @Nullable class_3222 sender, String json) {
        Map<String, String> values = GameRulesChannel.decode(json);
        if (values.isEmpty()) return 0;

        class_1928 live = server.method_3767();
        // Values are deserialized into this separate set first, so a live value is written only
        // through method_27337 after parsing.
        class_1928 parsed = new class_1928();
        // A one-element array lets the anonymous visitor increment a counter held by the enclosing
        // method.
        int[] changed = {0};
        class_1928.method_20744(new class_1928.class_4311() {
            @Override
            public <T extends class_1928.class_4315<T>> void method_20762(class_1928.class_4313<T> key, class_1928.class_4314<T> type) {
                String raw = values.get(key.method_20771());
                // Rules missing from the map are skipped, and map keys that match no registered
                // rule are never visited.
                if (raw == null) return;
                try {
                    T incoming = parsed.method_20746(key);
                    ((GameRulesValueInvoker) incoming).inwr$deserialize(raw);
                    // The comparison uses the raw input, not the parsed value's text. For example,
                    // raw "true" against a live value printing "true" causes no write or
                    // broadcast.
                    if (!live.method_20746(key).toString().equals(raw)) {
                        live.method_20746(key).method_27337(incoming, server);
                        broadcast(server, sender, key, raw);
                        changed[0]++;
                    }
                } catch (Exception e) {
                    Constants.LOG.warn("[inwr] could not apply rule {} = {}: {}", key.method_20771(), raw, e.toString());
                }
            }
        });
        return changed[0];
    }
}
