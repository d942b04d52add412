// Stand-in of the game's server: its world's level data and rules, its players, and its task queue, which
// runs each task at once on the stand-in's one thread.
package net.minecraft.server;

import java.util.UUID;

import net.minecraft.LevelData;
import net.minecraft.class_1928;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_634;

public class MinecraftServer {

    public final LevelData level;
    private final class_1928 rules = new class_1928();
    private final class_3324 players = new class_3324();

    public MinecraftServer(boolean hardcore) {
        this.level = new LevelData(hardcore);
    }

    public class_1928 method_3767() {
        return rules;
    }

    public class_3324 method_3760() {
        return players;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** A player joins through the client's side of a new connection. */
    public class_3222 connect(String name, UUID id, int permissionLevel, class_634 client) {
        class_3222 player = new class_3222(this, name, id, permissionLevel);
        player.field_13987 = new class_3244(player, client);
        players.method_14571().add(player);
        return player;
    }
}
