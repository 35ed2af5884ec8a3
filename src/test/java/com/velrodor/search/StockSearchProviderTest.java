package com.velrodor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.velrodor.sdk.market.internal.codedb.CodeDatabase;
import com.velrodor.sdk.market.internal.quote.CodeEntity;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.provider.StockSearchProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Local stock search over the market code database: no network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockSearchProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        CodeEntity stock = new CodeEntity();
        stock.setCode = 1;
        stock.marketId = 1;
        stock.market = 1;
        stock.code = stock.normalizedCode = "600000";
        stock.name = stock.normalizedName = "浦发银行";
        stock.pinyin = "pu fa yin hang";
        stock.category = 1;
        CodeDatabase.getInstance(context).saveCodeEntities(Collections.singletonList(stock));
    }

    private SearchResult search(String keyword) {
        UPSearchRequest request = new UPSearchRequest();
        request.query = keyword;
        request.reqType = UPSearchRequest.ReqType.STOCK;
        final SearchResult[] out = {null};
        new StockSearchProvider(context).search(request, (req, result) -> out[0] = result);
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    @Test
    public void findsStockByCodeAndByPinyinInitials() {
        assertEquals("浦发银行", search("600000").stocks.get(0).name);
        assertEquals("浦发银行", search("PFYH").stocks.get(0).name);
        assertNull(search("zzzz"));
    }
}
