/*
 * Builds a settings screen for up to five average lines, each a ToggleButton that enables an
 * EditText holding its period, plus a row of three mutually exclusive price-adjustment choices.
 * onViewCreated reads the shared KlineStateMgr arrays and the stored adjustment flags, fills the
 * widgets, and only then attaches listeners. From then on, each toggle, text edit or adjustment
 * click writes the new state both into KlineStateMgr.getInstance().DayLine/DayET and into the
 * preference store named by kName. setFQType must be called before the view is created to hide the
 * adjustment row.
 */
package kds.szkingdom.android.phone.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.KlineStateMgr;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 均线设置
 */
public class AvgLineSherlockFragmentNew extends  BaseSherlockFragment implements CompoundButton.OnCheckedChangeListener,TextWatcher {
	public int index;
	public RadioGroup mRadioGroup;
	public LinearLayout ll_fuquan_root1,ll_fuquan_root2,ll_fuquan_root3;
	public LinearLayout ll_fuquan_root;
	public ImageButton kds_fuquan_btn1,kds_fuquan_btn2,kds_fuquan_btn3;
	public EditText kds_edt_avg1,kds_edt_avg2,kds_edt_avg3,kds_edt_avg4,kds_edt_avg5;
	public ToggleButton kds_avg_btn1,kds_avg_btn2,kds_avg_btn3,kds_avg_btn4,kds_avg_btn5;
	
	/**
	 * These arrays are built while the named view fields are still null, so every slot starts
	 * null. onViewCreated fills each slot with its own findViewById call, and the named fields are
	 * never linked to the slots.
	 */
	public EditText   [] kds_edt_avg = new EditText[]{kds_edt_avg1,kds_edt_avg2,kds_edt_avg3,kds_edt_avg4,kds_edt_avg5};
	public ToggleButton [] kds_avg_btn = new ToggleButton[]{kds_avg_btn1,kds_avg_btn2,kds_avg_btn3,kds_avg_btn4,kds_avg_btn5};
	public ImageView [] kds_fuquan_btn= new ImageView[]{kds_fuquan_btn1,kds_fuquan_btn2,kds_fuquan_btn3};
	public LinearLayout [] fuauan_btn_root= new LinearLayout[]{ll_fuquan_root1,ll_fuquan_root2,ll_fuquan_root3};
	
	/**
	 * Parallel id tables: slot i of each table matches slot i of kds_fuquan_btn, kds_edt_avg,
	 * kds_avg_btn or fuauan_btn_root.
	 */
	public int [] fuquan_btn = new int[] {
			R.id.kds_fuquan_btn1,
			R.id.kds_fuquan_btn2,
			R.id.kds_fuquan_btn3
	};
	
	public int [] edt_avg = new int[] {
			R.id.kds_edt_avg1,
			R.id.kds_edt_avg2,
			R.id.kds_edt_avg3,
			R.id.kds_edt_avg4,
			R.id.kds_edt_avg5
	};
	public int [] avg_btn = new int[] {
			R.id.kds_avg_btn1, 
			R.id.kds_avg_btn2, 
			R.id.kds_avg_btn3,
			R.id.kds_avg_btn4, 
			R.id.kds_avg_btn5
	};
	
	public int [] fuquan_root = new int[] {
			R.id.ll_fuquan_btn_root1, 
			R.id.ll_fuquan_btn_root2, 
			R.id.ll_fuquan_btn_root3
	};
	
	/**
	 * Working copies of KlineStateMgr's DayLine and DayET, one entry per average line.
	 */
	public boolean [] kds_DayLine = new boolean[5];
	public String [] kds_DayET = new String[5];
	
	/**
	 * Preference keys by row: Key_Line stores the on/off flag, Key_et the period text and
	 * Key_fuquan each adjustment flag.
	 */
	public String [] Key_Line = new String[]{"KEY_1","KEY_2","KEY_3","KEY_4","KEY_5"};
	public String [] Key_et = new String[]{"ET_1","ET_2","ET_3","ET_4","ET_5"};
	public String [] Key_fuquan = new String[]{"FQ_1","FQ_2","FQ_3"};
	/**
	 * Defaults used when no adjustment flag is stored yet, so the first choice starts selected.
	 */
	public boolean [] kds_fuquan =new boolean []{true,false,false};
	
