/*
 * Decodes tagged JCE fields from a ByteBuffer over one byte array. Each field starts with a head
 * byte: the low nibble is the type and the high nibble is the tag, and tag 15 means the real tag
 * follows in the next byte. The type decides how long the body is. Every public read goes through
 * find(), which scans forward to the wanted tag, and then through an integer, float, string or
 * value() decoder that works from headType. Containers and structs recurse back into the public
 * reads. Asking for a lower tag after a higher one has been passed reports it as absent, because
 * the position never moves back.
 */
package com.velrodor.taf.wup.jce;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads what JceBuffer writes. This is the one reader implementation; JceInputBuffer, JceInput
 * and JceInputStream only add names, and JceInputStream is the class that gets created.
 * Fields are looked up by tag in ascending order; an absent optional tag gives back the default
 * for numbers and strings passed in, and null for strings read by tag alone, structs, arrays,
 * lists and maps (whose arguments are only type samples).
 */
public abstract class JceReader {
    /**
     * Starts out empty, so before setBuffer a required read throws and an optional one gives its
     * default.
     */
    private ByteBuffer bs = ByteBuffer.allocate(0);
    /**
     * Used only for string fields, until setCharset changes it.
     */
    private Charset charset = Charset.forName("UTF-8");
    /**
     * One entry per open struct: the precision of the last scaled number read in it, or -1.
     */
    private final ArrayDeque<Integer> scopes = new ArrayDeque<>();
    /**
     * headType and headTag describe the last head read and are shared by every decoder, so a
     * decoder must run right after the find() or readHead() that set them.
     */
    private int headType;
    private int headTag;
    /**
     * The precision of the last scaled number read or skipped. The float and double decoders read
     * it right after scaled().
     */
    private int precision;

    public void setBuffer(byte[] data) {
        setBuffer(data, 0);
    }

    void setBuffer(byte[] data, int offset) {
        bs = ByteBuffer.wrap(data);
        bs.position(offset);
        // Scopes left open from the previous buffer are dropped along with it.
        scopes.clear();
    }

    public void setCharset(String name) {
        charset = Charset.forName(name);
    }

    // Struct begin: opens the scope whose precision the end methods return.
    public void beginRead() {
        // Each begin needs exactly one matching end. An end with no open scope throws
        // NoSuchElementException from the deque, and a scope that held no scaled number gives -1.
        scopes.push(-1);
    }

    public void startRead() {
        beginRead();
    }

    public void begin() {
        beginRead();
    }

    public void beginStruct() {
        beginRead();
    }

    public void start() {
        beginRead();
    }

    public void readStructBegin() {
        beginRead();
    }

    public void startStruct() {
        beginRead();
    }

    /**
     * Opens a new scope like beginRead, so it also needs a matching end call.
     */
    public void resetDoublePrecision() {
        beginRead();
    }

    // Struct end: closes the scope and returns its precision.
    public double getDoublePrecision() {
        // The Integer precision comes back widened to double, e.g. 2.0, or -1.0 when no scaled
        // number was read.
        return scopes.pop();
    }

    public double readDoublePrecision() {
        return getDoublePrecision();
    }

    public double isDoublePrecision() {
        return getDoublePrecision();
    }

    public double endRead() {
        return getDoublePrecision();
    }

    public double finishRead() {
        return getDoublePrecision();
    }

    public double endStruct() {
        return getDoublePrecision();
    }

    /**
     * Also closes a scope; it reads nothing from the buffer.
     */
    public double readFlag() {
        return getDoublePrecision();
    }

    public boolean read(boolean b, int tag, boolean required) {
        // Only byte or zero heads are accepted, and any nonzero byte is true.
        return find(tag, required) ? integer(0) != 0 : b;
    }

    public byte read(byte b, int tag, boolean required) {
        return find(tag, required) ? (byte) integer(0) : b;
    }

    public short read(short n, int tag, boolean required) {
        // An integer read accepts any type no wider than the target, so an int field written as a
        // byte reads fine, but a wider type throws. After that check the cast cannot lose bits.
        return find(tag, required) ? (short) integer(1) : n;
    }

