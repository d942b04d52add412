package com.garlatix.inworldgamerules.client;

import com.garlatix.inworldgamerules.network.GameRuleSyncServer;

import javax.annotation.Nullable;

import net.minecraft.class_1928;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_5235;
import net.minecraft.server.MinecraftServer;

/**
 * Decides when the world options may be used and opens the game rules screen,
 * either against the integrated server or through {@link RemoteGameRules}.
 */
public final class WorldOptionsHelper {

    private WorldOptionsHelper() {}

    /** Whether the player may open the world options (permission level 2). */
    public static boolean canShowWorldOptions(class_310 minecraft) {
        return minecraft.field_1724 != null && minecraft.field_1724.method_5687(2);
    }

    /** Whether the game-rules screen may be opened for the current session. */
    public static boolean canEditGameRules(class_310 minecraft) {
        // Same check as the world options themselves, permission level 2.
        return canShowWorldOptions(minecraft);
    }

    /**
     * Opens the game-rules screen.
     *
     * <p>With an integrated server the screen edits a copy of its rules and the
     * changes are applied on the server thread. Otherwise the rules are fetched
     * and sent back through {@link RemoteGameRules}.</p>
     */
    public static void openGameRules(class_310 minecraft, class_437 returnTo) {
        MinecraftServer server = getIntegratedServer(minecraft);
        if (server == null) {
            // The screen opens only from the callback, so if the answer fails or times out no
            // screen opens at all.
            RemoteGameRules.request(minecraft, baseline ->
                    minecraft.method_1507(new class_5235(baseline.method_27325(), optional -> {
                        minecraft.method_1507(returnTo);
                        optional.ifPresent(edited -> RemoteGameRules.apply(minecraft, edited));
                    })));
            return;
        }
        class_1928 liveRules = server.method_3767();
        // A snapshot taken before the screen opens. Only rules whose text differs from it are
        // applied, so rules changed elsewhere meanwhile are kept.
        class_1928 before = liveRules.method_27325();
        minecraft.method_1507(new class_5235(liveRules.method_27325(), optional -> {
            minecraft.method_1507(returnTo);
            optional.ifPresent(edited -> {
                class_3222 self = minecraft.field_1724 == null
                        ? null
                        : server.method_3760().method_14602(minecraft.field_1724.method_5667());
                // The live rules are written only from the server's own task queue.
                server.execute(() -> applyChanges(liveRules, before, edited, server, self));
            });
        }));
    }

    private static void applyChanges(
            class_1928 liveRules,
            class_1928 before,
            class_1928 edited,
            MinecraftServer server,
            @Nullable class_3222 self) {
        class_1928.method_20744(new class_1928.class_4311() {
            @Override
            public <T extends class_1928.class_4315<T>> void method_20762(class_1928.class_4313<T> key,
                    class_1928.class_4314<T> type) {
                T oldValue = before.method_20746(key);
                T newValue = edited.method_20746(key);
                // Compared as text, the same form the remote path sends and compares.
                if (!oldValue.toString().equals(newValue.toString())) {
                    liveRules.method_20746(key).method_27337(newValue, server);
                    GameRuleSyncServer.broadcast(server, self, key, newValue.toString());
                }
            }
        });
    }

    @Nullable
    private static MinecraftServer getIntegratedServer(class_310 minecraft) {
    	return minecraft.method_1576();
    }
}
