// Stand-in of a player on the server: its server, connection, name, permission level and the system
// messages it got.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 {

    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    public int permissionLevel;
    public final UUID uuid;
    private final String name;
    /** The system messages this player got, oldest first. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(MinecraftServer server, String name, UUID uuid, int permissionLevel) {
        this.field_13995 = server;
        this.name = name;
        this.uuid = uuid;
        this.permissionLevel = permissionLevel;
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_43496(class_2561 message) {
        messages.add(message);
    }
}
