/*
 * Draws a bar chart of signed values around a horizontal baseline at 3/8 of the view height, with
 * a name under each bar, a two-entry colour legend and a unit label along the bottom. setData
 * stores a JSONArray of objects read through "value", "color" and "name", then invalidates the
 * view. onDraw recomputes the baseline on each pass and scales every bar against the largest
 * absolute value through toBarHeight and getTopNum. Nothing is drawn while data is null.
 */
package kds.szkingdom.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import org.json.JSONArray;

public class KdsBarChartView extends LinearLayout {
    public Paint paint;
    public Paint fontPaint;
    public JSONArray data;
    /**
     * Recomputed in onDraw from the current height; toBarHeight uses it as the pixel length of the
     * largest bar.
     */
    public float startHeight = 0; // 柱形图基准线
    public float endHeight = 0; // 柱形图顶端
    /**
     * Colours of the last non-negative and the last negative entry drawn; the legend dots use
     * them, so they follow whichever such entry comes last in the array.
     */
    public int inputColor = -1;
    public int outputColor = -1;
    public float  textSize;
    
    
    public KdsBarChartView(Context context, AttributeSet atts) {
        super(context, atts);
        textSize = context.getResources().getDimension(R.dimen.hq_fenshi_f10_zijin_textsize);
        paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY);
        paint.setTextSize(textSize);
        paint.setTextAlign(Align.RIGHT);
        paint.setAntiAlias(true);

        fontPaint = new Paint();
        fontPaint.setColor(Color.GRAY);
        fontPaint.setTextSize(textSize);
        fontPaint.setTextAlign(Align.RIGHT);
        fontPaint.setAntiAlias(true);

    }

    /**
     * Largest absolute "value" in data; optLong yields 0 for a missing key, so the result is 0
     * only when every entry is zero or has no value.
     */
    private long getTopNum() {
        long topNum = 0;
        for (int i = 0; i < data.length(); i++) {
            if (Math.abs(data.optJSONObject(i).optLong("value")) > topNum) {
                topNum = Math.abs(data.optJSONObject(i).optLong("value"));
            }
        }
        return topNum;
    }

    /**
     * Scales value so that the entry with the largest magnitude spans startHeight pixels, keeping
     * the sign; zero returns 1 so it still shows a sliver and never reaches the division. Example:
     * startHeight 150, top value 300, value -150 gives -75.
     */
    public final int toBarHeight(long value) {
        if (value==0) {
            return 1;
        }
        return (int) (value * startHeight / getTopNum());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        endHeight = -(int)fontPaint.ascent();
        startHeight = getHeight()*3/8;
        fontPaint.setColor(Color.WHITE);
        fontPaint.setTextAlign(Align.RIGHT);
        if (data != null) {
            canvas.drawLine(10, startHeight, getWidth() - 10, startHeight,
                    paint);
            int count = data.length();
            // Each bar is 1/9 of 80% of the width, and bars sit one bar width apart after a left
            // margin of width/10; for a width of 900 that gives 80 px bars starting at x 90, 250,
            // 410 and so on.
            float barWidth = getWidth() * 4 / 5 / 9f;
            float leftEdge = getWidth() / 10;
            fontPaint.setTextAlign(Align.CENTER);
            for (int i = 0; i < count; i++) {
                fontPaint.setColor(data.optJSONObject(i).optInt("color"));
                fontPaint.setStyle(Style.FILL);
                float curLeftEdge = leftEdge + i * barWidth * 2;
                
                // Because toBarHeight keeps the sign, negative bars hang below the baseline and
                // non-negative bars rise above it, with both meeting it at startHeight - 1.
                if(data.optJSONObject(i).optLong("value")<0){
                    outputColor=data.optJSONObject(i).optInt("color");
                    canvas.drawRect(curLeftEdge,
                            startHeight - toBarHeight(data.optJSONObject(i).optLong("value")),
                            curLeftEdge + barWidth, startHeight -1, fontPaint);
                }else{
                    inputColor=data.optJSONObject(i).optInt("color");
                    canvas.drawRect(curLeftEdge,
                            startHeight -1,
                            curLeftEdge + barWidth, startHeight -toBarHeight(data.optJSONObject(i).optLong("value")), fontPaint);
                }
               
                // The value label goes on the opposite side of the baseline from its bar: below it
                // for positive values, above it for zero and negative values.
                if (data.optJSONObject(i).optLong("value") > 0) {
                    fontPaint.setColor(data.optJSONObject(i).optInt("color"));
                    canvas.drawText("" + data.optJSONObject(i).optInt("value"),
                            curLeftEdge + barWidth / 2,
                            startHeight + 20 + fontPaint.getTextSize(),
                            fontPaint);
                } else {
                    fontPaint.setColor(data.optJSONObject(i).optInt("color"));
                    canvas.drawText("" + data.optJSONObject(i).optInt("value"),
                            curLeftEdge + barWidth / 2,
                            startHeight - 20 - fontPaint.descent(), fontPaint);
                }

                fontPaint.setColor(Color.WHITE);
                canvas.drawText(data.optJSONObject(i).optString("name"),
                        curLeftEdge + barWidth / 2, getHeight()*3/4+fontPaint.getTextSize(),
                        fontPaint);
            }
            // The legend keeps the centred alignment set for the bars; the text size is reset to
            // textSize before the two legend labels, and the final shrink by 2 applies to the unit
            // label.
            fontPaint.setColor(inputColor);
            float radius=fontPaint.getTextSize()/2.0f;
            float circleCenterY=getHeight()-fontPaint.getTextSize();
            float description_y=getHeight()-fontPaint.getTextSize()+radius;
            canvas.drawCircle(getWidth()/10, circleCenterY,radius , fontPaint);
            fontPaint.setTextSize(textSize);    
            fontPaint.setColor(Color.WHITE);
            canvas.drawText(Res.getString(R.string.kds_hq_fenshi_zijingliuru), getWidth()/10+radius*2+fontPaint.getTextSize()*2, description_y, fontPaint);
            
            fontPaint.setColor(outputColor);
            canvas.drawCircle(getWidth()*2/5, circleCenterY,radius , fontPaint);
            fontPaint.setColor(Color.WHITE);
            canvas.drawText(Res.getString(R.string.kds_hq_fenshi_zijingliuchu), getWidth()*2/5+radius*2+fontPaint.getTextSize()*2, description_y, fontPaint);
            fontPaint.setTextSize(textSize-2);   
            canvas.drawText("单位(万元)", getWidth()*4/5,description_y, fontPaint);
        }
        
    }

    public void setData(JSONArray arr) {
        data = arr;
        this.invalidate();
    }
}
