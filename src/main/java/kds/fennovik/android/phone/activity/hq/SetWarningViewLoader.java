/*
 * Builds the screen for adding a stock price warning and keeps its widgets in public fields.
 * getContentView inflates the layout once, finds the header text views, four input fields and five
 * slip switches, and styles them. onResume then writes fixed quote text into the header, so
 * getContentView must have run first or those fields are still null. msgCorrected checks the
 * switches against their input fields and reports the first problem in a toast, while
 * addStockWarning sizes parallel arrays by the number of switches that are on.
 */
package kds.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;

import com.fennovik.common.android.base.Res;
import com.fennovik.framework.view.KdsSlipButton;

import custom.szkingdom2014.android.phone.R;

import framework.android.app.base.graphics.ColorShapeDrawable;

import kds.fennovik.android.phone.util.ThemeHqMgr;

/**
 * 行情预警添加界面的ViewLoader
 * @ClassName:SetWarningViewLoader
 */
public class SetWarningViewLoader extends BaseViewLoader {
	public final String KEY_FRAGMENT_TYPE = "FragmentType";
	public Activity mActivity;
	public View view;
	/** 顶布局**/
	public LinearLayout ll_hq_info;
	/** 股票名称和代码**/
	public TextView tv_stock_name_code;
	/** 现价:456.16**/
	public TextView tv_current_price;
	/** 涨跌:1.56**/
	public TextView tv_zhangdie;
	/** 最高:2.43**/
	public TextView tv_zg;
	/** 涨跌幅:8.88%**/
	public TextView tv_zdf;
	/** 最低:4.08**/
	public TextView tv_zuidi;
	/** 可编辑****/
	public EditText et_shares_rise_up,et_shares_down,et_day_rise,et_day_down;
	/** 5个滑动按钮**/
	public KdsSlipButton mKdsSlipButton1,mKdsSlipButton2,mKdsSlipButton3,mKdsSlipButton4,mKdsSlipButton5;
	
	/**
	 * Keeps the activity so that later inflation and toasts use it as their context.
	 */
	public SetWarningViewLoader(Activity activity) {
		super(activity);
		mActivity = activity;
	}
	
