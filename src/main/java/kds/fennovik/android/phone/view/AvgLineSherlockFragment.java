/*
 * Shows and saves the moving-average line settings: up to five day counts, each with an on/off
 * switch, plus a three-way price-adjustment choice. onViewCreated loads KlineStateMgr data, fills
 * the views from it and from stored preferences, and only then attaches listeners. A switch change
 * copies all five texts and switches into KlineStateMgr and saves the switches. A text edit caps
 * the focused field at 120 and saves all five day counts, and the radio group saves the three
 * adjustment flags. KlineStateMgr's DayET and DayLine arrays are the shared state, read and
 * written by index 0 to 4.
 */
package kds.fennovik.android.phone.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.KlineStateMgr;

/**
 * 均线自定义对应的fragment
 */
public class AvgLineSherlockFragment extends BaseSherlockFragment implements
		CompoundButton.OnCheckedChangeListener, TextWatcher {
	public RadioButton kds_fuquan_btn1, kds_fuquan_btn2, kds_fuquan_btn3;
	public EditText kds_edt_avg1, kds_edt_avg2, kds_edt_avg3, kds_edt_avg4,
			kds_edt_avg5;
	public ToggleButton kds_avg_btn1, kds_avg_btn2, kds_avg_btn3,
			kds_avg_btn4, kds_avg_btn5;
	public TextView kds_setting_kline_comment;
	public RadioGroup mRadioGroup;
	// 存放输入框的集合
	public EditText kds_edt_avg[] = { kds_edt_avg1, kds_edt_avg2, kds_edt_avg3,
			kds_edt_avg4, kds_edt_avg5 };
	public ToggleButton kds_avg_btn[] = { kds_avg_btn1, kds_avg_btn2,
			kds_avg_btn3, kds_avg_btn4, kds_avg_btn5 };
	public RadioButton kds_fuquan_btn[] = { kds_fuquan_btn1, kds_fuquan_btn2,
			kds_fuquan_btn3 };

	/**
	 * View ids in the same index order as the view arrays and preference key arrays below.
	 */
	public int fuquan_btn[] = { R.id.kds_fuquan_btn1,
			R.id.kds_fuquan_btn2, R.id.kds_fuquan_btn3 };

	public int edt_avg[] = { R.id.kds_edt_avg1, R.id.kds_edt_avg2,
			R.id.kds_edt_avg3, R.id.kds_edt_avg4, R.id.kds_edt_avg5 };

	public int avg_btn[] = { R.id.kds_avg_btn1, R.id.kds_avg_btn2,
			R.id.kds_avg_btn3, R.id.kds_avg_btn4, R.id.kds_avg_btn5 };

	public int index;
	public boolean kds_DayLine[] = new boolean[5];
	public String kds_DayET[] = new String[5];
	public String Key_Line[] = { "KEY_1", "KEY_2", "KEY_3", "KEY_4", "KEY_5" };
	public String Key_et[] = { "ET_1", "ET_2", "ET_3", "ET_4", "ET_5" };
	public String Key_fuquan[] = { "FQ_1", "FQ_2", "FQ_3",};
	/**
	 * Defaults for the adjustment flags, used when no preference has been stored yet.
	 */
	public boolean kds_fuquan[] = { true, false, false };
	/**
	 * Name of the preference file that every setting on this page is saved into.
	 */
	public String kName = "KNAME_KLINE_MGR"; // Kline 文件管理
	public Bundle bundle;
	public boolean isFQType = true;
	public LinearLayout FQ_Title_Layout;
	public RelativeLayout FQ_Group_layout;
	
	public boolean isFQType(){
		return isFQType;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment machinery adds the returned view itself.
		View content = inflater.inflate(R.layout.kds_hq_setting_avgline,
				container, false);
		return content;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Must come before the loop that reads DayET and DayLine, which would otherwise show stale
		// values.
		KlineStateMgr.getInstance().getData();

		FQ_Title_Layout=(LinearLayout) view.findViewById(R.id.kds_fuquan_layout);
		FQ_Group_layout=(RelativeLayout) view.findViewById(R.id.kds_fuquan_relativelayout);
		
		// When false, the whole price-adjustment section is hidden and only the line settings
		// remain.
		if(!isFQType()){
			FQ_Title_Layout.setVisibility(View.GONE);
			FQ_Group_layout.setVisibility(View.GONE);
		}
		
		kds_setting_kline_comment = (TextView) view
				.findViewById(R.id.kds_setting_kline_comment);
		kds_setting_kline_comment.setText("系统默认为三根均线，您可以通过开启关闭按钮调节均线根数，还可以点击输入框修改均线日数，均线最多五根");
		kds_edt_avg1 = (EditText) view.findViewById(R.id.kds_edt_avg1);
		kds_edt_avg2 = (EditText) view.findViewById(R.id.kds_edt_avg2);
		kds_edt_avg3 = (EditText) view.findViewById(R.id.kds_edt_avg3);
		kds_edt_avg4 = (EditText) view.findViewById(R.id.kds_edt_avg4);
		kds_edt_avg5 = (EditText) view.findViewById(R.id.kds_edt_avg5);

		// 有关均线下方权复权
		for (int i = 0; i < kds_fuquan_btn.length; i++) {
			index = i;
			kds_fuquan_btn[i] = (RadioButton) view
					.findViewById(fuquan_btn[i]);
			// The current array value is the fallback, so a first run checks only the first
			// button.
			kds_fuquan[i] = SharedPreferenceUtils
					.getPreference(kName, Key_fuquan[i], kds_fuquan[i]);
			kds_fuquan_btn[i].setChecked(kds_fuquan[i]);
		}
		// 设置除权除息点击监听
		mRadioGroup = (RadioGroup) view.findViewById(R.id.kds_fuquan_group);
		// The index parameter is the checked button's id; the matching flag becomes true and the
		// rest false, and all three are saved, e.g. checking the second button stores {false,
		// true, false}.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int index) {
				for (int i = 0; i < getFuquanButtons(AvgLineSherlockFragment.this).length; i++) {
					if (index == getFuquanButtons(AvgLineSherlockFragment.this)[i].getId()) {
						getFuquanFlags(AvgLineSherlockFragment.this)[i] = true;
					} else {
						getFuquanFlags(AvgLineSherlockFragment.this)[i] = false;
					}
					SharedPreferenceUtils.setPreference(getKName(AvgLineSherlockFragment.this),
							getFuquanKeys(AvgLineSherlockFragment.this)[i], getFuquanFlags(AvgLineSherlockFragment.this)[i]);

				}
			}

		});
		// 有关均线
		for (int i = 0; i < kds_edt_avg.length; i++) {
			kds_edt_avg[i] = (EditText) view.findViewById(edt_avg[i]);// 获取输入框
			kds_avg_btn[i] = (ToggleButton) view.findViewById(avg_btn[i]);// 获取开关
			kds_edt_avg[i].setText(KlineStateMgr.getInstance().DayET[i]);
			kds_DayLine[i] = KlineStateMgr.getInstance().DayLine[i];
			kds_avg_btn[i].setChecked(kds_DayLine[i]);
			kds_edt_avg[i].setEnabled(kds_DayLine[i]);// 设置此输入框是否可编辑
			// Attached after setChecked, so filling in the stored state does not fire a save.
			kds_avg_btn[i].setOnCheckedChangeListener(this);
		}
		// Attached after the loop's setText calls, so the initial fill does not reach
		// afterTextChanged.
		kds_edt_avg1.addTextChangedListener(this);
		kds_edt_avg2.addTextChangedListener(this);
		kds_edt_avg3.addTextChangedListener(this);
		kds_edt_avg4.addTextChangedListener(this);
		kds_edt_avg5.addTextChangedListener(this);
	}

	/**
	 * Static accessors that the anonymous radio listener uses to reach this fragment's arrays.
	 */
	public static RadioButton[] getFuquanButtons(
			AvgLineSherlockFragment avgLineSherlockFragment) {
		return avgLineSherlockFragment.kds_fuquan_btn;
	}
	public static boolean[] getFuquanFlags(
			AvgLineSherlockFragment avgLineSherlockFragment) {
		return avgLineSherlockFragment.kds_fuquan;
	}
	public static String getKName(
			AvgLineSherlockFragment avgLineSherlockFragment) {
		return avgLineSherlockFragment.kName;
	}
	public static String[] getFuquanKeys(AvgLineSherlockFragment avgLineSherlockFragment) {
		return avgLineSherlockFragment.Key_fuquan;
	}
	

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.setChecked(isChecked);// 标记按键的开关状态

		for (int i = 0; i < kds_edt_avg.length; i++) {
			kds_DayET[i] = kds_edt_avg[i].getText().toString();
			KlineStateMgr.getInstance().DayET[i] = kds_DayET[i];
			if (kds_avg_btn[i].isChecked()) {
				kds_edt_avg[i].setEnabled(true);
				kds_DayLine[i] = true;
				KlineStateMgr.getInstance().DayLine[i] = kds_DayLine[i];
			} else {
				kds_edt_avg[i].setEnabled(false);
				// A switched-off field also drops focus, so later typing in afterTextChanged is
				// never credited to it.
				kds_edt_avg[i].clearFocus();
				kds_edt_avg[i].setSelected(false);
				kds_DayLine[i] = false;
				KlineStateMgr.getInstance().DayLine[i] = kds_DayLine[i];
			}
			SharedPreferenceUtils.setPreference(kName, Key_Line[i],
					kds_DayLine[i]);
			
		}

	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// The title is reset each time the page resumes, which clears what a previous page set.
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(Res.getString(R.string.kds_hq_setting_avgline_custom));
		mActionBar.hideSearchButton();
		mActionBar.hideRefreshButton();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * s is the field just edited; only the focused field takes its value, and the other rows copy
	 * theirs back from KlineStateMgr.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// 判断输入的数据是否正确（不大于120）
		for (int i = 0; i < kds_DayET.length; i++)// 判断 存放输入框的集合 的长度
		{
			if (kds_edt_avg[i].isFocused() && !TextUtils.isEmpty(s.toString()))// 判断
																				// 输入框是否焦点开启或者 输入框数据是否为空
			{
				int num = Integer.parseInt(s.toString());
				// Typing 150 gives num 120, and setText("120") fires this method again, which then
				// stops because 120 is not above 120.
				if (num > 120) {
					num = 120;
					kds_edt_avg[i].setText(num + "");// 设置此输入框文本

				}
				// Storing num rather than the raw text drops leading zeros, so "05" is saved as
				// "5".
				kds_DayET[i] = num + "";// 将这个输入框的数据保存到
										// 集合中：此集合存放的是用来记录 输入框数据的
				KlineStateMgr.getInstance().DayET[i] = kds_DayET[i];
			} else
			// 在全局管理类的集合中拿到数据放在集合中
			{
				kds_DayET[i] = KlineStateMgr.getInstance().DayET[i];
			}

			// 通过设置管理类保存状态（均线数据）
			{

				// Every keystroke rewrites all five day-count keys, not only the row that changed.
				SharedPreferenceUtils.setPreference(kName, Key_et[i], kds_DayET[i]);

			}
		}
	}

}
