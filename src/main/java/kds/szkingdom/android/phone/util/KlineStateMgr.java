/*
 * A lazily created singleton that loads the on/off flags and periods of the five moving-average
 * lines from preferences on first use. The getters then read the fields, so values saved later by
 * the settings page are seen only after another getData call.
 */
package kds.szkingdom.android.phone.util;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/** K线均线设置：五条均线各自是否显示(DayLine)与天数(DayET)，与均线设置页共用同一份偏好 */
public class KlineStateMgr {
	public static final String NAME = "KNAME_KLINE_MGR";
	static final String[] KEY_LINE = { "KEY_1", "KEY_2", "KEY_3", "KEY_4", "KEY_5" };
	static final String[] KEY_ET = { "ET_1", "ET_2", "ET_3", "ET_4", "ET_5" };
	static final String[] DEF_ET = { "5", "10", "20", "30", "60" };

	static KlineStateMgr instance;

	/**
	 * Index i matches KEY_LINE[i] and KEY_ET[i]; these built-in values also serve as the
	 * preference defaults.
	 */
	public boolean[] DayLine = { true, true, true, false, false };
	public String[] DayET = DEF_ET.clone();

	public static synchronized KlineStateMgr getInstance() {
		if (instance == null) {
			instance = new KlineStateMgr();
			instance.getData();
		}
		return instance;
	}

	/** 从偏好读回设置 */
	public void getData() {
		for (int i = 0; i < 5; i++) {
			// Passing the current field as the default keeps it when the key was never saved; for
			// example, the fourth period stays "30".
			DayLine[i] = SharedPreferenceUtils.getPreference(NAME, KEY_LINE[i], DayLine[i]);
			DayET[i] = SharedPreferenceUtils.getPreference(NAME, KEY_ET[i], DayET[i]);
		}
	}

	public boolean getDayLineState_1() { return DayLine[0]; }
	public boolean getDayLineState_2() { return DayLine[1]; }
	public boolean getDayLineState_3() { return DayLine[2]; }
	public boolean getDayLineState_4() { return DayLine[3]; }
	public boolean getDayLineState_5() { return DayLine[4]; }
	public String get_et_1() { return DayET[0]; }
	public String get_et_2() { return DayET[1]; }
	public String get_et_3() { return DayET[2]; }
	public String get_et_4() { return DayET[3]; }
	public String get_et_5() { return DayET[4]; }
}
