/*
 * Pushes a hand-built intraday answer straight into the card's response listener, then checks the
 * quote texts, the chart's price range and that the chart draws. The main looper is idled so that
 * work posted there has run before the asserts.
 */
package com.evsanor.cardbox.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.FrameLayout;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.model.FenSKlineBean;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.util.KFloat;

import java.util.Collections;

import lib.stock.net.protocol.quote.FenShiProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FenShiKLineCardTest {

    /**
     * Packs a value in hundredths as a KFloat with 2 decimals into the int form the protocol
     * fields hold; for example, price(1005) stands for 10.05.
     */
    static int price(int cents) {
        return new KFloat(cents, 2, 0).float2int();
    }

    @Test
    public void intradayAnswerFillsTheQuoteAndDrawsTheChartAroundTheClose() {
        Application app = RuntimeEnvironment.getApplication();
        OriginalContext.setContext(app);
        FenShiKLineCard card = new FenShiKLineCard(app);
        // Stops the card's own service so that nothing it schedules runs beside the injected
        // answer.
        card.service.shutdownNow();
        FenSKlineBean.StockInfosBean stock = new FenSKlineBean.StockInfosBean();
        stock.setStockCode("600000");
        FenSKlineBean bean = new FenSKlineBean();
        bean.setStockInfos(Collections.singletonList(stock));
        card.setDatas(bean);
        FenShiKLineCard.FenShiKlineHolder holder =
                (FenShiKLineCard.FenShiKlineHolder) card.onCreateViewHolder(new FrameLayout(app), 0);

        // close 10.00, high 10.12, low 9.98: the range is mirrored around the close by the larger gap
        FenShiProtocol answer = new FenShiProtocol();
        answer.resp_nZrsp = price(1000);
        answer.resp_nZjcj = price(1005);
        answer.resp_nZd = price(5);
        answer.resp_nZdf = price(50);
        answer.resp_nZgcj = price(1012);
        answer.resp_nZdcj = price(998);
        answer.resp_nMaxVol = new KFloat(300, 0, 0).float2int();
        answer.resp_wFSDataCount = 3;
        answer.resp_nZjcj_s = new int[] {price(1000), price(1010), price(1005)};
        answer.resp_nCjjj_s = new int[] {price(1000), price(1005), price(1006)};
        answer.resp_nZdf_s = new int[3];
        answer.resp_nCjss_s = new int[] {100, 300, 200};
        answer.resp_nCjje_s = new int[3];
        // Called directly with a null message and a null constructor argument, as if the network
        // had answered.
        card.new OnPanKouResponseListener(null).onSuccess(null, answer);
        shadowOf(Looper.getMainLooper()).idle();

        // The last price is 10.05, the change +0.05 and +0.50% from 50 hundredths; a last price
        // above the 10.00 close shows in yt_color_01.
        assertEquals("10.05", holder.infoTextViews[0].getText().toString());
        assertEquals("+0.05", holder.infoTextViews[1].getText().toString());
        assertEquals("+0.50%", holder.infoTextViews[2].getText().toString());
        assertEquals(app.getColor(R.color.yt_color_01), holder.infoTextViews[0].getCurrentTextColor());
        // The gaps from the 10.00 close are 0.12 up to 10.12 and 0.02 down to 9.98; the larger
        // gap, 0.12, is applied both ways, so the low bound becomes 9.88.
        assertEquals("10.12", card.data.maxPriceF.toString());
        assertEquals("9.88", card.data.minPriceF.toString());

        // assertSame shows that the chart view holds the card's own data object.
        assertSame(card.data, holder.fenshiChartView.data);
        // Laying the view out at 241 by 100 gives it a size; a non-null pathFS after the draw
        // shows that the intraday path was built.
        holder.fenshiChartView.layout(0, 0, 241, 100);
        holder.fenshiChartView.draw(new Canvas(Bitmap.createBitmap(241, 100, Bitmap.Config.ARGB_8888)));
        assertNotNull(holder.fenshiChartView.pathFS);
    }
}
