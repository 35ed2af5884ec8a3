/*
 * Splits the bytes of a RandomAccessFile into lines, reading ahead in chunks of bufferSize bytes;
 * pos and len keep track of the unread part of buf between calls.
 */
package com.velrodor.taf.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Buffered UTF-8 line reader over a RandomAccessFile, starting at its current position.
 */
final class LineReader {
    private final RandomAccessFile file;
    private final byte[] buf;
    private int pos;
    private int len;

    LineReader(RandomAccessFile file, int bufferSize) {
        this.file = file;
        this.buf = new byte[bufferSize];
    }

    /**
     * The next line without its "\n" (and "\r"), or null at the end of the file.
     */
    String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        while (true) {
            // The buffer is refilled only when its bytes are used up. After that, the file's own
            // position is past the line returned, so other reads or seeks on the file get out of
            // step with this reader.
            if (pos >= len) {
                len = file.read(buf);
                pos = 0;
                if (len <= 0) {
                    // A last line without a final newline is still returned. A file that ends in a
                    // newline gives null on the next call, not an empty line.
                    return line.size() > 0 ? toLine(line) : null;
                }
            }
            byte b = buf[pos++];
            if (b == '\n') {
                return toLine(line);
            }
            // Bytes are collected before decoding, so a multi-byte UTF-8 character that is split
            // across two refills still decodes whole.
            line.write(b);
        }
    }

    private static String toLine(ByteArrayOutputStream line) throws IOException {
        String s = line.toString("UTF-8");
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }
}
