/*
 * Checks that game rules edited from World Options reach the server on Done, for both an
 * integrated and a remote server, and that Cancel applies nothing. In the shared scenario the
 * server also changes rules while the editor is open, so the result shows which side wins for each
 * rule.
 */
package com.garlatix.inworldgamerules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.garlatix.inworldgamerules.client.WorldOptionsScreen;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1928;
import net.minecraft.class_3222;
import net.minecraft.class_5235;
import net.minecraft.class_634;

import org.junit.jupiter.api.Test;

class GameRulesTest {

    /** Opens the rules from World Options, changes two, changes two more elsewhere, and presses Done. */
    private static void edit(Game game) {
        // A second player at level 0 shows which notices other players get.
        class_3222 other = game.server.connect("Alex", UUID.randomUUID(), 0, new class_634());
        game.server.method_3767().set("randomTickSpeed", "7");
        WorldOptionsScreen worldOptions = game.openWorldOptions();
        game.press("Edit Game Rules...");
        class_1928 edited = ((class_5235) game.client.screen).rules();
        assertEquals("7", edited.value("randomTickSpeed").toString());
        edited.set("keepInventory", "true");
        edited.set("randomTickSpeed", "10");
        game.server.method_3767().set("doDaylightCycle", "false");
        game.server.method_3767().set("randomTickSpeed", "5");
        game.press("Done");

        assertSame(worldOptions, game.client.screen);
        // Edited rules take the user's values: randomTickSpeed ends at 10, not at the server's
        // later 5. doDaylightCycle was left alone in the editor, so the server's false stands.
        assertEquals(List.of("true", "false", "10"),
                List.of(game.rule("keepInventory"), game.rule("doDaylightCycle"), game.rule("randomTickSpeed")));
        // There is one notice per changed rule and none for doDaylightCycle. The other player sees
        // each notice wrapped with the editor's name.
        assertEquals(List.of("Game rule keepInventory is now true", "Game rule randomTickSpeed is now 10"),
                Game.texts(game.player.messages));
        assertEquals(List.of("[Player: Game rule keepInventory is now true]", "[Player: Game rule randomTickSpeed is now 10]"),
                Game.texts(other.messages));
    }

    @Test
    void doneAppliesTheChangedRulesOnTheIntegratedServer() {
        edit(new Game(true, false, 2));
    }

    @Test
    void doneSendsTheChangedRulesToARemoteServer() {
        edit(new Game(false, false, 2));
    }

    @Test
    void cancelChangesNothing() {
        Game game = new Game(true, false, 2);
        WorldOptionsScreen worldOptions = game.openWorldOptions();
        game.press("Edit Game Rules...");
        ((class_5235) game.client.screen).rules().set("keepInventory", "true");
        game.press("Cancel");
        assertSame(worldOptions, game.client.screen);
        assertEquals("false", game.rule("keepInventory"));
        // Cancel leaves keepInventory at its default false and produces no notice at all.
        assertEquals(List.of(), game.player.messages);
    }
}
