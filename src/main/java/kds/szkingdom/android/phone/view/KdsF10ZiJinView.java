/*
 * Shows a ring chart and a bar chart, both filled once from the constructor with fixed values
 * built in code. loadChartData gives KdsRoundView four RoundData segments and KdsBarChartView a
 * JSON array of five dated entries, and keeps that array in the public data field.
 */
package kds.szkingdom.android.phone.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import custom.szkingdom2014.android.phone.R;

import java.util.LinkedList;

import kds.szkingdom.android.phone.util.RoundData;

import org.json.JSONArray;
import org.json.JSONObject;

public class KdsF10ZiJinView extends LinearLayout {
    public KdsRoundView mKdsRoundView;
    public KdsBarChartView mKdsBarChartView;
    /**
     * Set in loadChartData to the array handed to the bar chart; it stays null until then.
     */
    public JSONArray data = null;

    /**
     * Only this constructor is declared, so creating the view from code needs an AttributeSet
     * argument.
     */
    public KdsF10ZiJinView(Context context, AttributeSet attrs) {

        super(context, attrs);
        LayoutInflater.from(context).inflate(
                R.layout.kds_hq_f10_zijin_view, this, true);
        mKdsRoundView = (KdsRoundView) findViewById(R.id.krv_jrzj);
        mKdsBarChartView = (KdsBarChartView) findViewById(R.id.kbcv_zlzjc);
        loadChartData();
    }

    public void loadChartData() {
        LinkedList<RoundData> datas = new LinkedList<RoundData>();
        // The four segment values 20, 20, 35 and 25 sum to 100, and they are added in d1 to d4
        // order, not in the order of their first arguments.
        RoundData d1 = new RoundData("4", "散户流入", 20.0, getResources().getColor(
                R.color.fenshi_f10_sanhuliuru_color));
        RoundData d2 = new RoundData("3", "散户流出", 20.0, getResources().getColor(
                R.color.fenshi_f10_sanhuliuchu_color));
        RoundData d3 = new RoundData("1", "主力流出", 35.0, getResources().getColor(
                R.color.fenshi_f10_zhuliliuchu_color));
        RoundData d4 = new RoundData("2", "主力流入", 25.0, getResources().getColor(
                R.color.fenshi_f10_zhuliliuru_color));
        datas.add(d1);
        datas.add(d2);
        datas.add(d3);
        datas.add(d4);
        mKdsRoundView.setDataSource(datas);
        // Replaces the chart background with a BitmapDrawable that has no bitmap.
        mKdsBarChartView.setBackgroundDrawable(new BitmapDrawable());
        try {
            data = new JSONArray();
            JSONObject data1 = new JSONObject();
            data1.put("name", "03-01");
            data1.put("value", 260);
            // The positive entries share one colour and the single negative entry, -600, uses
            // another; the colour is stored with each entry rather than derived from its sign.
            data1.put("color", Color.parseColor("#ec3706"));
            data.put(data1);

            JSONObject data2 = new JSONObject();
            data2.put("name", "03-02");
            data2.put("value", 190);
            data2.put("color", Color.parseColor("#ec3706"));
            data.put(data2);

            JSONObject data3 = new JSONObject();
            data3.put("name", "03-03");
            data3.put("value", -600);
            data3.put("color", Color.parseColor("#48be08"));
            data.put(data3);

            JSONObject data4 = new JSONObject();
            data4.put("name", "03-04");
            data4.put("value", 1320);
            data4.put("color", Color.parseColor("#ec3706"));
            data.put(data4);

            JSONObject data5 = new JSONObject();
            data5.put("name", "03-05");
            data5.put("value", 950);
            data5.put("color", Color.parseColor("#ec3706"));
            data.put(data5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mKdsBarChartView.setData(data);
    }

}
