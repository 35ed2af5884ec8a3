/*
 * Carries a chart's URL and title as two optional strings under tags 0 and 1. readFrom reads both,
 * and writeTo writes each only when it is non-null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ReportChartsNode extends JceStruct {

    /**
     * Both strings default to empty rather than null, so a default-constructed node still writes
     * both tags; only an explicit null suppresses a tag.
     */
    public String chart_url = "";

    public String chart_title = "";

    public ReportChartsNode() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.chart_url = _is.readString(0, false);
        this.chart_title = _is.readString(1, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.chart_url != null) {
            _os.write(this.chart_url, 0);
        }
        if (this.chart_title != null) {
            _os.write(this.chart_title, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * May be given nulls, in which case writeTo leaves out the matching tags.
     */
    public ReportChartsNode(String chart_url, String chart_title) {
        this.chart_url = chart_url;
        this.chart_title = chart_title;
    }
}
