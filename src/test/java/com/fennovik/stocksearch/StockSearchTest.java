/*
 * Checks that the keyboard stock search, once StockSearchInit has copied its bundled database,
 * finds stocks by code, by initials and by Chinese characters, optionally limited to markets.
 * Every query goes through first(), which waits for the asynchronous listener callback and returns
 * the top hit.
 */
package com.fennovik.stocksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.fennovik.stocksearch.bean.StockBean;
import com.fennovik.stocksearch.db.StockSearchDbDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 键盘精灵：随应用的股票库复制后，按代码、拼音首字母、汉字（含逐字模糊）都能搜到 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockSearchTest {
	private StockSearch search;
	/**
	 * Written by the listener callback and polled by first(); it is reset before each query, so a
	 * result left from an earlier query cannot end the wait early.
	 */
	private StockBean[] found;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		// Clears the DAO's static instance, so each test reopens the database that init has just
		// copied instead of reusing one from an earlier test.
		StockSearchDbDao.instance = null;
		new StockSearchInit(context).init(null);
		search = new StockSearch(context);
	}

	private StockBean first(String keyword, int... markets) throws InterruptedException {
		found = null;
		OnSearchListener listener = new OnSearchListener() {
			public StockBean[] onSearchFuzzyResult(String text, StockBean[] beans) {
				return beans;
			}

			public void onSearchSuccess(String key, StockBean[] beans) {
				found = beans;
			}

			public boolean onShowDellBtn(StockBean bean) {
				return false;
			}

			public boolean isHideAddDelBtn(StockBean bean) {
				return false;
			}
		};
		// With no markets the two-argument search is used; otherwise the markets are passed as
		// varargs, for example 1, 2.
		if (markets.length == 0) {
			search.search(keyword, listener);
		} else {
			search.search(keyword, listener, markets);
		}
		// Polls for up to 2000 rounds of 10 ms, about 20 seconds, and drains the main looper each
		// round in case the result is posted to it. If no callback arrives in time, found stays
		// null and the next line errors.
		for (int i = 0; found == null && i < 2000; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// An empty result array maps to null, which is what the apostrophe query is asserted to
		// give.
		return found.length == 0 ? null : found[0];
	}

	@Test
	public void findsByCodeAndByInitials() throws InterruptedException {
		assertEquals("招商银行", first("600036").stockName);
		assertEquals("贵州茅台", first("GZMT").stockName);
		// Lower-case initials match the same stock as upper-case ones; marketId is compared as a
		// string.
		assertEquals("2", first("gzmt").marketId);
	}

	@Test
	public void chineseWithNoDirectMatchFallsBackToCharacterWildcards() throws InterruptedException {
		assertEquals("招商银行", first("招行").stockName);
	}

	@Test
	public void marketSearchTakesInputAsParameter() throws InterruptedException {
		assertEquals("招商银行", first("招行", 2).stockName);
		assertNull(first("a'b", 1, 2));
	}
}
