/*
 * Builds a one-row screen with a difficulty button on the left, a game rules button on the right
 * that hands off to WorldOptionsHelper.openGameRules, and a Done footer. Each time widgets are
 * initialized, three world flags decide whether the difficulty controls are usable: hosting an
 * integrated server, a locked difficulty, and hardcore. Confirming the lock prompt sends
 * class_4211(true) over the connection and deactivates the kept controls.
 */
package com.garlatix.inworldgamerules.client;

import javax.annotation.Nullable;

import net.minecraft.class_1267;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_347;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_4211;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7919;

/**
 * Screen with the world's difficulty controls and a button for the game rules screen.
 */
public class WorldOptionsScreen extends class_437 {

    /** Width of one column. */
    private static final int CELL_WIDTH = 150;
    /** The width of the difficulty-lock toggle. */
    private static final int LOCK_WIDTH = 20;

    /** Single row: difficulty (left) + edit game rules (right). */
    private static final int ROW_Y = 70;

    private final class_437 lastScreen;

    /**
     * Kept as fields so inwrLockCallback can deactivate them after a confirmation. They stay null
     * until method_25426 assigns them.
     */
    @Nullable private class_5676<class_1267> difficultyButton;
    /** The lock toggle is kept to update its locked state. */
    @Nullable private class_347 lockButton;

    public WorldOptionsScreen(class_437 lastScreen) {
        super(Translations.get("inworldgamerules.world_options.title", "World Options"));
        this.lastScreen = lastScreen;
    }

    protected void method_25426() {
        class_310 minecraft = this.field_22787;
        // Without a client or a world, no widget is added at all, so the screen then has neither
        // controls nor a Done button.
        if (minecraft == null || minecraft.field_1687 == null) return;

        // Only a client running an integrated server counts as host. On a remote server the
        // difficulty button stays inactive, even for operators.
        boolean host = minecraft.method_1576() != null;
        boolean locked = minecraft.field_1687.method_28104().method_197();
        boolean hardcore = minecraft.field_1687.method_28104().method_152();

        // Two 150-wide columns sit around the centre with a 10-pixel gap. For a width of 400, the
        // left column spans 45 to 195 and the right column starts at 205.
        int leftX = this.field_22789 / 2 - 155;
        int rightX = this.field_22789 / 2 + 5;

        // Difficulty button (left) + lock toggle
        class_5676<class_1267> difficulty =
                class_429.method_39486(leftX, ROW_Y, "options.difficulty", minecraft);
        if (host && !hardcore) {
            // The difficulty button and the lock toggle share one column.
            difficulty.method_25358(CELL_WIDTH - LOCK_WIDTH);
            difficultyButton = this.method_37063(difficulty);
            // The toggle takes the last 20 pixels of the left column, at leftX + 130. Pressing it
            // shows a confirmation whose answer is passed to inwrLockCallback.
            lockButton = this.method_37063(new class_347(
                    leftX + CELL_WIDTH - LOCK_WIDTH,
                    ROW_Y,
                    button -> minecraft.method_1507(new class_410(
                            this::inwrLockCallback,
                            class_2561.method_43471("difficulty.lock.title"),
                            class_2561.method_43469(
                                    "difficulty.lock.question",
									minecraft.field_1687.method_28104().method_207().method_5463()
                            )
                    ))
            ));
            lockButton.method_1895(locked);

            // Once locked, both controls are inactive, so the lock cannot be changed again from
            // this screen.
            lockButton.field_22763 = !locked;
            difficultyButton.field_22763 = !locked;
        } else {
            // Hardcore, or not the host: full-width difficulty button, inactive.
            difficulty.method_25358(CELL_WIDTH);
            difficulty.field_22763 = false;
            difficultyButton = this.method_37063(difficulty);
        }

        // Edit game rules (right)
        boolean canEditRules = WorldOptionsHelper.canEditGameRules(minecraft);
        class_2561 rulesLabel = Translations.get(
                "inworldgamerules.world_options.gamerules.button",
                "Edit Game Rules..."
        );
        // The button is always added. Only its active flag reflects canEditGameRules, which
        // requires permission level 2, and a tooltip explains why it is disabled.
        class_4185 gameRulesButton = this.method_37063(class_4185.method_46430(
                rulesLabel,
                button -> WorldOptionsHelper.openGameRules(minecraft, this)
        ).method_46434(rightX, ROW_Y, CELL_WIDTH, 20).method_46431());
        gameRulesButton.field_22763 = canEditRules;
        if (!canEditRules) {
            gameRulesButton.method_47400(class_7919.method_47407(Translations.get(
                    "inworldgamerules.world_options.gamerules.disabled",
                    "Updating game rules requires operator permissions."
            )));
        }

        // Footer: Done
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 28, 200, 20).method_46431());
    }

    /** Callback that receives the answer of the difficulty-lock confirmation. */
    private void inwrLockCallback(boolean confirmed) {
        this.field_22787.method_1507(this);
        if (confirmed && this.field_22787.field_1687 != null) {
            // The controls are deactivated locally right after sending, without waiting for the
            // world's locked flag to change.
            this.field_22787.method_1562().method_2883(new class_4211(true));
            // lockButton is assigned only in the host, non-hardcore branch, so it can still be
            // null here.
            if (lockButton != null) {
                lockButton.method_1895(true);
                lockButton.field_22763 = false;
            }
            if (difficultyButton != null) {
                difficultyButton.field_22763 = false;
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn first and the white title centred at y 33 next, so super's
        // rendering is drawn over both.
        this.method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 33, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Done calls this method too, so every way of leaving this screen shows lastScreen again.
     */
    public void method_25419() {
        this.field_22787.method_1507(this.lastScreen);
    }
}
