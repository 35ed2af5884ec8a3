/*
 * Pairs a chart URL with a chart title at tags 0 and 1. Both are optional on read, and writeTo
 * omits either one when it is null, so a node with both fields null writes neither tag.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新闻
 */
public final class ReportChartsNode extends JceStruct {
    public String chart_url = "";
    public String chart_title = "";

    public ReportChartsNode() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.chart_url = jceInputStream.readString(0, false);
        this.chart_title = jceInputStream.readString(1, false);
        // Stores the stream's precision setting so that writeTo can reapply it to the buffer.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        if (this.chart_url != null) {
            jceDisplayer.write(this.chart_url, 0);
        }
        if (this.chart_title != null) {
            jceDisplayer.write(this.chart_title, 1);
        }
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public ReportChartsNode(String chart_url, String chart_title) {
        this.chart_url = chart_url;
        this.chart_title = chart_title;
    }
}
