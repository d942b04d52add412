// Stand-in of the server's player list.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {

    private final List<class_3222> players = new ArrayList<>();

    public class_3222 method_14602(UUID id) {
        return players.stream().filter(player -> player.uuid.equals(id)).findFirst().orElse(null);
    }

    public List<class_3222> method_14571() {
        return players;
    }
}
