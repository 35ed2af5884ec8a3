/*
 * Static column tables for quote lists, handed out as fresh copies so callers can edit them
 * without changing the shared arrays. Ranking lists are variants of the normal table: featured
 * moves one column forward in titles, ids and sort fields alike, while the speed list overwrites
 * the third column instead. Titles and sort arrays stay the same length, and the id array is
 * always one longer.
 */
package kds.fennovik.android.phone.util;

/**
 * 行情列表的列配置。xxx_id 是数据列依次取的字段号（见 HQViewControl.hqData：0 市场、2 代码、3 名称、
 * 4 昨收、5 最新、… 17 涨跌幅），前两列名称、代码合为表头的第一列，故 id 比标题多一个；
 * xxx_titles 是表头；SortIndex 是每个表头列的排序字段（-1 不可排序）。
 */
public class hqQueryFiledsConfings {

	static final String[] NORMAL_TITLES = { "名称代码", "最新", "涨跌幅", "涨跌", "总量", "金额", "换手率", "量比", "振幅", "昨收", "今开", "最高", "最低", "市盈率" };
	/**
	 * Fifteen ids for fourteen titles: ids 3 and 2 together feed the first title column, so title
	 * k maps to id k + 1.
	 */
	static final int[] NORMAL_IDS = { 3, 2, 5, 17, 16, 19, 11, 24, 21, 18, 4, 6, 7, 8, 25 };
	static final int[] NORMAL_SORT = { 0, 5, 8, 16, -1, -1, 10, 13, 9, -1, -1, -1, -1, -1 };

	/** 股转发行(807)、要约(808)的排序字段 */
	public static int[] hqgzFxSortIndex = { 0, -1, -1, -1, -1, -1 };
	public static int[] hqgzYySortIndex = { 0, -1, -1, -1, -1 };

	/** 把字段 field 所在的列移到第三列（紧跟最新价），用于振幅榜、换手榜等 */
	static int[] featured(int[] src, int from, int to) {
		// Works on a clone and needs to <= from: slots to..from-1 shift right by one, and the
		// value at from lands at to. Example: featured(NORMAL_IDS, 9, 3) moves id 18 forward,
		// giving {3, 2, 5, 18, 17, 16, ...}.
		int[] a = src.clone();
		int v = a[from];
		// System.arraycopy copies as if through a temporary buffer, so the overlapping shift
		// within one array does not overwrite values it still has to move.
		System.arraycopy(a, to, a, to + 1, from - to);
		a[to] = v;
		return a;
	}

	static String[] featured(String[] src, int from, int to) {
		String[] a = src.clone();
		String v = a[from];
		System.arraycopy(a, to, a, to + 1, from - to);
		a[to] = v;
		return a;
	}

	public static String[] init_hqzs_normal_titles() { return NORMAL_TITLES.clone(); }
	public static int[] init_hqzs_normal_id() { return NORMAL_IDS.clone(); }
	public static int[] getHqZDFSortIndex() { return NORMAL_SORT.clone(); }
	public static int[] getHQNormalSortIndex() { return NORMAL_SORT.clone(); }

	// 振幅榜
	public static String[] init_hqzs_zfb_titles() { return featured(NORMAL_TITLES, 8, 2); }
	/**
	 * The id index is one above the title index because of the extra leading id, hence 9 and 3
	 * here against 8 and 2 for the titles and sort fields.
	 */
	public static int[] init_hqzs_zfb_id() { return featured(NORMAL_IDS, 9, 3); }
	public static int[] getHqZFSortIndex() { return featured(NORMAL_SORT, 8, 2); }
	// 换手率榜
	public static String[] init_hqzs_hsl_titles() { return featured(NORMAL_TITLES, 6, 2); }
	public static int[] init_hqzs_hsl_id() { return featured(NORMAL_IDS, 7, 3); }
	public static int[] getHqHSLSortIndex() { return featured(NORMAL_SORT, 6, 2); }
	// 量比榜
	public static String[] init_hqzs_lbb_titles() { return featured(NORMAL_TITLES, 7, 2); }
	public static int[] init_hqzs_lbb_id() { return featured(NORMAL_IDS, 8, 3); }
	public static int[] getHqLBSortIndex() { return featured(NORMAL_SORT, 7, 2); }
	// 涨速榜：第三列为 5 分钟涨幅
	public static String[] init_hqzs_zsb_titles() {
		String[] t = NORMAL_TITLES.clone();
		t[2] = "涨速";
		return t;
	}
	public static int[] init_hqzs_zsb_id() {
		int[] a = NORMAL_IDS.clone();
		// This overwrites rather than inserts, so in the speed list the change-percent column is
		// replaced and the length stays at fifteen.
		a[3] = 22;
		return a;
	}
	public static int[] getHqZSSortIndex() {
		int[] a = NORMAL_SORT.clone();
		a[2] = 14;
		return a;
	}

