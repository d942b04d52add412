// Stand-in of the client's connection to a server: what it sends reaches the server's side in memory.
package net.minecraft;

public class class_634 {

    /** The server's side of this connection, set when a player joins through it. */
    class_3244 server;

    /** Sends a packet to the server. */
    public void method_2883(Object packet) {
        server.receive(packet);
    }

    /** Payloads on channels the game doesn't know are left alone; the packet's buffer is released when handled. */
    public void handleCustomPayload(class_2658 packet) {
        packet.method_11458().release();
    }
}
