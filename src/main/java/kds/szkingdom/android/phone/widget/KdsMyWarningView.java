/*
 * Inflates a stock alert row into this LinearLayout and keeps its stock name/code text, alert text
 * and notice icon in public fields for callers to fill. The icon is loaded once, from a raw SVG
 * resource, during construction.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.graphics.svg.RawResourceLoader;

import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

//预警信息

/**
 * 股票预警界面
 */
public class KdsMyWarningView extends LinearLayout {
    public TextView tv_stock_name_code;
    public TextView tv_warning_info;
    public SVGView iv_svg_notice;

    /**
     * Passes null attributes so that both constructors run the same inflation.
     */
    public KdsMyWarningView(Context context) {
        this(context, null);
    }

    public KdsMyWarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.kds_my_warning_widget, this, true);

        tv_stock_name_code = (TextView) findViewById(R.id.tv_stock_name_code);
        tv_warning_info = (TextView) findViewById(R.id.tv_warning_info);
        iv_svg_notice = (SVGView) findViewById(R.id.iv_svg_notice);
        iv_svg_notice.a(RawResourceLoader.load(context, R.raw.kds_hq_svg_icon_notice), null);
    }
}
