/*
 * Plain filter for news queries: keyword, type, id array and count.
 */
package com.velrodor.news.api.model;

public class NewsFilter {
    public String keyword="";

    public int type=0;

    public int[] ids=null;

    public int count=0;
}
