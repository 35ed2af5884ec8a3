/*
 * Two int codes, 0 for title and 1 for id, kept as constants on a final class.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Query_News_Type implements Serializable {
    public static final int _EQT_News_Title = 0;
    public static final int _EQT_News_Id = 1;

    public E_Query_News_Type() {
    }
}
