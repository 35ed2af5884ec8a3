/*
 * A trade page fragment that hides the shared action bar and draws its own title bar, copying the
 * action bar's background on resume. onViewCreated inflates the title layout and keeps its views,
 * so titleLayout and txt_title are set before onResumeInit or the color setters use them. Page
 * titles from the web view go to the local title text, and a ShamJavascriptInterface lets the page
 * change the title bar color.
 */
package kds.fennovik.jiaoyi.android.javascriptinterface;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.svg.drawable.SvgIconDrawable;

import com.fennovik.modejy.android.phone.R;
import com.trevorpage.tpsvg.SVGView;

@SuppressLint("ValidFragment")
public class JYShamActionBarFragment extends LocalSherlockFragment
{

	// 返回上级
	public SVGView mSvgBack;
	public View titleLayout;

	public TextView txt_title;
	
	private void initTitleView(View view)
	{
		mSvgBack = (SVGView) view.findViewById(R.id.svg_back);
		mSvgBack.a(new SvgIconDrawable(mActivity, R.raw.abs__navigation_back), null);
		mSvgBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				backHomeCallBack();
			}
			
		});
		
		txt_title = (TextView) view.findViewById(R.id.txt_title);
	}
	
	@Override
	public void backHomeCallBack()
	{
		// Always closes the activity, unlike the parent, which may step back through web view
		// history first.
		finishActivity();
	}
	
	@Override
	public void onResumeInit()
	{
		super.onResumeInit();
		mActionBar.hide();
		titleLayout.setBackgroundDrawable(mActionBar.getActionBarView().getBackground());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// 加载布局view
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		View root = inflater.inflate(R.layout.abs__kds_jy_title_layout, null);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		titleLayout = root.findViewById(R.id.rl_title_layout);
		initTitleView(root);
		setTitleLayout(root);
		
		addJavascriptInterface(new ShamJavascriptInterface(this, mKeyFunType));
	}
	
	public void setActionBarBgColor(int color)
	{
		titleLayout.setBackgroundColor(color);
	}
	
	public void setTitle(String title)
	{
		if (txt_title != null)
		{
			txt_title.setText(title);
		}
	};
	
	@Override
	public void setWebTitle(String webTitle)
	{
		if (mActionBar != null && webTitle != null)
		{
			// Titles containing 普通交易 or ending in .html are ignored, so a page titled index.html
			// leaves the current title in place.
			if (!webTitle.contains("普通交易") && !webTitle.endsWith(".html"))
			{
				setTitle(webTitle);
			}
		}
	}
	
}
