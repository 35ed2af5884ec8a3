/*
 * Inflates a landscape K-line info row and gives each field (time, high, change percent, open,
 * low, close, volume) one text setter and one color setter. Each setter writes straight to the
 * TextView the constructor looked up, so the constructor must have inflated the layout first. The
 * volume row is shown or hidden once, at construction, from a boolean resource.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

public class KdsKLineLandInfoWidget extends LinearLayout {
	public TextView mTimeView;// 时间
	public TextView mZuigaoJgView;// 最高价
	public TextView mZdfView;// 涨跌幅
	public TextView mKaiPanJgView;// 开盘价
	public TextView mZuiDiJgView;// 最低价
	public TextView mShouPanJgJgView;// 收盘价
	public TextView mChengJiaoLiangView;// 成交量

	public Context mContext;

	public KdsKLineLandInfoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Width fills the parent and height wraps the inflated rows.
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(param);

		mContext = context;
		// Passing true for attachToRoot adds the inflated views as children of this LinearLayout,
		// which is why the findViewById calls below search this widget itself.
		LayoutInflater.from(mContext).inflate(
				R.layout.kds_kline_land_info_layout, this, true);

		mTimeView = (TextView) this.findViewById(R.id.tv_info_time);// 时间
		mZuigaoJgView = (TextView) this.findViewById(R.id.tv_info_zuigaoJg);// 最高价
		mZdfView = (TextView) this.findViewById(R.id.tv_info_zhangdieFu);// 涨跌幅
		mKaiPanJgView = (TextView) this.findViewById(R.id.tv_info_kaipanJg);// 开盘价
		mZuiDiJgView = (TextView) this.findViewById(R.id.tv_info_zuidiJg);// 最低价
		mShouPanJgJgView = (TextView) this.findViewById(R.id.tv_info_shoupanJg);// 收盘价
		mChengJiaoLiangView = (TextView) this
				.findViewById(R.id.tv_info_chengJiaoLiang);// 成交量
		
		View linearFb = findViewById(R.id.ll_info_chengJiaoLiang);
		// Toggles the whole ll_info_chengJiaoLiang container, not just the value view, and GONE
		// also frees its space. The flag is read only here, so setChengJiaoLiangText still updates
		// the view while it is hidden.
		if (Res.getBoolean(R.bool.kconfig_isShowHQKLine_chengJiaoLiang)) {
			linearFb.setVisibility(View.VISIBLE);
		}else{
			linearFb.setVisibility(View.GONE);
		}
	}

	public void setTimeText(String text) {
		mTimeView.setText(text);
	}

	public void setTimeTextColor(int color) {
		mTimeView.setTextColor(color);
	}

	public void setZuiGaoText(String text) {
		mZuigaoJgView.setText(text);
	}

	public void setZuiGaoTextColor(int color) {
		mZuigaoJgView.setTextColor(color);
	}

	public void setZdfText(String text) {
		mZdfView.setText(text);
	}

	public void setZdfTextColor(int color) {
		mZdfView.setTextColor(color);
	}

	public void setKaipanJgText(String text) {
		mKaiPanJgView.setText(text);
	}

	public void setKaipanJgTextColor(int color) {
		mKaiPanJgView.setTextColor(color);
	}

	public void setZuiDiJgText(String text) {
		mZuiDiJgView.setText(text);
	}

	public void setZuiDiJgTextColor(int color) {
		mZuiDiJgView.setTextColor(color);
	}

	public void setShouPanJgText(String text) {
		mShouPanJgJgView.setText(text);
	}

	public void setShouPanJgTextColor(int color) {
		mShouPanJgJgView.setTextColor(color);
	}

	public void setChengJiaoLiangText(String text) {
		mChengJiaoLiangView.setText(text);
	}

	public void setChengJiaoLiangTextColor(int color) {
		mChengJiaoLiangView.setTextColor(color);
	}

}
