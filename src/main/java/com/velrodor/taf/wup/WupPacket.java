/*
 * Wraps a BasePacket together with a map from names to encoded values. put and get encode or
 * decode one value at JCE tag 0 in that map. values() builds the map lazily from sBuffer, and
 * encode() writes it back into sBuffer before it serializes the whole packet. decode() and
 * setBuffer() drop the map, so it is rebuilt from the new buffer on its next use.
 */
package com.velrodor.taf.wup;

import com.velrodor.taf.wup.jce.JceDecodeException;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A WUP call or reply: servant and function names plus named values, carried in a BasePacket
 * whose sBuffer holds the values as a JCE map (tag 0) from name to the value's encoding (tag 0).
 * The return code of a call is the int under the name "".
 */
public class WupPacket {
    /**
     * Sample for reading long[] fields.
     */
    public static long[] CACHE_LONG_ARRAY = {0};
    /**
     * A type sample for values(): its single entry only tells the reader to decode String keys and
     * byte[] values.
     */
    private static final Map<String, byte[]> VALUES_SAMPLE = Collections.singletonMap("", new byte[0]);

    private final BasePacket packet = new BasePacket();
    /**
     * Decoded from sBuffer on first use, since a received sBuffer may first need decompressing.
     */
    private Map<String, byte[]> values;

    public WupPacket() {
    }

    public WupPacket(String servantName, String funcName) {
        // A packet made this way gets version 3. One made with the no-argument constructor keeps
        // BasePacket's defaults until decode() fills it in.
        packet.iVersion = 3;
        packet.sServantName = servantName;
        packet.sFuncName = funcName;
    }

    public String getServantName() {
        return packet.sServantName;
    }

    public String getFuncName() {
        return packet.sFuncName;
    }

    public void put(String name, Object value) {
        JceOutputStream os = new JceOutputStream();
        os.write(value, 0);
        // A later put under the same name replaces the earlier value.
        values().put(name, os.toByteArray());
    }

    /**
     * Returns a new value of def's type, or def itself when the name is absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String name, T def) {
        byte[] data = values().get(name);
        // def serves only as a type sample, and tag 0 is required. A stored value of another type
        // throws JceDecodeException.
        return data == null ? def : (T) new JceInputStream(data).read((Object) def, 0, true);
    }

    public int getInt(String name, int def) {
        // def is boxed to Integer, so the stored value must be a byte, a short, an int or zero; a
        // long throws.
        return get(name, def);
    }

    public byte[] getBuffer() {
        return packet.sBuffer;
    }

    public void setBuffer(byte[] buffer) {
        packet.sBuffer = buffer;
        values = null;
    }

    /**
     * 101 and 103 mark a compressed sBuffer.
     */
    public int getPacketType() {
        return packet.cPacketType;
    }

    public int getCompressType() {
        return getPacketType();
    }

    /**
     * The packet behind a 4-byte length that counts itself, as PacketCodec frames packets.
     */
    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.write(values(), 0);
        packet.sBuffer = os.toByteArray();
        byte[] body = packet.toByteArray();
        // A 100-byte packet gives a 104-byte array whose first int is 104. Because values() runs
        // first, a decoded buffer that was never touched is re-encoded from its own map.
        return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
    }

    public void decode(byte[] data) {
        // Rejects any array whose prefix differs from its own length, so trailing bytes or a
        // second framed packet make it fail.
        if (data.length < 4 || ByteBuffer.wrap(data).getInt() != data.length) {
            throw new JceDecodeException("bad packet length");
        }
        packet.readFrom(new JceInputStream(data, 4));
        values = null;
    }

    private Map<String, byte[]> values() {
        if (values == null) {
            // Tag 0 is optional here, so a buffer without it gives an empty map. The reader
            // returns a HashMap, which accepts further puts.
            values = packet.sBuffer == null ? null : new JceInputStream(packet.sBuffer).read(VALUES_SAMPLE, 0, false);
            if (values == null) {
                values = new HashMap<>();
            }
        }
        return values;
    }
}
