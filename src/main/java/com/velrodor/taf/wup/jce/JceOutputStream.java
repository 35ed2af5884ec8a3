package com.velrodor.taf.wup.jce;

/**
 * Writer name used by some structs, with the obfuscated a/c forms; the encoding is JceBuffer's.
 * Abstract so that every JceOutputStream is a c_2 (see JceStruct.writeTo).
 */
public abstract class JceOutputStream extends JceBuffer {
    // Struct begin and end.
    public void a(double p) {
        setDoublePrecision(p);
    }

    public void c() {
        endWrite();
    }

    public void a(boolean b, int tag) {
        write(b, tag);
    }

    public void a(long n, int tag) {
        write(n, tag);
    }

    public void a(float f, int tag) {
        write(f, tag);
    }

    public void a(double d, int tag) {
        write(d, tag);
    }

    public void a(int[] arr, int tag) {
        write(arr, tag);
    }

    public void a(double[] arr, int tag) {
        write(arr, tag);
    }

    public <T> void a(T[] arr, int tag) {
        write(arr, tag);
    }

    public void a(JceStruct data, int tag) {
        write(data, tag);
    }
}
