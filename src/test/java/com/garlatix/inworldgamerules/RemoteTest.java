/*
 * Tests the game rule channel against a remote server: how a failed read is reported, which
 * messages and payloads get read, and how a value that doesn't parse is skipped. Each failure case
 * sends a request the server refuses, adds further trouble and ticks the client. The client must
 * then stay on World Options and get exactly one failure notice.
 */
package com.garlatix.inworldgamerules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatix.inworldgamerules.client.WorldOptionsScreen;
import com.garlatix.inworldgamerules.network.GameRuleSyncServer;
import com.garlatix.inworldgamerules.network.GameRulesChannel;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

import net.minecraft.class_2540;
import net.minecraft.class_2658;
import net.minecraft.class_2817;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class RemoteTest {

    private static final List<String> FAILED = List.of("Couldn't read the game rules from the server, nothing was changed.");

    /** Asks a remote server whose player is below permission level 2, so it never answers; then trouble. */
    private static void failWhen(Consumer<Game> trouble) {
        Game game = new Game(false, false, 2);
        // Only the server-side player drops to 0. The client-side player keeps level 2, so the
        // client still offers the editor while the server refuses.
        game.player.permissionLevel = 0;
        WorldOptionsScreen worldOptions = game.openWorldOptions();
        game.press("Edit Game Rules...");
        game.client.tick();
        assertEquals(List.of(), game.client.field_1724.messages);
        trouble.accept(game);
        game.client.tick();
        assertSame(worldOptions, game.client.screen);
        assertEquals(FAILED, Game.texts(game.client.field_1724.messages));
    }

    @Test
    void aFailedReadOpensNoScreenAndTellsThePlayer() {
        failWhen(game -> {
            // A second request is dropped, though the server would answer it now.
            game.player.permissionLevel = 2;
            game.press("Edit Game Rules...");
            // parkNanos may return early, so the loop parks again until the full three seconds
            // have passed.
            long end = System.nanoTime() + 3_000_000_000L;
            while (System.nanoTime() < end) LockSupport.parkNanos(end - System.nanoTime());
        });
        // Rejoining replaces the client's connection and player before any answer arrives.
        failWhen(game -> game.client.join(game.server, false, 2));
        failWhen(game -> {
            // An answer that holds no rules at all also counts as a failed read.
            class_2540 empty = Game.payload(GameRulesChannel.values(Map.of()));
            game.player.field_13987.method_14364(new class_2658(GameRulesChannel.ID, empty));
            // The client must release the payload it handled, so the buffer's reference count
            // falls from 1 to 0.
            assertEquals(0, empty.refCnt());
        });
    }

    @Test
    void theChannelReadsOnlyItsOwnMessages() {
        assertTrue(GameRulesChannel.matches(GameRulesChannel.request(), GameRulesChannel.REQUEST));
        // Near misses must not match the request: "R2", a set message, a bare "R" and null.
        for (String other : new String[] {"R2", "S1{}", "R", null}) {
            assertFalse(GameRulesChannel.matches(other, GameRulesChannel.REQUEST), other);
        }
        assertEquals("{}", GameRulesChannel.body("R1"));
        String set = GameRulesChannel.set(Map.of("keepInventory", "true"));
        assertEquals(Map.of("keepInventory", "true"), GameRulesChannel.decode(GameRulesChannel.body(set)));
        // A truncated body decodes to an empty map instead of throwing.
        assertEquals(Map.of(), GameRulesChannel.decode("{\"keepInventory\":"));
    }

    @Test
    void theServerIgnoresPayloadsItMustNotRead() {
        Game game = new Game(false, false, 2);
        String set = GameRulesChannel.set(Map.of("keepInventory", "true"));
        class_2540 otherChannel = Game.payload(set);
        class_2540 oversized = Game.payload(set);
        // Pads a valid set message past MAX_PAYLOAD, so that only its size rules it out.
        oversized.writeZero(GameRulesChannel.MAX_PAYLOAD);
        // Three payloads the server must leave unread: one on another channel, one oversized and
        // one empty. The readable byte count of each must stay the same.
        for (class_2540 ignored : List.of(otherChannel, oversized, new class_2540(Unpooled.buffer()))) {
            int readable = ignored.readableBytes();
            class_2960 channel = ignored == otherChannel ? new class_2960("other:channel") : GameRulesChannel.ID;
            game.client.method_1562().method_2883(new class_2817(channel, ignored));
            assertEquals(readable, ignored.readableBytes());
        }
        // A valid set from a player below level 2 changes nothing. The same payload applies once
        // the player is at level 2.
        game.player.permissionLevel = 0;
        game.client.method_1562().method_2883(new class_2817(GameRulesChannel.ID, Game.payload(set)));
        assertEquals("false", game.rule("keepInventory"));

        game.player.permissionLevel = 2;
        game.client.method_1562().method_2883(new class_2817(GameRulesChannel.ID, Game.payload(set)));
        assertEquals("true", game.rule("keepInventory"));
    }

    @Test
    void applySkipsAValueThatDoesNotParse() {
        Game game = new Game(false, false, 2);
        // apply returns the number of rules it set. "fast" fails to parse as an integer, so
        // randomTickSpeed keeps its default 3 and only keepInventory changes.
        assertEquals(1, GameRuleSyncServer.apply(game.server, game.player, "{\"randomTickSpeed\":\"fast\",\"keepInventory\":\"true\"}"));
        assertEquals(List.of("3", "true"), List.of(game.rule("randomTickSpeed"), game.rule("keepInventory")));
    }
}
