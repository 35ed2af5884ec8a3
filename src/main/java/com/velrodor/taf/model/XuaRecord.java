/*
 * Immutable pair of an xua-table row: the hash and the XUA string.
 */
package com.velrodor.taf.model;

/**
 * One row of the xua table: the hash that statistics rows refer to and the XUA it stands for.
 */
final class XuaRecord {
    final int hash;
    final String xua;

    XuaRecord(int hash, String xua) {
        this.hash = hash;
        this.xua = xua;
    }
}