    public int read(int n, int tag, boolean required) {
        return find(tag, required) ? (int) integer(2) : n;
    }

    public long read(long n, int tag, boolean required) {
        return find(tag, required) ? integer(3) : n;
    }

    public float read(float f, int tag, boolean required) {
        // Only float, scaled and zero heads are accepted here; an integer-typed field throws.
        return find(tag, required) ? floatValue() : f;
    }

    public double read(double d, int tag, boolean required) {
        // Also accepts everything read(float) does, widening a float field to double.
        return find(tag, required) ? doubleValue() : d;
    }

    public String readString(int tag, boolean required) {
        // Unlike read(String, ...), an absent optional tag gives null instead of a default.
        return find(tag, required) ? string() : null;
    }

    public String read(int tag, boolean required) {
        return readString(tag, required);
    }

    public String read(String s, int tag, boolean required) {
        return find(tag, required) ? string() : s;
    }

    public byte[] read(byte[] sample, int tag, boolean required) {
        // The array, map and list overloads only cast the result of the Object read, so a missing
        // optional field gives null and never the sample.
        return (byte[]) read((Object) sample, tag, required);
    }

    public int[] read(int[] sample, int tag, boolean required) {
        return (int[]) read((Object) sample, tag, required);
    }

    public long[] read(long[] sample, int tag, boolean required) {
        return (long[]) read((Object) sample, tag, required);
    }

    public short[] read(short[] sample, int tag, boolean required) {
        return (short[]) read((Object) sample, tag, required);
    }

    public float[] read(float[] sample, int tag, boolean required) {
        return (float[]) read((Object) sample, tag, required);
    }

    public double[] read(double[] sample, int tag, boolean required) {
        return (double[]) read((Object) sample, tag, required);
    }

