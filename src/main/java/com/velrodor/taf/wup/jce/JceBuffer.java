/*
 * Encodes values into a growable byte buffer as tagged fields: each field starts with a head byte
 * that packs a type code with a tag, followed by a body whose size depends on the type. Integer
 * writes narrow to the smallest width that holds the value. Maps, arrays, collections and structs
 * recurse through the same write overloads, using tags 0 and 1 for their parts. A stack of
 * precision values, pushed by the begin-style methods and popped by the end-style methods, decides
 * whether floats and doubles are written raw or as scaled longs. The result is read through
 * toByteArray or the live buffer.
 */
package com.velrodor.taf.wup.jce;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class JceBuffer {
    /**
     * Charset name used by write(String); it starts as UTF-8 and is replaced by setEncoding. A
     * name the platform does not know is not rejected when set; it only makes later string writes
     * fall back to the default charset.
     */
    protected String encoding;
    /**
     * Replaced by a larger buffer in ensureCapacity, so a ByteBuffer obtained earlier through
     * getBuffer stops seeing writes once a resize happens. Its position is the number of encoded
     * bytes so far.
     */
    private ByteBuffer buffer;
    /**
     * Current decimal precision for float and double writes: values 0 to 15 select scaling by a
     * power of ten, and any other value means the raw IEEE encoding.
     */
    private char headType;
    /**
     * Holds the precisions of enclosing structs, so a nested struct can set its own precision and
     * the outer one comes back on pop.
     */
    private Stack<Character> typeStack;

    /**
     * 压栈当前编码类型Type，并重新设置当前编码类型type
     */
    public void pushHeadType(char type) {
        // Saving the old value before overwriting it is what lets popHeadType restore it, so
        // pushes and pops must stay balanced.
        typeStack.push(headType);
        headType = type;
    }

    /**
     * 当前编码类型是否简单类型
     */
    public boolean isSimpleType() {
        // Only 0 to 15 are valid indexes into JceNumberUtil.POWERS_OF_TEN, which is why this check
        // guards the scaled path in the float and double writes.
        return headType >= 0 && headType <= 0xF;
    }

    /**
     * 出栈恢复编码类型Type
     */
    public void popHeadType() {
        // Stack.pop throws EmptyStackException when there was no matching push, so an end call
        // without a begin fails here.
        headType = typeStack.pop();
    }

    public JceBuffer() {
        this(128);
    }

    public JceBuffer(int size) {
        // 0xFFFF lies outside 0 to 15, so until a precision is pushed, floats and doubles are
        // written in raw form.
        headType = 0xFFFF;
        typeStack = new Stack<>();
        this.encoding = "UTF-8";
        buffer = ByteBuffer.allocate(size);
    }

    /**
     * 获取byte[]编码
     */
    public byte[] toByteArray() {
        // Copies only bytes 0 up to position. The buffer keeps its content and position, so
        // writing can continue after this call.
        byte[] data = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, data, 0, buffer.position());
        return data;
    }

    /**
     * 写入编码Tag Type
     */
    public void writeHead(byte type, int tag) {
        // Tags below 15 fit in the high nibble of one byte: type 2 with tag 3 gives 0x32. Tags 15
        // and above put 0xF in the high nibble as a marker and the tag in a second byte, so tags
        // 15 to 255 cost two bytes. Larger tags are rejected.
        if (tag < 15) {
            byte b = (byte) (type | (tag << 4));
            buffer.put(b);
        } else if (tag < 256) {
            byte b = (byte) (type | 0xF0);
            buffer.put(b);
            buffer.put((byte) tag);
        } else {
            throw new JceEncodeException("tag is too large: " + tag);
        }
    }

    /**
     * 获取编码内容Buffer
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * 保证Buffer容可容纳size大小内容
     */
    public void ensureCapacity(int size) {
        // The new capacity is twice the old capacity plus the request: capacity 128 with 2 bytes
        // left and a request of 10 becomes 276. Only the written bytes are copied, and the new
        // position ends right after them.
        if (buffer.remaining() < size) {
            ByteBuffer b = ByteBuffer.allocate((buffer.capacity() + size) * 2);
            b.put(buffer.array(), 0, buffer.position());
            buffer = b;
        }
    }

    /**
     * 编码普通类型long数据
     */
    public void writeLongBody(long n, int tag) {
        // Writes head type 14, then one byte whose high nibble holds the current precision and
        // whose low nibble holds the body width (0, 1, 2, 4 or 8), then that many bytes. It
        // reserves no space itself and relies on the float or double caller's ensureCapacity.
        writeHead((byte) 14, tag);
        // Zero needs no body, only the width-0 byte.
        if (0 == n) {
            byte b = (byte) (headType << 4 | 0);
            buffer.put(b);
        } else if (n >= -128 && n <= 127) {
            byte b = (byte) (headType << 4 | 1);
            buffer.put(b);
            buffer.put((byte) n);
        } else if (n >= -32768 && n <= 32767) {
            // With precision 2 and n = 314, this writes 0x22 and then the short 314.
            byte b = (byte) (headType << 4 | (byte) 2);
            buffer.put(b);
            buffer.putShort((short) n);
        } else if (n >= -2147483648 && n <= 2147483647) {
            byte b = (byte) (headType << 4 | 4);
            buffer.put(b);
            buffer.putInt((int) n);
        } else {
            byte b = (byte) (headType << 4 | 8);
            buffer.put(b);
            buffer.putLong(n);
        }
    }

    public void write(boolean res, int tag) {
        // Booleans are written as bytes 1 or 0, so false takes the zero path below.
        write((byte) (res ? 1 : 0), tag);
    }

    public void write(byte res, int tag) {
        // Three bytes cover the worst case: a two-byte head plus one body byte.
        ensureCapacity(3);
        // Zero is written as type 12 with no body, so it costs only the head.
        if (res == 0) {
            writeHead((byte) 12, tag);
        } else {
            writeHead((byte) 0, tag);
            buffer.put(res);
        }
    }

    public void write(short res, int tag) {
        ensureCapacity(4);
        // Values that fit a byte go down to write(byte), so type 1 is used only when two bytes are
        // needed.
        if (res >= -128 && res <= 127) {
            write((byte) res, tag);
        } else {
            writeHead((byte) 1, tag);
            buffer.putShort(res);
        }
    }

    public void write(int res, int tag) {
        ensureCapacity(6);
        // This is a narrowing chain: an int in short range goes to write(short), which may narrow
        // again. So 100 ends as type 0 with one body byte, and 0 ends as type 12 alone.
        if (res >= -32768 && res <= 32767) {
            write((short) res, tag);
        } else {
            writeHead((byte) 2, tag);
            buffer.putInt(res);
        }
    }

    public void write(long res, int tag) {
        ensureCapacity(10);
        // Only values outside the int range use the eight-byte type 3 body.
        if (res >= -2147483648 && res <= 2147483647) {
            write((int) res, tag);
        } else {
            writeHead((byte) 3, tag);
            buffer.putLong(res);
        }
    }

    public void write(float res, int tag) {
        ensureCapacity(10);
        // When a precision is set, the value is scaled and rounded: precision 2 and 3.14159 gives
        // 314, which goes through writeLongBody. Results outside the short range fall through to a
        // raw four-byte float with type 4.
        if (isSimpleType()) {
            long t = JceNumberUtil.floatToLong(res, headType);
            if (t >= -32768 && t <= 32767) {
                writeLongBody(t, tag);
                return;
            }
        }
        writeHead((byte) 4, tag);
        this.buffer.putFloat(res);
    }

    public void write(double res, int tag) {
        // Twelve bytes cover the scaled case: two head bytes, the width byte and an eight-byte
        // body.
        ensureCapacity(12);
        // Unlike the float path, a scaled double always goes through writeLongBody whatever its
        // size, since that method can store eight bytes. With no precision set, it is written as
        // an eight-byte type 5 double.
        if (isSimpleType()) {
            long r = JceNumberUtil.doubleToLong(res, headType);
            writeLongBody(r, tag);
        } else {
            writeHead((byte) 5, tag);
            buffer.putDouble(res);
        }
    }

    public void write(String res, int tag) {
        byte[] stringByte;
        try {
            // Length is measured in encoded bytes, so the prefix counts bytes, not characters.
            stringByte = res.getBytes(this.encoding);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset instead of
            // failing.
            stringByte = res.getBytes();
        }
        // The ten extra bytes cover the two-byte head and the four-byte length of the long form.
        ensureCapacity(10 + stringByte.length);
        // Strings of up to 255 bytes use type 6 with a one-byte length prefix; longer ones use
        // type 7 with a four-byte int prefix.
        if (stringByte.length > 255) {
            writeHead((byte) 7, tag);
            buffer.putInt(stringByte.length);
            buffer.put(stringByte);
        } else {
            writeHead((byte) 6, tag);
            buffer.put((byte) stringByte.length);
            buffer.put(stringByte);
        }
    }

    /**
     * Writes a type 9 list: the element count as an int with tag 0, then each element through
     * write(Object) with tag 0, so elements may be of any type that method dispatches.
     */
    private void writeObjectArray(Object[] arr, int tag) {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        write(arr.length, 0);
        for (Object element: arr) {
            write(element, 0);
        }
    }

    /**
     * Type 8 holds the entry count with tag 0, then each key with tag 0 and its value with tag 1,
     * in the map's iteration order. A null map is written as an empty one.
     */
    public <K, V> void write(Map<K, V> lm, int tag) {
        ensureCapacity(8);
        writeHead((byte) 8, tag);
        write(lm == null ? 0 : lm.size(), 0);
        if (lm != null) {
            for (Map.Entry<K, V> entry : lm.entrySet()) {
                write(entry.getKey(), 0);
                write(entry.getValue(), 1);
            }
        }
    }

    /**
     * Uses the same list layout as writeObjectArray, but each primitive element is written through
     * its typed overload, so each element carries its own head and is narrowed on its own.
     */
    public void write(boolean[] arr, int tag) {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        write(arr.length, 0);
        for (boolean element : arr) {
            write(element, 0);
        }
    }

    /**
     * Type 13 is followed by a nested head of type 0 and tag 0, then the length, then the raw
     * bytes as they are. So a byte array costs no per-element heads, unlike the other arrays.
     */
    public void write(byte[] arr, int tag) {
        ensureCapacity(arr.length + 8);
        writeHead((byte) 13, tag);
        writeHead((byte) 0, 0);
        write(arr.length, 0);
        buffer.put(arr);
    }

    public void write(short[] arr, int tag) {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        write(arr.length, 0);
        for (short element : arr) {
            write(element, 0);
        }
    }

    public void write(int[] arr, int tag) {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        write(arr.length, 0);
        for (int element : arr) {
            write(element, 0);
        }
    }

    public void write(long[] arr, int tag) {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        write(arr.length, 0);
        for (long element : arr) {
            write(element, 0);
        }
    }

    /**
     * Float elements still follow the current precision, so inside a struct with a precision set
     * they may be stored as scaled longs.
     */
    public void write(float[] arr, int tag) {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        write(arr.length, 0);
        for (float element : arr) {
            write(element, 0);
        }
    }

    public void write(double[] arr, int tag) {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        write(arr.length, 0);
        for (double element : arr) {
            write(element, 0);
        }
    }

    public <T> void write(T[] arr, int tag) {
        writeObjectArray(arr, tag);
    }

    /**
     * Uses the same layout as the arrays. A null collection is written as a count of 0 with no
     * elements.
     */
    public <T> void write(Collection<T> arr, int tag) {
        ensureCapacity(8);
        writeHead((byte) 9, tag);
        write(arr == null ? 0 : arr.size(), 0);
        if (arr != null) {
            for (T element : arr) {
                write(element, 0);
            }
        }
    }

    /**
     * Type 10 opens the struct, the struct writes its own fields into this buffer, and a type 11
     * head with tag 0 closes it. Capacity is checked again after writeTo because the fields used
     * up or replaced the buffer.
     */
    public void write(JceStruct data, int tag) {
        ensureCapacity(2);
        writeHead((byte) 10, tag);
        data.writeTo(this);
        ensureCapacity(2);
        writeHead((byte) 11, 0);
    }

    /**
     * Order matters here. Boxed numbers and strings come first, then Map, List and JceStruct, then
     * the primitive arrays before the general isArray check, because the cast to Object[] works
     * only for arrays of references. A List goes to the Collection overload, other collections are
     * caught by the later Collection check, and any other type throws JceEncodeException.
     */
    public void write(Object data, int tag) {
        if (data instanceof Byte) {
            write(((Byte) data).byteValue(), tag);
        } else if (data instanceof Boolean) {
            write(((Boolean) data).booleanValue(), tag);
        } else if (data instanceof Short) {
            write(((Short) data).shortValue(), tag);
        } else if (data instanceof Integer) {
            write(((Integer) data).intValue(), tag);
        } else if (data instanceof Long) {
            write(((Long) data).longValue(), tag);
        } else if (data instanceof Float) {
            write(((Float) data).floatValue(), tag);
        } else if (data instanceof Double) {
            write(((Double) data).doubleValue(), tag);
        } else if (data instanceof String) {
            write((String) data, tag);
        } else if (data instanceof Map) {
            write((Map) data, tag);
        } else if (data instanceof List) {
            write((List) data, tag);
        } else if (data instanceof JceStruct) {
            write((JceStruct) data, tag);
        } else if (data instanceof byte[]) {
            write((byte[]) data, tag);
        } else if (data instanceof boolean[]) {
            write((boolean[]) data, tag);
        } else if (data instanceof short[]) {
            write((short[]) data, tag);
        } else if (data instanceof int[]) {
            write((int[]) data, tag);
        } else if (data instanceof long[]) {
            write((long[]) data, tag);
        } else if (data instanceof float[]) {
            write((float[]) data, tag);
        } else if (data instanceof double[]) {
            write((double[]) data, tag);
        } else if (data.getClass().isArray()) {
            writeObjectArray((Object[]) data, tag);
        } else if (data instanceof Collection) {
            write((Collection) data, tag);
        } else {
            throw new JceEncodeException("write object error: unsupport type. " + data.getClass());
        }
    }

    public int setEncoding(String s) {
        this.encoding = s;
        // Always returns 0. The new name is checked only when a string is written.
        return 0;
    }

    /**
     * Struct begin: scales the struct's floats and doubles to p decimal places while it is written
     * (p outside 0..15, such as -1, writes them unscaled). Each begin is matched by an end below.
     */
    public void setDoublePrecision(double p) {
        // The double is truncated to int and then to char, so -1 becomes 0xFFFF and 2.7 becomes
        // precision 2.
        pushHeadType((char) (int) p);
    }

    /**
     * This method and the others down to write(double) are alternative names; each pushes one
     * precision through setDoublePrecision.
     */
    public void writeDoublePrecision(double p) {
        setDoublePrecision(p);
    }

    public void startWrite(double p) {
        setDoublePrecision(p);
    }

    public void beginWrite(double p) {
        setDoublePrecision(p);
    }

    public void beginStruct(double p) {
        setDoublePrecision(p);
    }

    public void writeFlag(double p) {
        setDoublePrecision(p);
    }

    /**
     * Takes one argument, unlike the encoding overload write(double, int): it pushes a precision
     * and writes no bytes.
     */
    public void write(double p) {
        setDoublePrecision(p);
    }

    /**
     * Struct end: restores the precision of the enclosing struct.
     */
    public void endWrite() {
        popHeadType();
    }

    /**
     * This method and the others down to resetDoublePrecision are alternative names for endWrite.
     * Each pops one precision, and none of them, flush included, touches the buffer contents.
     */
    public void finishWrite() {
        endWrite();
    }

    public void end() {
        endWrite();
    }

    public void finish() {
        endWrite();
    }

    public void endStruct() {
        endWrite();
    }

    public void writeStructEnd() {
        endWrite();
    }

    public void flush() {
        endWrite();
    }

    public void resetDoublePrecision() {
        endWrite();
    }

    /**
     * The typed writeX methods and encode only forward to the matching write overload, so they
     * produce the same bytes.
     */
    public void writeString(String s, int tag) {
        write(s, tag);
    }

    public void writeBoolean(boolean b, int tag) {
        write(b, tag);
    }

    public void writeByte(byte b, int tag) {
        write(b, tag);
    }

    public void writeShort(short n, int tag) {
        write(n, tag);
    }

    public void writeInt(int n, int tag) {
        write(n, tag);
    }

    public void writeLong(long n, int tag) {
        write(n, tag);
    }

    public void writeFloat(float f, int tag) {
        write(f, tag);
    }

    public void writeDouble(double d, int tag) {
        write(d, tag);
    }

    public void writeBytes(byte[] arr, int tag) {
        write(arr, tag);
    }

    public void writeIntArray(int[] arr, int tag) {
        write(arr, tag);
    }

    public <T> void writeArray(T[] arr, int tag) {
        write(arr, tag);
    }

    public <K, V> void writeMap(Map<K, V> m, int tag) {
        write(m, tag);
    }

    public void writeStruct(JceStruct data, int tag) {
        write(data, tag);
    }

    public ByteBuffer getByteBuffer() {
        return getBuffer();
    }

    public void encode(Object body, int tag) {
        write(body, tag);
    }
}
