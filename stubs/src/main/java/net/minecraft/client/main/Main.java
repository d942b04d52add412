// Stand-in of the game's start: a client joins a singleplayer world as a player with permission level 2,
// opens the Options screen and prints the labels of its buttons.
package net.minecraft.client.main;

import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_8021;
import net.minecraft.server.MinecraftServer;

public class Main {

    public static void main(String[] args) {
        class_310 client = new class_310();
        client.join(new MinecraftServer(false), true, 2);
        client.method_1507(new class_429(null));
        for (class_8021 widget : client.screen.widgets()) {
            System.out.println(widget.getMessage().getString());
        }
    }
}
