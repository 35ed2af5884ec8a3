/*
 * Plain pair of text and kind, defaulting to empty string and zero.
 */
package com.velrodor.news.api.model;

public class NewsOption {
    public String text = "";

    public int kind = 0;
}
