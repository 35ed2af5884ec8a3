/*
 * Model built, only from within this package, from a protocol NewsContentColumn by reading its
 * summary, title and target URL.
 */
package com.velrodor.news.api.model;

import com.velrodor.taf.protocol.NewsRecom.NewsContentColumn;

public class ColumnDetail {
    ColumnDetail(NewsContentColumn column) {
        String summary = column.summary;
        String title = column.title;
        String toUrl = column.toUrl;
    }
}