    @SuppressWarnings("unchecked")
    public <T> T[] read(T[] sample, int tag, boolean required) {
        return (T[]) read((Object) sample, tag, required);
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> read(Map<K, V> sample, int tag, boolean required) {
        return (Map<K, V>) read((Object) sample, tag, required);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> read(List<T> sample, int tag, boolean required) {
        return (List<T>) read((Object) sample, tag, required);
    }

    public <T extends JceStruct> T read(T sample, int tag, boolean required) {
        // Reads into a new instance and leaves the sample object itself untouched.
        return readStruct(sample, tag, required, false);
    }

    /**
     * With into set the fields are read into sample itself; otherwise into a new instance of its
     * class.
     */
    @SuppressWarnings("unchecked")
    public <T extends JceStruct> T readStruct(T sample, int tag, boolean required, boolean into) {
        if (!find(tag, required)) {
            return null;
        }
        // Without into, the class needs an accessible no-argument constructor; otherwise a
        // JceDecodeException is thrown.
        return (T) (into ? struct(sample) : value(sample));
    }

    /**
     * Reads by the sample's type: JceStruct, Map, List, any array, String or boxed number.
     */
    public Object read(Object sample, int tag, boolean required) {
        if (find(tag, required)) {
            return value(sample);
        }
        // Boxed strings, numbers and booleans come back as the sample itself, so they double as
        // defaults. Any other sample type gives null.
        return sample instanceof String || sample instanceof Number || sample instanceof Boolean ? sample : null;
    }

    // Named forms used by the structs.
    public int readInt(int n, int tag, boolean required) {
        return read(n, tag, required);
    }

    public long readLong(long n, int tag, boolean required) {
        return read(n, tag, required);
    }

    public short readShort(short n, int tag, boolean required) {
        return read(n, tag, required);
    }

    public byte readByte(byte n, int tag, boolean required) {
        return read(n, tag, required);
    }

    public boolean readBoolean(boolean b, int tag, boolean required) {
        return read(b, tag, required);
    }

    public float readFloat(float f, int tag, boolean required) {
        return read(f, tag, required);
    }

    public double readDouble(double d, int tag, boolean required) {
        return read(d, tag, required);
    }

    public <T extends JceStruct> T readStruct(T sample, int tag, boolean required) {
        // Always reads into a new instance, the same as read(T, ...).
        return read(sample, tag, required);
    }

    public <T> T[] readArray(T[] sample, int tag, boolean required) {
        return read(sample, tag, required);
    }

    public <T> T[] readStructArray(T[] sample, int tag, boolean required) {
        return read(sample, tag, required);
    }

    public String[] readStringArray(String[] sample, int tag, boolean required) {
        return read(sample, tag, required);
    }

    public int[] readIntArray(int[] sample, int tag, boolean required) {
        return read(sample, tag, required);
    }

    public byte[] readBytes(byte[] sample, int tag, boolean required) {
        return read(sample, tag, required);
    }

    public Object readObject(Object sample, int tag, boolean required) {
        return read(sample, tag, required);
    }

    public Object readValue(Object sample, int tag, boolean required) {
        return read(sample, tag, required);
    }

    /**
     * Moves to the field with this tag in the current struct and reads its head. Stops, without
     * consuming, at a higher tag, the struct end or the end of the buffer.
     */
    private boolean find(int tag, boolean required) {
        // Trace: fields tagged 0, 2 and 5 remain and tag 3 is wanted. The heads of 0 and 2 are
        // read and their fields skipped, the head of 5 is read, found to be higher and rewound,
        // and the method returns false. A following request for tag 5 then finds it immediately.
        while (bs.hasRemaining()) {
            int start = bs.position();
            readHead();
            // Stopping at an end head keeps the reads of a nested struct from running on into its
            // parent's fields.
            if (headType == 11 || headTag > tag) {
                bs.position(start);
                break;
            }
            if (headTag == tag) {
                // Returns with the head consumed, so the body comes next for the caller's decoder.
                return true;
            }
            skipField();
        }
        if (required) {
            throw new JceDecodeException("required tag " + tag + " missing at " + bs.position());
        }
        return false;
    }

    private void readHead() {
        // The byte is masked to 0..255, so both tag and type are 0..15. Tag 15 escapes to a
        // one-byte tag of up to 255.
        int b = need(1).get() & 0xFF;
        headType = b & 0xF;
        headTag = b >> 4;
        if (headTag == 15) {
            headTag = need(1).get() & 0xFF;
        }
    }

    private ByteBuffer need(int n) {
        // A negative count from a corrupt four-byte length is rejected here, just like one that is
        // too long, before anything is read.
        if (n < 0 || bs.remaining() < n) {
            throw new JceDecodeException("buffer truncated or bad length " + n + " at " + bs.position());
        }
        return bs;
    }

    private void skip(int n) {
        bs.position(need(n).position() + n);
    }

    private JceDecodeException mismatch() {
        return new JceDecodeException("unexpected type " + headType + " for tag " + headTag + " at " + bs.position());
    }

    /**
     * Integer body of types 0..widest (0 byte, 1 short, 2 int, 3 long) or zero (12).
     */
    private long integer(int widest) {
        if (headType == 12) {
            return 0;
        }
        // With widest -1 every type except 12 is rejected; floatValue depends on this.
        if (headType > widest) {
            throw mismatch();
        }
        switch (headType) {
            case 0:
                // Values are big-endian, which is ByteBuffer's default, and signed, so a byte of
                // 0xFF reads as -1.
                return need(1).get();
            case 1:
                return need(2).getShort();
            case 2:
                return need(4).getInt();
            default:
                return need(8).getLong();
        }
    }

    /**
     * Float body: zero (12), float (4) or scaled (14).
     */
    private float floatValue() {
        if (headType == 14) {
            long raw = scaled(true);
            // The raw integer is converted by JceNumberUtil with the precision that scaled() has
            // just stored.
            return JceNumberUtil.longToFloat(raw, (char) precision);
        }
        // Any type other than 4, 12 or 14 fails through integer(-1).
        return headType == 4 ? need(4).getFloat() : (float) integer(-1);
    }

    /**
     * Double body: as floatValue, or double (5).
     */
    private double doubleValue() {
        if (headType == 14) {
            long raw = scaled(true);
            return JceNumberUtil.longToDouble(raw, (char) precision);
        }
        // A scaled value is handled here before floatValue would see it. Type 5 reads eight bytes,
        // while type 4 goes through floatValue and yields a float widened to double.
        return headType == 5 ? need(8).getDouble() : floatValue();
    }

    /**
     * Type 14 body: precision in the high nibble of the first byte, width of the value in the low
     * one. A value that is read, not skipped, sets the precision of the current scope.
     */
    private long scaled(boolean keep) {
        int b = need(1).get();
        // For example, a first byte of 0x24 gives precision 2 and a 4-byte value.
        precision = (b >> 4) & 0xF;
        // Only a kept read replaces the top scope entry. With no scope open, the precision lives
        // only in the field.
        if (keep && !scopes.isEmpty()) {
            scopes.pop();
            scopes.push(precision);
        }
        switch (b & 0xF) {
            case 0:
                return 0;
            case 1:
                // Widths 1, 2, 4 and 8 are signed and big-endian like the plain integers; width 0
                // means a zero value with no body.
                return need(1).get();
            case 2:
                return need(2).getShort();
            case 4:
                return need(4).getInt();
            case 8:
                return need(8).getLong();
            default:
                throw new JceDecodeException("bad scaled width " + (b & 0xF) + " at " + bs.position());
        }
    }

    private String string() {
        int len;
        if (headType == 6) {
            // Type 6 has an unsigned one-byte length (0..255) and type 7 a signed four-byte one. A
            // negative or overlong length fails in need().
            len = need(1).get() & 0xFF;
        } else if (headType == 7) {
            len = need(4).getInt();
        } else {
            throw mismatch();
        }
        need(len);
        // Decodes straight from the backing array, using arrayOffset and position to find the
        // bytes; skip then moves past them.
        String s = new String(bs.array(), bs.arrayOffset() + bs.position(), len, charset);
        skip(len);
        return s;
    }

    /**
     * Element count of a map, list or byte array; each element takes at least one byte.
     */
    private int count() {
        // The count is itself an int field with tag 0, placed right after the container head.
        int n = read(0, 0, true);
        // Every element takes at least one byte, so a count above the remaining bytes, e.g. 1000
        // with 10 bytes left, is rejected before anything is allocated.
        if (n < 0 || n > bs.remaining()) {
            throw new JceDecodeException("bad element count " + n + " at " + bs.position());
        }
        return n;
    }

    /**
     * Decodes the field whose head was just read, as the type of sample.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object value(Object sample) {
        if (sample instanceof JceStruct) {
            // Each struct gets a new instance of the sample's class; the sample only names the
            // type.
            return struct((JceStruct) newInstance(sample.getClass()));
        }
        if (sample instanceof Map) {
            if (headType != 8) {
                throw mismatch();
            }
            int n = count();
            Map out = new HashMap();
            // The first entry of the sample map supplies the key and value samples, and an empty
            // sample with a non-empty field throws in first(). Keys are read at tag 0 and values
            // at tag 1, both required.
            Map.Entry entry = n > 0 ? (Map.Entry) first(((Map) sample).entrySet()) : null;
            for (int i = 0; i < n; i++) {
                Object k = read(entry.getKey(), 0, true);
                // The result is always a HashMap, whatever the sample's class, and a repeated key
                // keeps its last value.
                out.put(k, read(entry.getValue(), 1, true));
            }
            return out;
        }
        if (sample instanceof List) {
            if (headType != 9) {
                throw mismatch();
            }
            int n = count();
            List out = new ArrayList(n);
            Object element = n > 0 ? first((List) sample) : null;
            for (int i = 0; i < n; i++) {
                // Every element is a complete field with tag 0 and its own head.
                out.add(read(element, 0, true));
            }
            return out;
        }
        // Type 13 is the compact byte form: an element head that is read but not checked, then the
        // count field, then the raw bytes. A byte[] sent as an ordinary list continues to the
        // array branch and is read one byte field at a time.
        if (sample instanceof byte[] && headType == 13) {
            readHead();
            byte[] out = new byte[count()];
            need(out.length).get(out);
            return out;
        }
        if (sample != null && sample.getClass().isArray()) {
            if (headType != 9) {
                throw mismatch();
            }
            int n = count();
            Class<?> type = sample.getClass().getComponentType();
            // An empty sample array, or a null first element, falls back to a made-up element: the
            // zero value for a primitive, or a new instance from the no-argument constructor. An
            // empty Integer[] sample therefore throws even for an empty field, since Integer has
            // no such constructor.
            Object element = Array.getLength(sample) > 0 ? Array.get(sample, 0) : null;
            if (element == null) {
                element = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : newInstance(type);
            }
            Object out = Array.newInstance(type, n);
            for (int i = 0; i < n; i++) {
                // Array.set unboxes into primitive arrays, e.g. Integer elements into an int[].
                Array.set(out, i, read(element, 0, true));
            }
            return out;
        }
        if (sample instanceof String) {
            return string();
        }
        if (sample instanceof Boolean) {
            return integer(0) != 0;
        }
        if (sample instanceof Byte) {
            return (byte) integer(0);
        }
        if (sample instanceof Short) {
            return (short) integer(1);
        }
        if (sample instanceof Integer) {
            return (int) integer(2);
        }
        if (sample instanceof Long) {
            return integer(3);
        }
        if (sample instanceof Float) {
            return floatValue();
        }
        if (sample instanceof Double) {
            return doubleValue();
        }
        // A null sample, or any type not handled above, cannot be decoded.
        throw new JceDecodeException("cannot read tag " + headTag + " as " + (sample == null ? "null" : sample.getClass().getName()));
    }

    private JceStruct struct(JceStruct s) {
        if (headType != 10) {
            throw mismatch();
        }
        // The reader passes itself to the struct, which works only when it is a JceInputStream;
        // otherwise the cast throws ClassCastException.
        s.readFrom((JceInputStream) this);
        // Skipping whatever readFrom left unread, including tags it does not know, puts the
        // position right after this struct's end head.
        skipStruct();
        return s;
    }

    /**
     * Skips the fields left in a struct, up to and including its end head.
     */
    private void skipStruct() {
        // Nested structs are skipped recursively through skipField, and running out of bytes
        // before the end head throws.
        for (readHead(); headType != 11; readHead()) {
            skipField();
        }
    }

    /**
     * Sample entry of a map or element of a list; a non-empty field needs one.
     */
    private Object first(Iterable<?> sample) {
        // Only the first element is used, as the type sample for every element.
        for (Object o : sample) {
            return o;
        }
        throw new JceDecodeException("no type sample for tag " + headTag);
    }

    private Object newInstance(Class<?> type) {
        try {
            // getDeclaredConstructor also finds non-public constructors, but newInstance on one
            // that is not accessible fails and is wrapped the same way as a missing one.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot create " + type.getName() + ": " + e);
        }
    }

    private void skipField() {
        // Each case must consume exactly the body of its type; otherwise every later head is read
        // from the wrong byte.
        switch (headType) {
            case 0:
                skip(1);
                break;
            case 1:
                skip(2);
                break;
            case 2:
            case 4:
                skip(4);
                break;
            case 3:
            case 5:
                skip(8);
                break;
            case 6:
                // Strings first read their own length prefix, then skip that many bytes.
                skip(need(1).get() & 0xFF);
                break;
            case 7:
                skip(need(4).getInt());
                break;
            case 8:
            case 9: {
                // A map holds two fields per entry, key and value, and a list holds one; each is
                // skipped through its own head.
                int perEntry = headType == 8 ? 2 : 1;
                int n = count() * perEntry;
                for (int i = 0; i < n; i++) {
                    readHead();
                    skipField();
                }
                break;
            }
            case 10:
                skipStruct();
                break;
            case 11:
            // A struct end and a zero value have no body.
            case 12:
                break;
            case 13:
                readHead();
                // Mirrors value(): the element head, then the count field, then the raw bytes.
                skip(count());
                break;
            case 14:
                // Skipping a scaled number leaves the scope's precision unchanged.
                scaled(false);
                break;
            default:
                // Type 15 has no layout here, so skipping stops with an error.
                throw mismatch();
        }
    }
}
