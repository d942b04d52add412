/*
 * Builds a client already joined to a server in memory and drives the screen it shows by widget
 * type or label. Joining happens in the constructor, so the server-side player and the client's
 * connection, player and level exist before any screen opens. Every lookup reads the current
 * screen's widgets, so a screen must be set first.
 */
package com.garlatix.inworldgamerules;

import com.garlatix.inworldgamerules.client.WorldOptionsScreen;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_429;
import net.minecraft.class_8021;
import net.minecraft.server.MinecraftServer;

/** A stand-in client joined to a stand-in server, and a user's hands on its screens. */
final class Game {

    final MinecraftServer server;
    final class_310 client = new class_310();
    final class_3222 player;

    /**
     * With integrated false the client keeps no integrated server, so method_1576 returns null, as
     * it does for a remote one.
     */
    Game(boolean integrated, boolean hardcore, int permissionLevel) {
        server = new MinecraftServer(hardcore);
        player = client.join(server, integrated, permissionLevel);
    }

    WorldOptionsScreen openWorldOptions() {
        WorldOptionsScreen screen = new WorldOptionsScreen(new class_429(null));
        client.method_1507(screen);
        return screen;
    }

    <T extends class_8021> T widget(Class<T> type) {
        // Takes the first match in the screen's widget order; no match throws
        // NoSuchElementException.
        return client.screen.widgets().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    class_8021 widget(String label) {
        // Compares the label's displayed text exactly; a miss fails with a list of every label
        // shown.
        return client.screen.widgets().stream().filter(widget -> widget.getMessage().getString().equals(label))
                .findFirst().orElseThrow(() -> new AssertionError("no " + label + " in " + labels()));
    }

    List<String> labels() {
        return client.screen.widgets().stream().map(widget -> widget.getMessage().getString()).toList();
    }

    void press(String label) {
        widget(label).press();
    }

    String rule(String name) {
        return server.method_3767().value(name).toString();
    }

    static List<String> texts(List<class_2561> messages) {
        return messages.stream().map(class_2561::getString).toList();
    }

    static class_2540 payload(String data) {
        class_2540 buffer = new class_2540(Unpooled.buffer());
        buffer.method_10814(data);
        return buffer;
    }
}
