/*
 * Computes 32-bit hash values incrementally from ints and strings. BufferedHasher collects bytes
 * little-endian and feeds whole chunks to processBlock, and hash() passes any shorter leftover to
 * processTail. Murmur3Hasher supplies the mixing and finalization, and IntHashCode wraps the
 * result. State persists after hash(), so reset() must run before the hasher takes new input.
 */
package com.velrodor.taf.hash;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class Hasher {
    public abstract HashCode hash();

    public abstract Hasher putInt(int i);

    public abstract Hasher putString(String str);

    public abstract Hasher reset();

    /**
     * Each call returns a new, independent hasher.
     */
    public static Hasher create() {
        return new Murmur3Hasher();
    }

    public interface HashCode {
        int getValue();
    }

    // Buffers input in little-endian order and hands it on in fixed-size chunks
    static abstract class BufferedHasher extends Hasher {
        /**
         * Capacity is bufferSize + 7 (11 for Murmur3). Because flushIfNeeded keeps at least 8
         * bytes free after every put, the next int or char always fits. For example, after putInt
         * the position is 4 and 7 bytes remain, so it flushes; after one putChar the position is 2
         * and 9 remain, so it waits.
         */
        private final ByteBuffer buffer;
        private final int chunkSize;

        protected abstract HashCode makeHash();

        protected abstract void processBlock(ByteBuffer byteBuffer);

        protected abstract void processTail(ByteBuffer byteBuffer);

        protected abstract void resetState();

        BufferedHasher(int chunkSize) {
            this(chunkSize, chunkSize);
        }

        BufferedHasher(int chunkSize, int bufferSize) {
            this.buffer = ByteBuffer.allocate(bufferSize + 7).order(ByteOrder.LITTLE_ENDIAN);
            this.chunkSize = chunkSize;
        }

        /**
         * Flips to read mode and consumes every whole chunk; compact then moves the fewer than
         * chunkSize leftover bytes to the front and returns the buffer to write mode.
         */
        private void flush() {
            ((Buffer) this.buffer).flip();
            while (this.buffer.remaining() >= this.chunkSize) {
                processBlock(this.buffer);
            }
            this.buffer.compact();
        }

        private void flushIfNeeded() {
            if (this.buffer.remaining() < 8) {
                flush();
            }
        }

        @Override
        public final Hasher putInt(int i) {
            // Little-endian, so 1 is stored as bytes 01 00 00 00.
            this.buffer.putInt(i);
            flushIfNeeded();
            return this;
        }

        public final Hasher putChar(char c) {
            this.buffer.putChar(c);
            flushIfNeeded();
            return this;
        }

        @Override
        public final Hasher putString(String str) {
            int i = 0;
            while (i < str.length()) {
                putChar(str.charAt(i));
                i++;
            }
            return this;
        }

        @Override
        public HashCode hash() {
            // flush leaves fewer than chunkSize bytes in write mode; the second flip exposes them,
            // and processTail runs only when some remain (1 to 3 for Murmur3).
            flush();
            ((Buffer) this.buffer).flip();
            if (this.buffer.remaining() > 0) {
                processTail(this.buffer);
            }
            return makeHash();
        }

        @Override
        public Hasher reset() {
            ((Buffer) this.buffer).clear();
            resetState();
            return this;
        }

        /**
         * Removes sign extension, so byte -1 gives 255 and a tail byte sets no bits above its own
         * 8.
         */
        public static int toUnsigned(byte a) {
            return a & 255;
        }
    }

    // 32-bit MurmurHash3 with seed 0
    static class Murmur3Hasher extends BufferedHasher {
        /**
         * Running hash and total bytes consumed; length is folded in by fmix.
         */
        private int hash;
        private int length;

        Murmur3Hasher() {
            super(4);
            this.hash = 0;
            this.length = 0;
        }

        @Override
        protected void processBlock(ByteBuffer byteBuffer) {
            this.hash = mixH(this.hash, mixK(byteBuffer.getInt()));
            this.length += 4;
        }

        @Override
        protected void processTail(ByteBuffer byteBuffer) {
            // Packs the 1 to 3 remaining bytes little-endian into k, so bytes 01 02 give 0x0201. k
            // is mixed and XORed into hash without the mixH step that full blocks get.
            this.length += byteBuffer.remaining();
            int k = 0;
            int shift = 0;
            while (byteBuffer.hasRemaining()) {
                k ^= toUnsigned(byteBuffer.get()) << shift;
                shift += 8;
            }
            this.hash ^= mixK(k);
        }

        @Override
        protected void resetState() {
            this.hash = 0;
            this.length = 0;
        }

        @Override
        public HashCode makeHash() {
            return new IntHashCode(fmix(this.hash, this.length));
        }

        /**
         * Scrambles one 4-byte block by multiply, rotate by 15 and multiply, before it is combined
         * into the running hash.
         */
        private static int mixK(int k) {
            return Integer.rotateLeft(k * (-862048943), 15) * 461845907;
        }

        private static int mixH(int h, int k) {
            return (Integer.rotateLeft(h ^ k, 13) * 5) - 430675100;
        }

        /**
         * XORing in the length makes inputs that differ only by trailing zero bytes hash
         * differently, since a zero tail leaves hash unchanged; xor-shift and multiply rounds
         * follow.
         */
        private static int fmix(int h, int length) {
            int h1 = h ^ length;
            int h2 = (h1 ^ (h1 >>> 16)) * (-2048144789);
            int h3 = (h2 ^ (h2 >>> 13)) * (-1028477387);
            return h3 ^ (h3 >>> 16);
        }
    }

    static class IntHashCode implements HashCode {
        final int value;

        IntHashCode(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }
}