	public String kName="KNAME_KLINE_MGR";
	public boolean isFQType = true;
	public Bundle bundle;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.kds_hq_setting_avgline_new, container, false);
	}
	
	@Override
	public void onResumeInit() {
		super.onResumeInit();
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(Res.getString(R.string.kds_hq_setting_avgline_custom));
		mActionBar.hideSearchButton();
		mActionBar.hideRefreshButton();
		mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs before the loop below reads DayET and DayLine from the same singleton.
		KlineStateMgr.getInstance().getData();
		ll_fuquan_root = 	(LinearLayout) view.findViewById(R.id.ll_fuquan_root);
		// isFQType is true unless setFQType(false) was called before this point.
		if(!getFQType()){//不支持复权时隐藏复权按钮
			ll_fuquan_root.setVisibility(View.GONE);
		}
		
		kds_edt_avg1 = 				(EditText) view.findViewById(R.id.kds_edt_avg1);
		kds_edt_avg2 = 				(EditText) view.findViewById(R.id.kds_edt_avg2);
		kds_edt_avg3 = 				(EditText) view.findViewById(R.id.kds_edt_avg3);
		kds_edt_avg4 = 				(EditText) view.findViewById(R.id.kds_edt_avg4);
		kds_edt_avg5 = 				(EditText) view.findViewById(R.id.kds_edt_avg5);
		
		
		
		for (int i = 0; i < fuauan_btn_root.length; i++) {
			index=i;
			kds_fuquan_btn[i]=(ImageView) view.findViewById(fuquan_btn[i]);
			fuauan_btn_root[i] =(LinearLayout)view.findViewById( fuquan_root [i]);
			
			// The current array value is the fallback, so a missing key keeps the default from
			// kds_fuquan.
			kds_fuquan [index]= 	(Boolean) SharedPreferenceUtils.getPreference(kName,Key_fuquan[index], kds_fuquan[index]);
			if(kds_fuquan[index])
			{   
				 kds_fuquan_btn[index].setBackgroundResource(R.drawable.fuquan_btn_check); 
			}else{
				kds_fuquan_btn[index].setBackgroundResource(0); 
			}
			// Makes the three roots behave like a radio group. The clicked root's flag becomes
			// true and the others become false, and all three flags are saved. For example,
			// clicking root 2 stores FQ_1=false, FQ_2=true and FQ_3=false.
			fuauan_btn_root[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public  void onClick(View v) {
					for (int i = 0; i <getFuquanBtnRoot(AvgLineSherlockFragmentNew. this).length; i++) {
                              if(v.getId()==getFuquanBtnRoot(AvgLineSherlockFragmentNew. this)[i].getId()){
 					             getFuquanFlags(AvgLineSherlockFragmentNew. this)[i]=true;
			                  getFuquanBtns(AvgLineSherlockFragmentNew. this)[i].setBackgroundResource(R.drawable.fuquan_btn_check); 
 					             }else{
 					            	 getFuquanFlags(AvgLineSherlockFragmentNew. this)[i]=false;
					            	 getFuquanBtns(AvgLineSherlockFragmentNew. this)[i].setBackgroundResource(0); 
					             }
 					             SharedPreferenceUtils.setPreference(getKName(AvgLineSherlockFragmentNew. this),getFuquanKeys(AvgLineSherlockFragmentNew. this)[i],  getFuquanFlags(AvgLineSherlockFragmentNew. this)[i]);
					}
				
				}
			});
		}
		
		// pos ends as the last row whose line is on. If no row is on it stays 0, so the first
		// field gets focus, and the check at the end always passes.
		int pos =0;
		for (int i = 0; i < kds_edt_avg.length; i++) {
			kds_edt_avg [i]= (EditText) view.findViewById(edt_avg[i]);
			kds_avg_btn	[i]=(ToggleButton) view.findViewById(avg_btn[i]);
			// The text is set here, before addTextChangedListener below, so this initial fill does
			// not run afterTextChanged and rewrite preferences.
			kds_edt_avg [i].setText(KlineStateMgr.getInstance().DayET[i]);
			kds_DayLine	[i]=KlineStateMgr.getInstance().DayLine[i];
            kds_avg_btn [i].setChecked(kds_DayLine [i]);
            kds_edt_avg [i].setEnabled(kds_DayLine [i]);
            kds_edt_avg [i].setSelected(false);
			// The listener is attached after setChecked, so restoring the saved state does not
			// fire onCheckedChanged.
			kds_avg_btn [i].setOnCheckedChangeListener(this);
			if(kds_DayLine [i]){
				pos = i;
			}
		}
		if(pos<kds_edt_avg.length){
			kds_edt_avg[pos].requestFocus();
			// Places the cursor after the existing text.
			kds_edt_avg[pos].setSelection(kds_edt_avg[pos].getText().length());
		}
		
		
		// Each of the five fields shares this fragment as its watcher. afterTextChanged tells the
		// rows apart by which field has focus.
		kds_edt_avg1.addTextChangedListener(this);
		kds_edt_avg2.addTextChangedListener(this);
		kds_edt_avg3.addTextChangedListener(this);
		kds_edt_avg4.addTextChangedListener(this);
		kds_edt_avg5.addTextChangedListener(this);
		
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		buttonView.setChecked(isChecked) ;
		for (int i = 0; i < kds_edt_avg.length; i++) {
			kds_DayET [i]= kds_edt_avg[i].getText().toString();
			KlineStateMgr.getInstance().DayET[i] = kds_DayET[i];
			if(kds_avg_btn[i].isChecked()){
				kds_edt_avg[i].setEnabled(true);
				kds_edt_avg[i].setSelected(true);
				kds_edt_avg[i].requestFocus();  
				kds_edt_avg[i].setSelection(kds_edt_avg[i].getText().length());//使光标定位到末尾
				kds_DayLine[i] =true;
				KlineStateMgr.getInstance().DayLine[i] = kds_DayLine[i];
			}else{
				kds_edt_avg[i].setEnabled(false);
				kds_edt_avg[i].clearFocus(); 
				kds_edt_avg[i].setSelected( false );
				kds_DayLine[i] =false;
				KlineStateMgr.getInstance().DayLine[i] = kds_DayLine[i];
			}
			SharedPreferenceUtils.setPreference(kName,Key_Line[i] ,kds_DayLine[i]);
		}
		if(isChecked){
			int id = buttonView.getId();
			// Finds the toggled row by matching the button id against avg_btn and returns on the
			// first match. Nothing moves focus when a row is switched off.
			for (int i = 0; i < avg_btn.length; i++) {
				if(avg_btn[i]==id){
					kds_edt_avg [i].requestFocus();  
					kds_edt_avg [i].setSelection(kds_edt_avg[i].getText().length());//使光标定位到末尾
				return ;
				}
			}
		}
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		// s is the text of whichever field changed, so it is applied only to the focused row.
		// Every other row reloads its value from KlineStateMgr, and all five rows are saved on
		// every call.
		for (int i = 0; i < kds_DayET.length; i++) {
			if(kds_edt_avg[i].isFocused() && !TextUtils.isEmpty(s.toString())){//当前
				int et = Integer.parseInt(s.toString());
				// Periods are capped at 120. For example, typing 150 parses to 150, is replaced
				// with "120", and that setText fires this method again with "120".
				if(et>120){
					et=120;
					kds_edt_avg[i].setText(""+et);
				}
				kds_DayET[i]=""+et;
				KlineStateMgr.getInstance().DayET[i] = kds_DayET[i];
			}else{
				// An empty focused field also lands here, so the previously stored value is kept
				// rather than an empty one.
				kds_DayET[i]=KlineStateMgr.getInstance().DayET[i];
			}
			SharedPreferenceUtils.setPreference(kName,Key_et [i] ,kds_DayET[i]);
		}
	}
	/**
	 * Read only in onViewCreated, so it must be set before the view is created.
	 */
	public void setFQType(boolean isHasFQType)
	{
		isFQType = isHasFQType;
		
	}
	public boolean getFQType()
	{
		return isFQType;
		
	}

	/**
	 * These static accessors let the anonymous click listener reach the fragment's arrays. They
	 * return the live arrays, so writes through them change the fragment's state.
	 */
	public static LinearLayout[] getFuquanBtnRoot(
			AvgLineSherlockFragmentNew avgLineSherlockFragmentNew) {
		return avgLineSherlockFragmentNew.fuauan_btn_root;
	}

	public static boolean[] getFuquanFlags(
			AvgLineSherlockFragmentNew avgLineSherlockFragmentNew) {
		return avgLineSherlockFragmentNew.kds_fuquan;
	}

	public static ImageView[] getFuquanBtns(
			AvgLineSherlockFragmentNew avgLineSherlockFragmentNew) {
		return avgLineSherlockFragmentNew.kds_fuquan_btn;
	}

	public static String getKName(
			AvgLineSherlockFragmentNew avgLineSherlockFragmentNew) {
		return avgLineSherlockFragmentNew.kName;
	}

	public static String[] getFuquanKeys(
			AvgLineSherlockFragmentNew avgLineSherlockFragmentNew) {
		return avgLineSherlockFragmentNew.Key_fuquan;
	}
	
}
