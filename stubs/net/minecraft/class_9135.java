// Stand-in for Minecraft 1.21.1's PacketCodecs (net.minecraft.network.codec.PacketCodecs): the basic packet codecs the mod uses.
package net.minecraft;

public interface class_9135 {
    /** VAR_INT: an int as a 1-5 byte var-int. (The game types this over Netty's ByteBuf; here over the buffer stand-in.) */
    class_9139<class_9129, Integer> field_48550 = new class_9139<>() {
        @Override
        public Integer decode(class_9129 buf) {
            return buf.readVarInt();
        }

        @Override
        public void encode(class_9129 buf, Integer value) {
            buf.writeVarInt(value);
        }
    };
}
