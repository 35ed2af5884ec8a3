/*
 * Wraps a news-list response holding one empty NewsListInfo in a Response, with null as the second
 * argument. It passes this through NewsResultConverter.toNewsListResultL and checks that the
 * result is a success with exactly one news item.
 */
package com.velrodor.news.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.protocol.News.NewsListRsp;
import com.velrodor.taf.protocol.News.NewsRequestFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsResultConverterTest {

    /** A news list by tags with resultCode 0 and ret 0 is a success and keeps its news. */
    @Test
    public void aListWithRetZeroIsASuccess() {
        NewsListRsp rsp = new NewsListRsp();
        // A single element, so a size of 1 shows the list was carried over and neither dropped nor
        // replaced.
        rsp.vList = new NewsListInfo[]{new NewsListInfo()};
        NewsListResult result = NewsResultConverter.toNewsListResultL(
                Response.of(new NewsRequestFactory.NewsListResult(0, rsp), null));
        assertTrue(result.isSuccess());
        assertEquals(1, result.getNews().size());
    }
}
