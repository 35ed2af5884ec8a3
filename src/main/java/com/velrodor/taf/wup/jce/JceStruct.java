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

    // Every JceInputStream is also b_2, JceInput, JceInputBuffer and JceReader, so these are upcasts.
    public void readFrom(JceInputStream is) {
        readFrom((b_2) is);
    }

    public void readFrom(b_2 is) {
        readFrom((JceInput) is);
    }

    public void readFrom(JceInput is) {
        readFrom((JceInputBuffer) is);
    }

    public void readFrom(JceInputBuffer is) {
        readFrom((JceReader) is);
    }

    public void readFrom(JceReader is) {
    }

    /**
     * A plain JceBuffer is not a JceOutputStream, so such a struct is written into a c_2 and the
     * bytes are copied over.
     */
    public void writeTo(JceBuffer os) {
        c_2 out = os instanceof c_2 ? (c_2) os : new c_2();
        if (out != os) {
            out.setEncoding(os.encoding);
        }
        writeTo((JceOutputStream) out);
        if (out != os) {
            byte[] data = out.toByteArray();
            os.ensureCapacity(data.length);
            os.getBuffer().put(data);
        }
    }

    /**
     * JceOutputStream is abstract and c_2 its only subclass, so the cast is safe.
     */
    public void writeTo(JceOutputStream os) {
        writeTo((c_2) os);
    }

    public void writeTo(c_2 os) {
    }

    public void display(StringBuilder sb, int level) {
    }

    public byte[] toByteArray() {
        c_2 os = new c_2();
        writeTo((JceBuffer) os);
        return os.toByteArray();
    }

    public void readFromBytes(byte[] data) {
        readFrom(new JceInputStream(data));
    }
}