	@Override
	public View getContentView() {
		// Inflates and wires the views only on the first call; later calls return the cached view,
		// so the lookups and the listener setup run once.
		if (null == view) {
			view = LayoutInflater.from(mActivity).inflate(R.layout.kds_set_warning_view_layout, null, false);
			ll_hq_info = (LinearLayout) view.findViewById(R.id.ll_hq_info);
			// The header background follows the theme's action bar color, read once here.
			ll_hq_info.setBackgroundColor(ThemeHqMgr.getThemeActionBarBgColor());
			tv_stock_name_code = (TextView) view.findViewById(R.id.tv_stock_name_code);
			tv_current_price = (TextView) view.findViewById(R.id.tv_current_price);
			tv_zhangdie = (TextView) view.findViewById(R.id.tv_zhangdie);
			tv_zg = (TextView) view.findViewById(R.id.tv_zg);
			tv_zdf = (TextView) view.findViewById(R.id.tv_zdf);
			tv_zuidi = (TextView) view.findViewById(R.id.tv_zuidi);
			
			/** 在代码里创建drawable资源*/
			float r = 0;/** 圆角半径*/
			// With r at 0, all eight outer radii (x and y for each corner) are zero, so the shape
			// is a plain rectangle; null inset and inner radii give a filled shape with no hole.
			RoundRectShape rr = new RoundRectShape(new float[] { r, r, r, r, r, r, r,r}, null, null);
			/** 背景颜色*/
			int color = Res.getColor(R.color.bg_white);
			/** 边框的宽度*/
			float strokeWidth1 = 0;
			/** 填充色为color*/
			ColorShapeDrawable bg = new ColorShapeDrawable(rr, color, strokeWidth1);
			et_shares_rise_up = (EditText) view.findViewById(R.id.et_shares_rise_up);
			et_shares_down = (EditText) view.findViewById(R.id.et_shares_down);
			et_day_rise = (EditText) view.findViewById(R.id.et_day_rise);
			et_day_down = (EditText) view.findViewById(R.id.et_day_down);
			// All four fields get the same white background with no border.
			et_shares_rise_up.setBackgroundDrawable(bg);
			et_shares_down.setBackgroundDrawable(bg);
			et_day_rise.setBackgroundDrawable(bg);
			et_day_down.setBackgroundDrawable(bg);
			mKdsSlipButton1 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton1);
			// Only the first switch has a listener; toggling it shows a toast naming the new
			// state.
			mKdsSlipButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton kButton, boolean isChecked) {
					Toast.makeText(mActivity, isChecked ? "开启" : "关闭", 500).show();
				}
			});
			mKdsSlipButton2 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton2);
			mKdsSlipButton3 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton3);
			mKdsSlipButton4 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton4);
			mKdsSlipButton5 = (KdsSlipButton) view.findViewById(R.id.ksb_slipButton5);
		}
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Header text is set to fixed strings on every resume; the spaces make the two-character
		// labels as wide as the three-character 涨跌幅 label.
		tv_stock_name_code.setText("示例股份[666666]");
		tv_current_price.setText("现   价:71.98");
		tv_zhangdie.setText("涨   跌:5.87");
		tv_zg.setText("最   高:72.62");
		tv_zdf.setText("涨跌幅:8.89%");
		tv_zuidi.setText("最   低:65.85");
	}
	
	/**
	 * The refresh and skin hooks are empty, so the header color set in getContentView is not
	 * reapplied.
	 */
	@Override
	public void refresh() {
	}

	@Override
	public void autoRefresh() {
	}

	@Override
	public void onRefreshSkin() {
	}
	
	/**
	 * 添加行情预警
	 */
	private void addStockWarning() {
		// Counts the switches that are on, e.g. switches 1 and 3 on gives size 2, so each array
		// below has one slot per enabled condition; with none on, every array has length zero.
		int size = 0;
		if(mKdsSlipButton1.isChecked()) size ++;
		if(mKdsSlipButton2.isChecked()) size ++;
		if(mKdsSlipButton3.isChecked()) size ++;
		if(mKdsSlipButton4.isChecked()) size ++;
		if(mKdsSlipButton5.isChecked()) size ++;
		int[] num = new int[size];
		short[] conid = new short[size];
		int[] value = new int[size];
		String[] name = new String[size];
		String[] desc = new String[size];
		String[] date = new String[size];
		short[] state = new short[size];
	}
	
	/**
	 * 设置预警，验证合法性
	 * @return true 通过 false不通过
	 */
	private boolean msgCorrected(){
		// Fails first when no switch is on, then checks switches 1 to 4 in order and stops at the
		// first enabled one whose field is empty; switch 5 only counts toward the none-on check.
		if(!mKdsSlipButton1.isChecked()
		&& !mKdsSlipButton2.isChecked()
		&& !mKdsSlipButton3.isChecked()
		&& !mKdsSlipButton4.isChecked()
		&& !mKdsSlipButton5.isChecked()){
			ToastUtils.showToast(mActivity, "请您添加预警条件");
			return false;
		}
		// Only an empty string fails, e.g. switch 1 on with nothing typed shows the toast and
		// returns false.
		if(mKdsSlipButton1.isChecked() && et_shares_rise_up.getText().toString().equals("")){
			ToastUtils.showToast(mActivity, "输入不能为空");
			return false;
		}
		if(mKdsSlipButton2.isChecked() && et_shares_down.getText().toString().equals("")){
			ToastUtils.showToast(mActivity, "输入不能为空");
			return false;
		}
		if(mKdsSlipButton3.isChecked() && et_day_rise.getText().toString().equals("")){
			ToastUtils.showToast(mActivity, "输入不能为空");
			return false;
		}
		if(mKdsSlipButton4.isChecked() && et_day_down.getText().toString().equals("")){
			ToastUtils.showToast(mActivity, "输入不能为空");
			return false;
		}
		// Reached only when at least one switch is on and every enabled switch from 1 to 4 has
		// text in its field.
		return true;
	}
}