	// 外汇
	public static String[] init_hqzs_wh_titles() { return new String[] { "名称代码", "最新", "涨跌幅", "涨跌", "昨收", "最高", "最低" }; }
	/**
	 * Eight ids for seven titles, keeping the rule of one extra id.
	 */
	public static int[] init_hqzs_wh_id() { return new int[] { 3, 2, 5, 17, 16, 4, 7, 8 }; }
	public static int[] getHqWHSortIndex() { return new int[] { 0, 5, 8, 16, -1, -1, -1 }; }

	// 港股、分类、B转H、三板指数、个股期权：与常规列相同
	public static String[] init_hqzs_gg_titles() { return NORMAL_TITLES.clone(); }
	public static int[] init_hqzs_gg_id() { return NORMAL_IDS.clone(); }
	public static int[] getHqGGSortIndex() { return NORMAL_SORT.clone(); }
	public static String[] init_ggfl_normal_titles() { return NORMAL_TITLES.clone(); }
	public static String[] init_bhstock_normal_titles() { return NORMAL_TITLES.clone(); }
	public static int[] init_hq_b2h_id() { return NORMAL_IDS.clone(); }
	public static String[] init_gz_sbzs_titles() { return NORMAL_TITLES.clone(); }
	public static int[] init_gz_sbzs_id() { return NORMAL_IDS.clone(); }
	public static int[] getHqSBZSZDFSortIndex() { return NORMAL_SORT.clone(); }
	public static int[] init_hq_GGQQ_id() { return NORMAL_IDS.clone(); }
	public static int[] init_hq_GGQQT_id() { return NORMAL_IDS.clone(); }
	public static int[] getHQGGQQSortIndex() { return NORMAL_SORT.clone(); }
	public static int[] getHQGGQQTSortIndex() { return NORMAL_SORT.clone(); }
	public static int[] init_hqzs_all_id() { return NORMAL_IDS.clone(); }
	/** 沪深首页各榜（HQViewControl.hqDataForFirst）：HqHuShenViewLoader 的第 12–15 列为换手率、涨速、振幅、量比 */
	public static int[] init_hqzs_first_id() { return new int[] { 3, 2, 5, 17, 16, 19, 11, 24, 21, 18, 4, 6, 24, 22, 18, 21 }; }

	// 股指期货：最新价取期货价格(9)，含持仓量、成交数
	public static String[] init_hqzs_gzqh_titles() { return new String[] { "名称代码", "最新", "涨跌幅", "涨跌", "持仓量", "成交数", "昨收", "最高", "最低" }; }
	public static int[] getHqGZQHSortIndex() { return new int[] { 0, 5, 8, 16, -1, -1, -1, -1, -1 }; }

	// 股转发行、要约
	public static String[] init_hqgz_fx_titles() { return new String[] { "名称代码", "发行价格", "发行方式", "申购日期", "申购数量", "总股本" }; }
	/**
	 * Seven ids for six titles; hqgzFxSortIndex likewise has one entry per title, with only the
	 * first column sortable.
	 */
	public static int[] init_hqgz_fx_id() { return new int[] { 3, 2, 42, 50, 48, 49, 44 }; }
	public static String[] init_hqgz_yy_titles() { return new String[] { "名称代码", "要约价格", "要约期间", "挂牌日期", "总股本" }; }
	public static int[] init_hqgz_yy_id() { return new int[] { 3, 2, 42, 48, 47, 44 }; }

	// 首页/自选中的指数与期货小表（后两列为市场、类型）
	public static int[] init_zx_hqzs_id() { return new int[] { 3, 2, 5, 17, 16 }; }
	public static int[] init_dapan_id() { return new int[] { 3, 2, 5, 17, 16, 11 }; }
	public static String[] init_qhhq_titles() { return new String[] { "名称代码", "最新", "涨跌幅", "涨跌" }; }
	public static int[] init_zx_qhhq_id() { return new int[] { 3, 2, 9, 17, 16 }; }
}
