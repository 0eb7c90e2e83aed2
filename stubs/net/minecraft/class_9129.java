// Stand-in for Minecraft 1.21.1's RegistryByteBuf (net.minecraft.network.RegistryByteBuf): a growable byte buffer with separate write and read positions, plus var-int helpers.
package net.minecraft;

import java.util.Arrays;

/**
 * No registry access, unlike the game's buffer.
 */
public class class_9129 {
    private byte[] data = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public class_9129 writeByte(int value) {
        if (writerIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer (" + writerIndex + " bytes)");
        }
        return data[readerIndex++];
    }

    /** Writes an int in 7-bit groups, low group first, with the high bit of each byte marking that more follow (1-5 bytes). */
    public class_9129 writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int readVarInt() {
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("VarInt longer than 5 bytes");
    }
}
