/*
 * Shows nine stock rankings in one ExpandableListView, filling each group's five rows from a
 * RankResponse fetched on demand. A ranking is requested through RankRequest.send with one of nine
 * callback objects; each callback stores its response in the matching dataTabN field and calls
 * loadTab, which copies names and formatted values into the tabN string arrays and rebuilds the
 * adapter's group and child lists. Clicking a group either redisplays arrays already loaded or
 * shows the loading indicator and starts a fetch. A first name still equal to "--" is what marks a
 * ranking as not yet loaded.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RankRequest;
import com.fennovik.common.data.quote.RankResponse;
import com.fennovik.common.data.number.DecimalValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity showing nine rankings as an ExpandableListView, one group per entry of groupTitles.
 * Each group has five rows. A group's rows are held in its tabNNames/tabNValues/tabNExtras arrays,
 * and the matching RankResponse arrives through the callback of the same number.
 */
public class CYBActivity extends ZHPMBaseActivity 
{
   // 子控件列表
   ExpandableListView expandableListView;   
   //ExpandableListView对象的适配器
   StockRankAdapter adapter;
   String[][] tableData;
   /**
    * Latest response per ranking, set only by the callback of the same number and read by loadTab;
    * null until that callback has run, in which case loadTab leaves the placeholder rows in place.
    */
   RankResponse dataTab1;
   RankResponse dataTab2;
   RankResponse dataTab3;
   RankResponse dataTab4;
   RankResponse dataTab5;
   RankResponse dataTab6;
   RankResponse dataTab7;
   RankResponse dataTab8;
   RankResponse dataTab9;
   Handler handler;
   /**
    * One slot per ranking, numbered one below its tabTask; every click or startTabTask call that
    * needs a fetch puts a fresh Thread here, since a Java Thread can be started only once.
    */
   Thread tabThread0 ;
   Thread tabThread1 ;
   Thread tabThread2 ;
   Thread tabThread3 ;
   Thread tabThread4 ;
   Thread tabThread5 ;
   Thread tabThread6 ;
   Thread tabThread7 ;
   Thread tabThread8 ;
	public CYBActivity()
	{
		pageId = 705;
	}
    /*
     * expandableListView的一些必要数据
     */
    //一级列表组
    private List groups = new ArrayList();
    //二级列表组
    private List children = new ArrayList();
    //父类组标题
    private String[] groupTitles = {"今日涨幅排名","今日跌幅排名","今日振幅排名","5分钟涨速排名","5分钟跌速排名","今日量比排名",
                                    "今日委比前排名","今日委比后排名","今日总金额排名"};
    /**
     * Each ranking keeps three parallel five-slot arrays: stock name, latest price, and the
     * ranking's own figure. loadTab overwrites slots in place, so text from an earlier response
     * stays in any slot a newer, shorter response does not reach.
     */
    private String[]tab1Names = {"--","--","--","--","--"};//列表1数据项股票名称
    private String[]tab1Values = {"--","--","--","--","--"};//列表1数据项对应值
    private String[]tab1Extras = {"--","--","--","--","--"};//列表1数据项对应值
    private String[]tab2Names = {"--","--","--","--","--"};//列表2数据项股票名称
    private String[]tab2Values = {"--","--","--","--","--"};//列表2数据项对应值
    private String[]tab2Extras = {"--","--","--","--","--"};//列表2数据项对应值
    private String[]tab3Names = {"--","--","--","--","--"};//列表3数据项股票名称
    private String[]tab3Values = {"--","--","--","--","--"};//列表3数据项对应值
    private String[]tab3Extras = {"--","--","--","--","--"};//列表3数据项对应值
    private String[]tab4Names = {"--","--","--","--","--"};//列表4数据项股票名称
    private String[]tab4Values = {"--","--","--","--","--"};//列表4数据项对应值
    private String[]tab4Extras = {"--","--","--","--","--"};//列表4数据项对应值
    private String[]tab5Names = {"--","--","--","--","--"};//列表5数据项股票名称
    private String[]tab5Values = {"--","--","--","--","--"};//列表5数据项对应值
    private String[]tab5Extras = {"--","--","--","--","--"};//列表5数据项对应值
    private String[]tab6Names = {"--","--","--","--","--"};//列表6数据项股票名称
    private String[]tab6Values = {"--","--","--","--","--"};//列表6数据项对应值
    private String[]tab6Extras = {"--","--","--","--","--"};//列表6数据项对应值
    private String[]tab7Names = {"--","--","--","--","--"};//列表7数据项股票名称
    private String[]tab7Values = {"--","--","--","--","--"};//列表7数据项对应值
    private String[]tab7Extras = {"--","--","--","--","--"};//列表7数据项对应值
    private String[]tab8Names = {"--","--","--","--","--"};//列表8数据项股票名称
    private String[]tab8Values = {"--","--","--","--","--"};//列表8数据项对应值
    private String[]tab8Extras = {"--","--","--","--","--"};//列表8数据项对应值
    private String[]tab9Names = {"--","--","--","--","--"};//列表9数据项股票名称
    private String[]tab9Values = {"--","--","--","--","--"};//列表9数据项对应值
    private String[]tab9Extras = {"--","--","--","--","--"};//列表9数据项对应值
    //涨跌指示序列
    private int[] sortKeys = {1,1,1,1,1};
    //涨跌指示图片ID
    private int[] imageIds = {R.drawable.zhpm_rank_icon,R.drawable.zhpm_rank_icon,R.drawable.zhpm_rank_icon,
    		  R.drawable.zhpm_rank_icon,R.drawable.zhpm_rank_icon};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {               
        super.onCreate(savedInstanceState);
		// The loading indicator is shown before the first fetch thread starts, and the handler is
		// assigned only after tabThread0 is already running.
		showLoading((Context) this);
		tabThread0 = new Thread(tabTask1);
		tabThread0.start();
        handler = new ListHandler(this);
    }

