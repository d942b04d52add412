// Stand-in of the game's packet byte buffer: netty's ByteBuf with the game's string encoding.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 extends WrappedByteBuf {

    public class_2540(ByteBuf parent) {
        super(parent);
    }

    /** Writes a string as its UTF-8 byte length (a VarInt) and its bytes. */
    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            writeByte(length & 0x7F | 0x80);
            length >>>= 7;
        }
        writeByte(length);
        writeBytes(bytes);
        return this;
    }

    /** Reads a string written by method_10814, of at most max characters. */
    public String method_10800(int max) {
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new IllegalStateException("VarInt too long");
            byte next = readByte();
            length |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) break;
        }
        if (length < 0 || length > max * 3) throw new IllegalStateException("String of " + length + " bytes, more than " + max + " characters allow");
        String value = readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (value.length() > max) throw new IllegalStateException("String of " + value.length() + " characters, more than " + max);
        return value;
    }
}
