/*
 * Carries the link and image choices that SpanTagHandler reads once conversion ends, and wraps the
 * source in a root tag so that moment can be detected.
 */
package com.velrodor.htmltextview;

/**
 * Link and image handling for one conversion of HTML text.
 */
public class HtmlConfig {
    /**
     * Wraps the whole source, so SpanTagHandler sees the end of the text.
     */
    static final String ROOT_TAG = "up-html-root";

    /**
     * Template only: SpanTagHandler copies it per link, and it is consulted only when no
     * OnClickATagListener is set.
     */
    private LinkSpan linkSpan;
    private ImageClickListener imageClickListener;
    private OnClickATagListener onClickATagListener;
    private float textSize;

    public void setLinkSpan(LinkSpan linkSpan) {
        this.linkSpan = linkSpan;
    }

    public LinkSpan getLinkSpan() {
        return linkSpan;
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public ImageClickListener getImageClickListener() {
        return imageClickListener;
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        this.onClickATagListener = listener;
    }

    public OnClickATagListener getOnClickATagListener() {
        return onClickATagListener;
    }

    /**
     * Text size in px of the view that shows the text.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * The source ready for Html.fromHtml: null becomes "", and the whole is wrapped in ROOT_TAG.
     */
    public String process(String source) {
        // Html.fromHtml hands unknown tags to the TagHandler, so the closing root tag arrives
        // after all content; for example process(null) gives "<up-html-root></up-html-root>" and
        // process("a<b>b</b>") gives "<up-html-root>a<b>b</b></up-html-root>".
        return "<" + ROOT_TAG + ">" + (source == null ? "" : source) + "</" + ROOT_TAG + ">";
    }
}