	@Override
	protected final void initViews() 
	{
		super.initViews();
        expandableListView = (ExpandableListView)findViewById(R.id.zhpm_rank_list);
        //监听子类项被单击事件
        expandableListView.setOnChildClickListener(childClickListener);
        //添加子类项被长时间点击的监听
        expandableListView.setOnItemLongClickListener(new ItemLongClickListener2());
      //设置列表头被单击的监听
        expandableListView.setOnGroupClickListener(new GroupClickListener2());
        //载入初始化数据
        groups = buildNameList(groupTitles);
        // Until a response arrives every group is built from the tab1 placeholder arrays, so all
        // nine groups show five "--" rows.
        children = buildChildList( groupTitles, tab1Names,tab1Names,tab1Values,tab1Extras);
        adapter = new StockRankAdapter(this, groups, children);
        expandableListView.setAdapter(adapter);
        //设置列表前面不需要显示列表图标
        expandableListView.setGroupIndicator(null);     
        //设置第一个列表打开
        expandableListView.expandGroup(0);
        //设置相关监听
        expandableListView.setOnGroupExpandListener(new GroupExpandListener2());
        // The expand listener was installed only after expandGroup(0), so that first expansion
        // collapsed nothing; from here on each expand closes all other groups.
        adapter.notifyDataSetChanged();
	}
    //监听子类项被长时间点击的响应函数
	private class ItemLongClickListener2 implements OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Returning false leaves the long click unconsumed, so the list's default handling
			// still runs.
			return false;
		}
		
	}
    /**
     * 将字符串数组转化为列表适配器使用的集合类型
     * @param groups 父类列表标题
     */
    private static List buildNameList(String[] groups) {
        // Produces one map per title holding it under key "List", in title order; the nine
        // groupTitles give a nine-entry list, and an empty array gives an empty list.
        List nameList = new ArrayList();
        for (int i = 0; i < groups.length; i++) {
            Map groupHashMap = new HashMap();
            nameList.add(groupHashMap);
            
            groupHashMap.put("List", groups[i]);
        }
        
        return nameList;
    } 
    
    /**
     * 构建二级列表子列表
     * @param groups 父类列表数据
     * @param childNames 决定每组子项的数量
     */
    private List buildChildList(String[] groups,String[] childNames,String[] tabNames,String[] tabValues,String[] tabExtras) {
        // Each group gets its own list of childNames.length maps, but every group gets the same
        // values, taken from index j of tabNames, tabValues, tabExtras and imageIds under keys MC,
        // XJ, PHZD and IMAGE. Nine titles and five names give 9 lists of 5 maps, 45 maps in all.
        // Every array must hold at least childNames.length entries; imageIds has five, so a sixth
        // name would throw ArrayIndexOutOfBoundsException.
        List childList = new ArrayList();
        
        for (int i = 0; i < groups.length; i++) {
            List childs = new ArrayList();
            for (int j = 0; j < childNames.length; j++) {
                Map childrenHashMap = new HashMap();
                childs.add(childrenHashMap);
                
                childrenHashMap.put("MC", tabNames[j]);
                childrenHashMap.put("XJ", tabValues[j]);
                childrenHashMap.put("PHZD", tabExtras[j]);
                childrenHashMap.put("IMAGE", imageIds[j]);
            }
            childList.add(childs);
        }
        return childList;
    }
	
	private class ChildClickListener2 implements OnChildClickListener 
	{

		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) 
		{
			// Returning false reports the child click as not handled.
			return false;
		}
		
	}
	/**
	 * 设置列表头被单击的监听事件
	 *
	 */
    private class GroupClickListener2 implements OnGroupClickListener {
		/**
		 * Returns false in every case, so after this runs the list still performs its own expand
		 * or collapse of the clicked group.
		 */
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			switch (groupPosition) {
				case 0:
					// A first name other than "--" means loadTab has filled this ranking at least
					// once, so the stored arrays are redisplayed without a fetch; a response with
					// zero rows leaves "--", and the next click fetches again.
					if (!tab1Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
						children = buildChildList( groupTitles, tab1Names,tab1Names,tab1Values,tab1Extras);
						// The index passed to setData is the group position, the same index
						// loadTab passes for this ranking.
						adapter.setData(CYBActivity.this, groups, children,0,sortKeys);	
				        adapter.notifyDataSetChanged();
					}
					else {
						// Group 0 calls requestRanking directly instead of starting a tabTask
						// thread; callback1 then fills tab 1.
						showLoading(CYBActivity.this);
						requestRanking();
					}
					break;
				case 1:
					if (!tab2Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
				        children = buildChildList( groupTitles, tab2Names,tab2Names,tab2Values,tab2Extras);
				        adapter.setData(CYBActivity.this, groups, children,1,sortKeys);
				        adapter.notifyDataSetChanged();
					}
					else {
						showLoading(CYBActivity.this);
						// A new Thread is made on each such click while the tabTask2 Runnable is
						// shared by all of them.
						tabThread1 = new Thread(tabTask2);
						tabThread1.start();
					}
					break;
				case 2:
					if (!tab3Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
				        children = buildChildList( groupTitles, tab3Names,tab3Names,tab3Values,tab3Extras);
				        adapter.setData(CYBActivity.this, groups, children,2,sortKeys);
				        adapter.notifyDataSetChanged();
					}
					else {
						showLoading(CYBActivity.this);
						tabThread2 = new Thread(tabTask3);
						tabThread2.start();
					}
					break;
				case 3:
					if (!tab4Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
				        children = buildChildList( groupTitles, tab4Names,tab4Names,tab4Values,tab4Extras);
				        adapter.setData(CYBActivity.this, groups, children,3,sortKeys);
				        adapter.notifyDataSetChanged();
					}
					else {
						showLoading(CYBActivity.this);
						tabThread3 = new Thread(tabTask4);
						tabThread3.start();
					}
					break;
				case 4:
					if (!tab5Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
				        children = buildChildList( groupTitles, tab5Names,tab5Names,tab5Values,tab5Extras);
				        adapter.setData(CYBActivity.this, groups, children,4,sortKeys);
				        adapter.notifyDataSetChanged();
					}
					else {
						showLoading(CYBActivity.this);
						tabThread4 = new Thread(tabTask5);
						tabThread4.start();
					}
					break;
				case 5:
					if (!tab6Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
				        children = buildChildList( groupTitles, tab6Names,tab6Names,tab6Values,tab6Extras);
				        adapter.setData(CYBActivity.this, groups, children,5,sortKeys);
				        adapter.notifyDataSetChanged();
					}
					else {
						showLoading(CYBActivity.this);
						tabThread5 = new Thread(tabTask6);
						tabThread5.start();
					}
					break;
				case 6:
					if (!tab7Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
				        children = buildChildList( groupTitles, tab7Names,tab7Names,tab7Values,tab7Extras);
				        adapter.setData(CYBActivity.this, groups, children,6,sortKeys);
				        adapter.notifyDataSetChanged();
					}
					else {
						showLoading(CYBActivity.this);
						tabThread6 = new Thread(tabTask7);
						tabThread6.start();
					}
					break;
				case 7:
					if (!tab8Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
				        children = buildChildList( groupTitles, tab8Names,tab8Names,tab8Values,tab8Extras);
				        adapter.setData(CYBActivity.this, groups, children,7,sortKeys);
				        adapter.notifyDataSetChanged();
					}
					else {
						showLoading(CYBActivity.this);
						tabThread7 = new Thread(tabTask8);
						tabThread7.start();
					}
					break;
				case 8:
					if (!tab9Names[0].equals("--")) {
						groups = buildNameList(groupTitles);
				        children = buildChildList( groupTitles, tab9Names,tab9Names,tab9Values,tab9Extras);
				        adapter.setData(CYBActivity.this, groups, children,8,sortKeys);
				        adapter.notifyDataSetChanged();
					}
					else {
						showLoading(CYBActivity.this);
						tabThread8 = new Thread(tabTask9);
						tabThread8.start();
					}
					break;
			default:
				break;
			}
			return false;
		}
     }
    /**
     * 启动指定列表的请求线程，并用现有数据刷新该列表
     */
    void startTabTask(int index) {
    	// Starts the fetch thread for index 0 to 8 and at once calls loadTab(index + 1) with
    	// whatever response is stored now; startTabTask(3) starts tabTask4 and redraws tab 4 from
    	// dataTab4, or its placeholders, before any new response arrives. Any other index does
    	// nothing.
    	if (index == 0) {
    		tabThread0 = new Thread(tabTask1);
    		tabThread0.start();
    		loadTab(index + 1);
    	}
    	else if (index == 1) {
    		tabThread1 = new Thread(tabTask2);
    		tabThread1.start();
    		loadTab(index + 1);
    	}
    	else if (index == 2) {
    		tabThread2 = new Thread(tabTask3);
    		tabThread2.start();
    		loadTab(index + 1);
    	}
    	else if (index == 3) {
    		tabThread3 = new Thread(tabTask4);
    		tabThread3.start();
    		loadTab(index + 1);
    	}
    	else if (index == 4) {
    		tabThread4 = new Thread(tabTask5);
    		tabThread4.start();
    		loadTab(index + 1);
    	}
    	else if (index == 5) {
    		tabThread5 = new Thread(tabTask6);
    		tabThread5.start();
    		loadTab(index + 1);
    	}
    	else if (index == 6) {
    		tabThread6 = new Thread(tabTask7);
    		tabThread6.start();
    		loadTab(index + 1);
    	}
    	else if (index == 7) {
    		tabThread7 = new Thread(tabTask8);
    		tabThread7.start();
    		loadTab(index + 1);
    	}
    	else if (index == 8) {
    		tabThread8 = new Thread(tabTask9);
    		tabThread8.start();
    		loadTab(index + 1);
    	}
    }
    /**
     * 请求排行榜
     */
    final void requestRanking() {
    	// All nine requests share the first two arguments, the fifth and the "hq_zhpm" string;
    	// they differ in the third and fourth arguments and in the callback, which decides which
    	// dataTabN receives the response.
    	RankRequest.send(7, 128, 8, (short) 1, (short) 5, callback1, "hq_zhpm");
    }
    /**
     * 请求跌幅排行榜
     */
    void requestFallRanking() {
    	// Same third argument as requestRanking; only the fourth argument, 0 instead of 1, and the
    	// callback differ.
    	RankRequest.send(7, 128, 8, (short) 0, (short) 5, callback2, "hq_zhpm");
    }
    /**
     * 请求振幅排行榜
     */
    void requestAmplitudeRanking() {
    	RankRequest.send(7, 128, 9, (short) 1, (short) 5, callback3, "hq_zhpm");
    }
    /**
     * 请求5分钟涨速排行榜
     */
    void requestRiseSpeedRanking() {
    	RankRequest.send(7, 128, 14, (short) 1, (short) 5, callback4, "hq_zhpm");
    }
    /**
     * 请求5分钟跌速排行榜
     */
    void requestFallSpeedRanking() {
    	// Differs from requestRiseSpeedRanking only in the fourth argument and the callback.
    	RankRequest.send(7, 128, 14, (short) 0, (short) 5, callback5, "hq_zhpm");
    }
    /**
     * 请求量比排行榜
     */
    void requestVolumeRatioRanking() {
    	RankRequest.send(7, 128, 13, (short) 1, (short) 5, callback6, "hq_zhpm");
    }
    /**
     * 请求委比前排行榜
     */
    void requestOrderRatioTopRanking() {
    	RankRequest.send(7, 128, 12, (short) 1, (short) 5, callback7, "hq_zhpm");
    }
    /**
     * 请求委比后排行榜
     */
    void requestOrderRatioBottomRanking() {
    	// Differs from requestOrderRatioTopRanking only in the fourth argument and the callback.
    	RankRequest.send(7, 128, 12, (short) 0, (short) 5, callback8, "hq_zhpm");
    }
    /**
     * 请求总金额排行榜
     */
    void requestAmountRanking() {
    	RankRequest.send(7, 128, 7, (short) 1, (short) 5, callback9, "hq_zhpm");
    }
    /**
     * Built during field initialization with this activity as both constructor arguments; the one
     * instance is reused for every tab 1 request.
     */
    private RankRequestHandler1 callback1 = new RankRequestHandler1(this,this);
    /**
     * 股票排行榜回调方法
     *
     */
    private class RankRequestHandler1 extends PmCallBackAdapter {
		public RankRequestHandler1(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		public void processData(RankResponse data) 
		{
			// The base class handles the response first; only then is it stored and loadTab(1)
			// rebuilds the list, replacing earlier tab 1 values.
			super.processData(data);
	        dataTab1 = data;
	        loadTab(1);
		}
    }
	/**
	 * 排行榜回调
	 */
    RankRequestHandler2 callback2 = new RankRequestHandler2(this,this);
    private class RankRequestHandler2 extends PmCallBackAdapter {
		public RankRequestHandler2(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		public void processData(RankResponse data) {
			super.processData(data);
	        dataTab2 = data;
	        loadTab(2);
        }
    }
	/**
	 * 排行榜回调
	 */
    RankRequestHandler3 callback3 = new RankRequestHandler3(this,this);
    private class RankRequestHandler3 extends PmCallBackAdapter {
		public RankRequestHandler3(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		/**
		 * Same flow as the first callback, storing into dataTab3; loadTab(3) redraws group index
		 * 2.
		 */
		public void processData(RankResponse data) {
			super.processData(data);
	        dataTab3 = data;
	        loadTab(3);
        }
    }
	/**
	 * 排行榜回调
	 */
    RankRequestHandler4 callback4 = new RankRequestHandler4(this,this);
    private class RankRequestHandler4 extends PmCallBackAdapter {
		public RankRequestHandler4(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		public void processData(RankResponse data) {
			super.processData(data);
	        dataTab4 = data;
	        loadTab(4);
        }
    }
	/**
	 * 排行榜回调
	 */
    RankRequestHandler5 callback5 = new RankRequestHandler5(this,this);
    private class RankRequestHandler5 extends PmCallBackAdapter {
		public RankRequestHandler5(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		public void processData(RankResponse data) {
			super.processData(data);
	        dataTab5 = data;
	        loadTab(5);
        }
    }
	/**
	 * 排行榜回调
	 */
    RankRequestHandler6 callback6 = new RankRequestHandler6(this,this);
    private class RankRequestHandler6 extends PmCallBackAdapter {
		public RankRequestHandler6(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		public void processData(RankResponse data) {
			super.processData(data);
	        dataTab6 = data;
	        loadTab(6);
        }
    }
	/**
	 * 排行榜回调
	 */
    RankRequestHandler7 callback7 = new RankRequestHandler7(this,this);
    private class RankRequestHandler7 extends PmCallBackAdapter {
		public RankRequestHandler7(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		public void processData(RankResponse data) {
			super.processData(data);
	        dataTab7 = data;
	        loadTab(7);
        }
    }
	/**
	 * 排行榜回调
	 */
    RankRequestHandler8 callback8 = new RankRequestHandler8(this,this);
    private class RankRequestHandler8 extends PmCallBackAdapter {
		public RankRequestHandler8(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		public void processData(RankResponse data) {
			super.processData(data);
	        dataTab8 = data;
	        loadTab(8);
        }
    }
	/**
	 * 排行榜回调
	 */
    RankRequestHandler9 callback9 = new RankRequestHandler9(this,this);
    private class RankRequestHandler9 extends PmCallBackAdapter {
		public RankRequestHandler9(Activity activity,ZHPMBaseActivity ac) {
			super(activity,ac);
		}
		
		public void processData(RankResponse data) {
			super.processData(data);
	        dataTab9 = data;
	        loadTab(9);
        }
    }
	/**
	 * 设置列表项被单击的监听事件
	 */
    OnChildClickListener childClickListener = new ChildClickListener2();
	private class GroupExpandListener2 implements OnGroupExpandListener {

		@Override
		public void onGroupExpand(int groupPosition) {
			// Collapses every group except the one just opened, keeping at most one expanded; with
			// nine groups each expand makes eight collapseGroup calls.
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				if (groupPosition != i) {
					expandableListView.collapseGroup(i);
				}
			}
		}
		
	}
	//加载数据
	void loadTab(int selectTab) {
		// selectTab counts from 1 while setData takes the 0-based group index, so loadTab(4)
		// passes 3. Values outside 1 to 9 do nothing.
		if (selectTab == 1) {
	        if (dataTab1 != null) {
	        	try {
	        		// Rows 0 to count-1 are overwritten and the rest keep their text: with count
	        		// 3, slots 3 and 4 stay "--" or keep the previous response's rows. With count
	        		// above five the write to slot 5 throws, the empty catch swallows it, slots 0
	        		// to 4 keep what was written, and the list is still rebuilt.
	        		short num =	 dataTab1.count;
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    for (int i = 0; i < num; i++) {
	        	    	tab1Names[i] = dataTab1.stockNames[i];
	        	    	tab1Values[i] = xj.set(dataTab1.latestPrices[i]).toString();
	        	    	tab1Extras[i] = zdf.set(dataTab1.changeRates[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
		  // For tab 1 the rebuild sits inside the null check, so without a response nothing is
		  // redrawn; tabs 2 to 9 rebuild even when their response is null.
		  groups = buildNameList(groupTitles);
	      children = buildChildList( groupTitles, tab1Names,tab1Names,tab1Values,tab1Extras);
		  adapter.setData(this, groups, children,0,sortKeys);
		  adapter.notifyDataSetChanged();
	        }
		}
        else if (selectTab == 2) {
	        if (dataTab2 != null) {
	        	try {
	        		short num =	 dataTab2.count;
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    for (int i = 0; i < num; i++) {
	        	    	tab2Names[i] = dataTab2.stockNames[i];
	        	    	tab2Values[i] = xj.set(dataTab2.latestPrices[i]).toString();
	        	    	tab2Extras[i] = zdf.set(dataTab2.changeRates[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
	        }
		  // Runs whether or not dataTab2 is set, redisplaying placeholders or earlier values.
		  groups = buildNameList(groupTitles);
	      children = buildChildList( groupTitles, tab2Names,tab2Names,tab2Values,tab2Extras);
		  adapter.setData(this, groups, children,1,sortKeys);
		  adapter.notifyDataSetChanged();	
		}
        else if (selectTab == 3) { 
        	if (dataTab3 != null) {
	        	try {
	        		short num =	 dataTab3.count;
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    for (int i = 0; i < num; i++) {
	        	    	tab3Names[i] = dataTab3.stockNames[i];
	        	    	tab3Values[i] = xj.set(dataTab3.latestPrices[i]).toString();
	        	    	// Tab 3 fills its third column from amplitudes instead of change rates.
	        	    	tab3Extras[i] = zdf.set(dataTab3.amplitudes[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
	        }
		  groups = buildNameList(groupTitles);
	      children = buildChildList( groupTitles, tab3Names,tab3Names,tab3Values,tab3Extras);
		  adapter.setData(this, groups, children,2,sortKeys);
		  adapter.notifyDataSetChanged();
		}
        else if (selectTab == 4) {
	        if (dataTab4 != null) {    			
	        	try {
	        	    short num1 =	 dataTab4.count;
	        		DecimalValue mc = new DecimalValue();
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    // Tabs 4 and 5 also set sortKeys[i] from comparing the latest price with the
	        	    // previous close, plus one. sortKeys is a single array, starting as all 1,
	        	    // passed to setData for every group, so these values also reach any group
	        	    // redrawn later.
	        	    for (int i = 0; i < num1; i++) {
	        	    	tab4Names[i] = dataTab4.stockNames[i];
	        	    	tab4Values[i] = xj.set(dataTab4.latestPrices[i]).toString();
	        	    	// mc is set only for the comparison below; the string from toString is not
	        	    	// kept.
	        	    	mc.set(dataTab4.prevClosePrices[i]).toString();
	        	    	// 现价与收盘价比较得出涨跌指示
	        	    	sortKeys[i] = DecimalValue.compare(xj, mc) + 1;
	        	    	// The third column here comes from riseSpeeds.
	        	    	tab4Extras[i] = zdf.set(dataTab4.riseSpeeds[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
	        }
        	groups = buildNameList(groupTitles);
        	children = buildChildList( groupTitles,tab4Names,tab4Names,tab4Values,tab4Extras);
        	adapter.setData(this, groups, children,3,sortKeys);
        	adapter.notifyDataSetChanged();	
		}
        else if (selectTab == 5) {
	        if (dataTab5 != null) {    			
	        	try {
	        	    short num1 =	 dataTab5.count;
	        		DecimalValue mc = new DecimalValue();
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    for (int i = 0; i < num1; i++) {
	        	    	tab5Names[i] = dataTab5.stockNames[i];
	        	    	tab5Values[i] = xj.set(dataTab5.latestPrices[i]).toString();
	        	    	// Same scheme as tab 4; whichever of tabs 4 and 5 loads last decides
	        	    	// sortKeys for the rows it covers.
	        	    	mc.set(dataTab5.prevClosePrices[i]).toString();
	        	    	// 现价与收盘价比较得出涨跌指示
	        	    	sortKeys[i] = DecimalValue.compare(xj, mc) + 1;
	        	    	// Tab 5 also reads riseSpeeds; its rows differ from tab 4 only through the
	        	    	// request's fourth argument.
	        	    	tab5Extras[i] = zdf.set(dataTab5.riseSpeeds[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
	        }
        	groups = buildNameList(groupTitles);
        	children = buildChildList( groupTitles,tab5Names,tab5Names,tab5Values,tab5Extras);
        	adapter.setData(this, groups, children,4,sortKeys);
        	adapter.notifyDataSetChanged();
		}
        else if (selectTab == 6) {
            if (dataTab6 != null) {    			
	        	try {
	        		short num =	 dataTab6.count;
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    for (int i = 0; i < num; i++) {
	        	    	tab6Names[i] = dataTab6.stockNames[i];
	        	    	tab6Values[i] = xj.set(dataTab6.latestPrices[i]).toString();
	        	    	// Tab 6 fills its third column from volumeRatios.
	        	    	tab6Extras[i] = zdf.set(dataTab6.volumeRatios[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
	        }
      	  groups = buildNameList(groupTitles);
          children = buildChildList( groupTitles,tab6Names,tab6Names,tab6Values,tab6Extras);
      	  adapter.setData(this, groups, children,5,sortKeys);
      	  adapter.notifyDataSetChanged();			
		}
        else if (selectTab == 7) {
            if (dataTab7 != null) {    			
	        	try {
	        		short num =	 dataTab7.count;
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    for (int i = 0; i < num; i++) {
	        	    	tab7Names[i] = dataTab7.stockNames[i];
	        	    	tab7Values[i] = xj.set(dataTab7.latestPrices[i]).toString();
	        	    	// Tabs 7 and 8 both read orderRatios; their requests differ only in the
	        	    	// fourth argument.
	        	    	tab7Extras[i] = zdf.set(dataTab7.orderRatios[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
	        }
      	  groups = buildNameList(groupTitles);
          children = buildChildList( groupTitles,tab7Names,tab7Names,tab7Values,tab7Extras);
      	  adapter.setData(this, groups, children,6,sortKeys);
      	  adapter.notifyDataSetChanged();			
		}
        else if (selectTab == 8) {
            if (dataTab8 != null) {    			
	        	try {
	        		short num =	 dataTab8.count;
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    for (int i = 0; i < num; i++) {
	        	    	tab8Names[i] = dataTab8.stockNames[i];
	        	    	tab8Values[i] = xj.set(dataTab8.latestPrices[i]).toString();
	        	    	tab8Extras[i] = zdf.set(dataTab8.orderRatios[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
	        }
      	  groups = buildNameList(groupTitles);
          children = buildChildList( groupTitles,tab8Names,tab8Names,tab8Values,tab8Extras);
      	  adapter.setData(this, groups, children,7,sortKeys);
      	  adapter.notifyDataSetChanged();			
		}
      else if (selectTab == 9) {
	        if (dataTab9 != null) {
	        	try {
	        		short num =	 dataTab9.count;
	        	    DecimalValue xj = new DecimalValue();
	        	    DecimalValue zdf = new DecimalValue();
	        	    for (int i = 0; i < num; i++) {
	        	    	tab9Names[i] = dataTab9.stockNames[i];
	        	    	tab9Values[i] = xj.set(dataTab9.latestPrices[i]).toString();
	        	    	// Tab 9 fills its third column from totalAmounts.
	        	    	tab9Extras[i] = zdf.set(dataTab9.totalAmounts[i]).toString();
	        		}
	        	} catch (Exception e) {
	        		
	        	}
	        }
		  groups = buildNameList(groupTitles);
	      children = buildChildList( groupTitles, tab9Names,tab9Names,tab9Values,tab9Extras);
		  adapter.setData(this, groups, children,8,sortKeys);
		  adapter.notifyDataSetChanged();		
		}
	}
	
	/**
	 * Built once at field initialization and reused by every fetch thread; tabTaskN pairs with
	 * tabThread(N-1) and group index N-1.
	 */
	Runnable tabTask1 = new TabLoadTask1(this);
	Runnable tabTask2 = new TabLoadTask2(this);
	Runnable tabTask3 = new TabLoadTask3(this);
	Runnable tabTask4 = new TabLoadTask4(this);
	Runnable tabTask5 = new TabLoadTask5(this);
	Runnable tabTask6 = new TabLoadTask6(this);
	Runnable tabTask7 = new TabLoadTask7(this);
	Runnable tabTask8 = new TabLoadTask8(this);
	Runnable tabTask9 = new TabLoadTask9(this);
	
	@Override
	protected void onPause() {
		// needRefresh is raised on every pause so that the next onResume fetches again.
		needRefresh = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Only ranking 1 is fetched again on resume; other groups keep their last data until
		// clicked. This relies on expandableListView having been assigned in initViews.
		if(needRefresh)
		{
			showLoading((Context) this);
	    	requestRanking();
			needRefresh = false;
		}
		// The expand listener is installed by now, so expanding group 0 collapses any other open
		// group.
		expandableListView.expandGroup(0);
		super.onResume();
	}
}
