/*
 * A concrete reader over a byte array, positioned either at the array's start or at a given
 * offset.
 */
package com.velrodor.taf.wup.jce;

/**
 * The reader that gets created. It is every other reader type as well, so a struct can take it
 * whichever readFrom it overrides.
 */
public class JceInputStream extends JceInput {
    public JceInputStream() {
    }

    public JceInputStream(byte[] data) {
        setBuffer(data);
    }

    /**
     * Starts reading at offset, e.g. after a length prefix.
     */
    public JceInputStream(byte[] data, int offset) {
        // WupPacket.decode passes offset 4 to step over the packet's length prefix.
        setBuffer(data, offset);
    }
}
