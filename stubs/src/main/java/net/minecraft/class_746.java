// Stand-in of the client's player: its id, permission level and the messages it was shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_746 {

    private final UUID uuid;
    private final int permissionLevel;
    /** The messages shown to the player, oldest first. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_746(UUID uuid, int permissionLevel) {
        this.uuid = uuid;
        this.permissionLevel = permissionLevel;
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public UUID method_5667() {
        return uuid;
    }
}
