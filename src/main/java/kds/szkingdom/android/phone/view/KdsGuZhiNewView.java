/*
 * A compound LinearLayout that inflates one fixed layout into itself and shows a single index row:
 * a title, a central value, two change fields, a hidden image flag and a triangle marker. Callers
 * push text through setTexts and colors through setTextColors. Both methods read boolean resources
 * that decide whether the change fields take the passed colors or a skin color, and whether the
 * triangle is managed at all. The position field is only stored and read back for callers.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

public class KdsGuZhiNewView extends LinearLayout {

    public TextView mCenterView;

    public TextView mTitle;

    public TextView mZdTextView;

    public TextView mZdfTextView;

    public ImageView mCenterImageFlag;
    public int position;
    public TriangleView triangleView_arrow;

    public KdsGuZhiNewView(Context context){
        this(context, null);
    }

    public KdsGuZhiNewView(Context context, AttributeSet attrs){
        super(context, attrs);

        LayoutInflater mInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below search them.
        mInflater.inflate(R.layout.hq_new_user_stock_dapan, this, true);
        triangleView_arrow = (TriangleView) findViewById(R.id.triangleView_arrow);
        mTitle = (TextView) findViewById(R.id.Title);
        mCenterView = (TextView) findViewById(R.id.center);
        mZdTextView = (TextView) findViewById(R.id.zdTextView);
        mZdfTextView = (TextView) findViewById(R.id.zdfTextView);
        mCenterImageFlag = (ImageView) findViewById(R.id.centerImageFlag);
        // The image flag starts hidden, and nothing in this class shows it again.
        mCenterImageFlag.setVisibility(View.GONE);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Arguments are in field order: title, central value, then the two change fields.
     */
    @SuppressLint("ResourceAsColor")
    public void setTextColors(int color_000000, int color_000001, int color_000002, int color_000003) {
        mTitle.setTextColor(color_000000);
        mCenterView.setTextColor(color_000001);
        // When this resource is false, the last two arguments are ignored and both change fields
        // take the skin's stock-list field color.
        if (Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)) {
            mZdTextView.setTextColor(color_000002);
            mZdfTextView.setTextColor(color_000003);
        } else {
            mZdTextView.setTextColor(SkinManager.getColor("hqMode_stockListField_textcolor"));
            mZdfTextView.setTextColor(SkinManager.getColor("hqMode_stockListField_textcolor"));
        }
    }
    
    public void setTitleColor(int color_000000){
    	mTitle.setTextColor(color_000000);
    }

    public void setTexts(String title, String center, String zd, String zdf) {
        mTitle.setText(toText(title));
        mCenterView.setText(toText(center));
        mZdTextView.setText(toText(zd));
        mZdfTextView.setText(toText(zdf));

        // When this resource is false, the triangle's visibility is never touched here. Otherwise
        // the sign in zdf picks the style: "+1.25%" gives the up style with the first color,
        // "-0.80%" gives the down style, and "0.00%" or an empty value hides it. "+" is tested
        // first, so a string holding both signs counts as up.
        if (Res.getBoolean(R.bool.hq_zixuan_is_show_dapan_triangle)) {
            if (!StringUtil.isEmpty(zdf)) {
                triangleView_arrow.setVisibility(View.VISIBLE);
                if (zdf.contains("+")) {
                    triangleView_arrow.setTriangleStyle(true, 0xFFFF3434);
                } else if (zdf.contains("-")) {
                    triangleView_arrow.setTriangleStyle(false, 0xFF009900);
                } else {
                    triangleView_arrow.setVisibility(View.GONE);
                }
            } else {
                triangleView_arrow.setVisibility(View.GONE);
            }
        }
    }

    // Formatting hook for displayed text; currently returns the value unchanged
    public final String toText(String str) {
        return str;
    }

}
