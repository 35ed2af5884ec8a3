/*
 * A portrait counterpart of the landscape tile, with an int position that callers can store and
 * read back. Its color rule depends on a boolean resource: when that flag is false, both change
 * fields take the skin's stock-list field color instead of the passed colors. The one-argument
 * constructor delegates to the two-argument one, so inflation happens in one place.
 */
package kds.szkingdom.android.phone.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 股指View
 */
public class KdsGuZhiView extends LinearLayout {

	public TextView mTitle;
	public TextView mCenterView;
	public TextView mZdTextView;
	public TextView mZdfTextView;
	public ImageView mCenterImageFlag;
	/**
	 * Unlike the landscape view, texts go through formatText, which returns them unchanged, so
	 * null reaches setText as is.
	 */
	public void setTexts(String title, String center, String zd, String zdf) {
		mTitle.setText(formatText(title));
		mCenterView.setText(formatText(center));
		mZdTextView.setText(formatText(zd));
		mZdfTextView.setText(formatText(zdf));
	}
	public int position;
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public KdsGuZhiView(Context context) {
		this(context, null);
	}

	public KdsGuZhiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.kds_guzhi_view_layout, this, true);
		mTitle = (TextView) findViewById(R.id.Title);
		mCenterView = (TextView) findViewById(R.id.center);
		mZdTextView = (TextView) findViewById(R.id.zdTextView);
		mZdfTextView = (TextView) findViewById(R.id.zdfTextView);
		mCenterImageFlag = (ImageView) findViewById(R.id.centerImageFlag);
		// The flag starts hidden and nothing in this class shows it.
		mCenterImageFlag.setVisibility(View.GONE);
	}
	
	/**
	 * 用于设置字体颜色，文字理论上基本不变．因而只用设置一次
	 */
    @SuppressLint("ResourceAsColor")
	public void setTextColors(int colorTitle, int colorCenter, int colorZD, int colorZDF) {
        mTitle.setTextColor(colorTitle);
        mCenterView.setTextColor(colorCenter);
        // Read on every call; when false, colorZD and colorZDF are ignored and both fields get the
        // same skin color.
        boolean tag = Res.getBoolean(R.bool.hq_stocklist_textColor_isChange);
        if (tag) {
        	mZdTextView.setTextColor(colorZD);
            mZdfTextView.setTextColor(colorZDF);
        } else {
        	mZdTextView.setTextColor(SkinManager.getColor("hqMode_stockListField_textcolor"));
            mZdfTextView.setTextColor(SkinManager.getColor("hqMode_stockListField_textcolor"));
        }
    }
    
    /**
     * Identity pass-through; any formatting rule for all four texts would live here.
     */
    public final String formatText(String text) {
        return text;
    }
}
