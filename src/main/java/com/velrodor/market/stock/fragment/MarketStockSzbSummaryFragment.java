/*
 * Shows six title/value rows for digital-currency instruments, chosen by symbol2 prefix; some
 * values are clickable links. initWithData loads base values from one of four string arrays, then
 * inserts built rows at index 3 and index 4. Later rows shift down, so each array supplies only
 * the remaining rows. Link rows use NoUnderlineUrlSpan, which sends clicks to UrlNavigator and
 * draws no underline. Both refresh methods are empty.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrodor.common.UrlNavigator;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数字货币综合信息界面
 *
 */
public class MarketStockSzbSummaryFragment extends MarketBaseFragment {
    /**
     * Parallel arrays of six views; index i in each belongs to the same row.
     */
    private TextView[] mTvTitles;
    private TextView[] mTvValues;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_szb_summary_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_stock_factor_tab_gs);
    }

    @Override
    public void initView(View view) {
        mTvTitles = new TextView[] {
                view.findViewById(MarketViewIds.up_market_title_1),
                view.findViewById(MarketViewIds.up_market_title_2),
                view.findViewById(MarketViewIds.up_market_title_3),
                view.findViewById(MarketViewIds.up_market_title_4),
                view.findViewById(MarketViewIds.up_market_title_5),
                view.findViewById(MarketViewIds.up_market_title_6),
        };
        mTvValues = new TextView[] {
                view.findViewById(MarketViewIds.up_market_value_1),
                view.findViewById(MarketViewIds.up_market_value_2),
                view.findViewById(MarketViewIds.up_market_value_3),
                view.findViewById(MarketViewIds.up_market_value_4),
                view.findViewById(MarketViewIds.up_market_value_5),
                view.findViewById(MarketViewIds.up_market_value_6),
        };
    }

    @Override
    public void initWithData(View view, @NonNull MarketData marketData) {
        String[] titles = getResources().getStringArray(MarketResourceIds.up_market_stock_summary_szb_titles);
        // The loop is bounded by titles.length, so the titles array must not hold more than six
        // items.
        for (int i = 0 ; i < titles.length ; i++) {
            mTvTitles[i].setText(titles[i]);
        }

        List<CharSequence> values = new ArrayList<>();
        // Prefixes are tested in order and the first match wins. An unmatched symbol returns after
        // the titles are set, leaving the value rows untouched.
        if (marketData.symbol2.startsWith("BTC")) {
            values.addAll(Arrays.asList(getResources().getStringArray(MarketResourceIds.up_market_stock_summary_szb_values_1)));
            // Encoding the document address lets it travel as the single url parameter of the
            // app's pdf scheme. UTF-8 is a charset every Java platform must support, so the empty
            // catch, which would leave the row out, is not expected to run.
            try {
                SpannableString pdf = new SpannableString(getString(MarketStringRes.up_market_stock_summary_bps));
                String url = URLEncoder.encode("https://bitcoin.org/bitcoin.pdf", "utf-8");
                // The span covers characters 0 to 4, so the string resource must be at least four
                // characters long or setSpan throws.
                pdf.setSpan(new NoUnderlineUrlSpan("velrodor://pdf/main?url=" + url), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                values.add(3, pdf);
            } catch (UnsupportedEncodingException e) {
            }
            // The offsets are hand-counted: the first address runs from 0 to 22, index 22 is the
            // newline, and the second link runs from 23 to the end. Editing the text means
            // recounting them.
            SpannableString website = new SpannableString("https://bitcoin.org/en\nhttps://www.bitcoin.com");
            website.setSpan(new NoUnderlineUrlSpan("https://bitcoin.org/en"), 0, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            website.setSpan(new NoUnderlineUrlSpan("https://www.bitcoin.com"), 23, website.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            values.add(4, website);

        } else if (marketData.symbol2.startsWith("ETH")) {
            values.addAll(Arrays.asList(getResources().getStringArray(MarketResourceIds.up_market_stock_summary_szb_values_2)));
            SpannableString pdf = new SpannableString(getString(MarketStringRes.up_market_stock_summary_bps));
            pdf.setSpan(new NoUnderlineUrlSpan("https://github.com/ethereum/wiki/wiki/White-Paper"), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            values.add(3, pdf);
            SpannableString website = new SpannableString("https://www.ethereum.org");
            // Here 24 is the full length of the text, so the whole string is one link.
            website.setSpan(new NoUnderlineUrlSpan("https://www.ethereum.org"), 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            values.add(4, website);

        } else if (marketData.symbol2.startsWith("XRP")) {
            values.addAll(Arrays.asList(getResources().getStringArray(MarketResourceIds.up_market_stock_summary_szb_values_3)));
            try {
                SpannableString pdf = new SpannableString(getString(MarketStringRes.up_market_stock_summary_bps));
                String url = URLEncoder.encode("https://ripple.com/files/ripple_consensus_whitepaper.pdf", "utf-8");
                pdf.setSpan(new NoUnderlineUrlSpan("velrodor://pdf/main?url=" + url), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                values.add(3, pdf);
            } catch (UnsupportedEncodingException e) {
            }
            SpannableString website = new SpannableString("https://ripple.com");
            website.setSpan(new NoUnderlineUrlSpan("https://ripple.com"), 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            values.add(4, website);

        } else if (marketData.symbol2.startsWith("LTC")) {
            values.addAll(Arrays.asList(getResources().getStringArray(MarketResourceIds.up_market_stock_summary_szb_values_4)));
            // With no document link, the placeholder at index 3 keeps the website at index 4 and
            // the later rows in the same positions as in the other branches.
            values.add(3, "--");
            SpannableString website = new SpannableString("https://litecoin.com\nhttps://litecoin.org");
            website.setSpan(new NoUnderlineUrlSpan("https://litecoin.com"), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            website.setSpan(new NoUnderlineUrlSpan("https://litecoin.org"), 21, website.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            values.add(4, website);
        } else {
            return;
        }
        // values must hold at least titles.length items: the base array plus the two inserted
        // rows.
        for (int i = 0 ; i < titles.length ; i++) {
            CharSequence text = values.get(i);
            // Only SpannableString rows get LinkMovementMethod. Without it the spans would not
            // react to taps, and plain rows keep their default touch handling.
            if (text instanceof SpannableString) {
                mTvValues[i].setMovementMethod(LinkMovementMethod.getInstance());
            }
            mTvValues[i].setText(text);
        }
    }

    @Override
    public void startRefreshData(int i) {
    }

    @Override
    public void stopRefreshData() {
    }

    /**
     * URLSpan variant used for every link in the table.
     */
    private static class NoUnderlineUrlSpan extends URLSpan {

        NoUnderlineUrlSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            // Opens the span's URL through UrlNavigator instead of URLSpan's own handling, so
            // links in the app's pdf scheme go through the same call as web addresses.
            UrlNavigator.openUrl(widget.getContext(), getURL());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the link color and underline first, and only then is the underline
            // turned off; reversing the order would bring the underline back.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
