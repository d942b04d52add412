// Stand-in of the game's client: one instance with a 400 by 240 window, the screen shown, and a
// connection, player and level once it joins a server. Tasks and ticks run on the caller's thread.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_310 {

    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    /** The screen shown, or null. */
    public class_437 screen;
    private class_634 connection;
    private MinecraftServer integratedServer;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return connection;
    }

    public MinecraftServer method_1576() {
        return integratedServer;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 400, 240);
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {}

    /** Joins the server through a new connection, as its host when integrated. */
    public class_3222 join(MinecraftServer server, boolean integrated, int permissionLevel) {
        UUID id = UUID.randomUUID();
        connection = new class_634();
        class_3222 player = server.connect("Player", id, permissionLevel, connection);
        field_1724 = new class_746(id, permissionLevel);
        field_1687 = new class_638(server.level);
        integratedServer = integrated ? server : null;
        return player;
    }
}
