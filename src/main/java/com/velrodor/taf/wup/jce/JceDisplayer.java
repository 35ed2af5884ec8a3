/*
 * Writes one field per line into a shared StringBuilder for debug output, indented by the nesting
 * level.
 */
package com.velrodor.taf.wup.jce;

import java.util.Arrays;

/**
 * Appends one "name: value" line per field, indented by level tabs.
 */
public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public void display(Object v, String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        // Byte arrays print their elements, e.g. [1, -2]. Other values go through String.valueOf,
        // so null prints as null.
        sb.append(fieldName).append(": ").append(v instanceof byte[] ? Arrays.toString((byte[]) v) : v).append('\n');
    }
}
