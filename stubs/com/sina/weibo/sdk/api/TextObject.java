// Stands in for the Sina Weibo SDK share objects (com.sina.weibo.sdk.api) as this code uses them; the
// one SDK served, io.github.sinaweibosdk:core 11.11.1, has no BaseMediaObject.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
