/*
 * Defines the common base for serialisable structs. Reading enters at readFrom(JceInputStream) and
 * falls through three widening overloads to readFrom(JceReader). Writing enters at
 * writeTo(JceBuffer), which reaches writeTo(JceOutputStream) either directly or through a
 * temporary stream whose bytes are then appended.
 */
package com.velrodor.taf.wup.jce;

/**
 * Base of all JCE structs. A struct overrides one readFrom and one writeTo; the defaults here pass
 * the stream on, so callers always enter through readFrom(JceInputStream) and writeTo(JceBuffer).
 */
public abstract class JceStruct {
    /**
     * Decimal places of the scaled floats and doubles (0..15), as read from the peer and used again
     * on write; -1 writes them unscaled.
     */
    public double _jce_double_precision_ = -1;

    public JceStruct() {
    }

    // Every JceInputStream is also JceInput, JceInputBuffer and JceReader, so these are upcasts.
    public void readFrom(JceInputStream is) {
        readFrom((JceInput) is);
    }

    public void readFrom(JceInput is) {
        readFrom((JceInputBuffer) is);
    }

    public void readFrom(JceInputBuffer is) {
        readFrom((JceReader) is);
    }

    /**
     * End of the read chain, left empty so a struct that overrides an earlier overload, or reads
     * nothing, still works.
     */
    public void readFrom(JceReader is) {
    }

    /**
     * A plain JceBuffer is not a JceOutputStream, so such a struct is written into a
     * JceOutputStream and the bytes are copied over.
     */
    public void writeTo(JceBuffer os) {
        JceOutputStream out = os instanceof JceOutputStream ? (JceOutputStream) os : new JceOutputStream();
        if (out != os) {
            out.setEncoding(os.encoding);
        }
        writeTo(out);
        if (out != os) {
            byte[] data = out.toByteArray();
            os.ensureCapacity(data.length);
            os.getBuffer().put(data);
        }
    }

    public void writeTo(JceOutputStream os) {
    }

    public void display(StringBuilder sb, int level) {
    }

    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        // The cast picks the JceBuffer overload, so a struct that overrides writeTo(JceBuffer) is
        // honoured too; for this stream that overload goes straight to writeTo(JceOutputStream)
        // with no copy.
        writeTo((JceBuffer) os);
        return os.toByteArray();
    }

    public void readFromBytes(byte[] data) {
        readFrom(new JceInputStream(data));
    }
}
