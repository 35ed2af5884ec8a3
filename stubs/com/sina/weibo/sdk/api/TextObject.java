// Stands in for the Sina Weibo SDK share objects (com.sina.weibo.sdk.api), which no registry serves.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
