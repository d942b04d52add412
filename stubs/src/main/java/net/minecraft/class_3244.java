// Stand-in of the server's side of a player's connection: what it sends reaches the client's side in memory.
package net.minecraft;

public class class_3244 {

    public class_3222 field_14140;
    private final class_634 client;

    public class_3244(class_3222 player, class_634 client) {
        this.field_14140 = player;
        this.client = client;
        client.server = this;
    }

    /** Sends a packet to the client. */
    public void method_14364(Object packet) {
        if (packet instanceof class_2658 payload) client.handleCustomPayload(payload);
    }

    /** Hands a packet from the client to its handler. */
    void receive(Object packet) {
        if (packet instanceof class_2817 payload) handleCustomPayload(payload);
        if (packet instanceof class_4211 lock) handleLockDifficulty(lock);
    }

    /** Payloads on channels the game doesn't know are left alone. */
    public void handleCustomPayload(class_2817 packet) {}

    public void handleLockDifficulty(class_4211 packet) {
        field_14140.field_13995.level.locked = packet.locked();
    }
}
