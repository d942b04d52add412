/*
 * Tests the World Options button on the options screen and what World Options lets each kind of
 * player do. The difficulty button and its lock toggle are usable only for the host of an
 * unlocked, non-hardcore world. Locking the difficulty first asks a Yes/No question.
 */
package com.garlatix.inworldgamerules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatix.inworldgamerules.client.WorldOptionsScreen;

import java.util.List;

import net.minecraft.class_1267;
import net.minecraft.class_347;
import net.minecraft.class_410;
import net.minecraft.class_429;
import net.minecraft.class_5676;
import net.minecraft.class_8021;

import org.junit.jupiter.api.Test;

class WorldOptionsTest {

    @Test
    void theOptionsScreenOffersWorldOptionsToOperators() {
        Game game = new Game(true, false, 2);
        class_429 options = new class_429(null);
        game.client.method_1507(options);
        class_8021 button = game.widget("World Options...");
        // 150 is the button builder's default width.
        assertEquals(150, button.getWidth());
        button.press();
        assertInstanceOf(WorldOptionsScreen.class, game.client.screen);
        game.press("Done");
        assertSame(options, game.client.screen);

        Game member = new Game(true, false, 0);
        member.client.method_1507(new class_429(null));
        // A player below level 2 gets no World Options button, only Online... and Done.
        assertEquals(List.of("Online...", "Done"), member.labels());
    }

    @Test
    void worldOptionsLetOnlyTheHostOfAnOpenWorldChangeTheDifficulty() {
        Game host = new Game(true, false, 2);
        host.openWorldOptions();
        class_5676<?> difficulty = host.widget(class_5676.class);
        // The host's difficulty button is 130 wide, which leaves room for the 20-wide lock toggle.
        // Where there is no toggle, the button takes the full 150.
        assertEquals(130, difficulty.getWidth());
        assertTrue(difficulty.field_22763 && host.widget(class_347.class).field_22763);
        assertTrue(host.widget("Edit Game Rules...").field_22763);

        Game locked = new Game(true, false, 2);
        locked.server.level.locked = true;
        locked.openWorldOptions();
        // In a locked world both difficulty widgets are off, and the toggle shows as locked.
        assertFalse(locked.widget(class_5676.class).field_22763 || locked.widget(class_347.class).field_22763);
        assertTrue(locked.widget(class_347.class).isLocked());

        // A hardcore world and a remote server each get a full-width difficulty button, switched
        // off, and no lock toggle.
        for (Game game : List.of(new Game(true, true, 2), new Game(false, false, 2))) {
            game.openWorldOptions();
            assertEquals(150, game.widget(class_5676.class).getWidth());
            assertFalse(game.widget(class_5676.class).field_22763);
            assertTrue(game.client.screen.widgets().stream().noneMatch(class_347.class::isInstance));
        }

        Game member = new Game(true, false, 0);
        member.openWorldOptions();
        class_8021 rules = member.widget("Edit Game Rules...");
        assertFalse(rules.field_22763);
        assertEquals("Updating game rules requires operator permissions.", rules.getTooltip().message().getString());
    }

    @Test
    void lockingTheDifficultyAsksFirst() {
        Game game = new Game(true, false, 2);
        // HARD is set so the test can check that the question names the difficulty.
        game.server.level.difficulty = class_1267.HARD;
        WorldOptionsScreen worldOptions = game.openWorldOptions();
        game.widget(class_347.class).press();
        assertTrue(((class_410) game.client.screen).getMessage().getString().contains("Hard"));
        // No returns to the same World Options screen; the world stays unlocked and the toggle
        // stays usable.
        game.press("No");
        assertSame(worldOptions, game.client.screen);
        assertFalse(game.server.level.locked);
        assertTrue(game.widget(class_347.class).field_22763);

        game.widget(class_347.class).press();
        // Yes locks the level. Back on World Options, the toggle shows locked and both difficulty
        // widgets are off.
        game.press("Yes");
        assertSame(worldOptions, game.client.screen);
        assertTrue(game.server.level.locked);
        class_347 lock = game.widget(class_347.class);
        assertTrue(lock.isLocked());
        assertFalse(lock.field_22763 || game.widget(class_5676.class).field_22763);
    }
}
