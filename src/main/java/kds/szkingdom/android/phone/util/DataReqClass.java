/*
 * Fetches candlestick data for every stock in a received quote list, one stock every two seconds,
 * and logs what comes back. A quote-list response reaching NetListener fills hqData and colors and
 * posts message 0. mHandler then takes one row per message, sends a candlestick request built by
 * reqKLineData, and re-posts itself with a delay until position passes the last row. Each
 * candlestick response goes to the same listener type, which logs its rows and bumps the success
 * counter. mActivity must be assigned before any request, because every NetListener is built with
 * it.
 */
package kds.szkingdom.android.phone.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.cache.CacheUtils;
import com.fennovik.android.phone.cache.KlineCacheUtil;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ProtocolUtils;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import kds.fennovik.android.phone.util.HQViewControl;

public class DataReqClass {

    /**
     * Handed to every NetListener this class creates.
     */
    public Activity mActivity;

    public DataReqClass() {
    }

    public int dataLen = 18;
    public int showDataLen = 18;
    /**
     * Rows of dataLen strings; the handler reads column 1 as the stock code, column 16 as the
     * market id and column 17 as the type. It starts with zero rows, so a message that arrives
     * first just resets position.
     */
    public String hqData[][] = new String[0][dataLen]; // 行情数据
    public int colors[][] = new int[0][showDataLen];
    public int pageCount = 500; // 每页数据的数量
    /**
     * Index of the next hqData row to request; reset to 0 once it reaches the row count.
     */
    public int position = 0;
    public int wMarketId;
    public int wType;
    public int beginIndex = 0;


    /**
     * Self-rescheduling loop: each what==0 message requests one row and queues the next message
     * 2000 ms later. With 3 rows, requests go out at 0 s, 2 s and 4 s, and the message at 6 s
     * finds position == 3, resets it to 0 and stops.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if(position >= hqData.length){
                    position = 0;
                    return;
                }
                Log.d("tag", "DataReqClass-1 股票代码：" + hqData[position][1] + ",市场ID：" + hqData[position][16] + ",股票类型：" + hqData[position][17] + ",请求K线数据计数 = " + (position + 1));

                int mType = MarketIdUtil.getMarketId(hqData[position][16]);
                int sType = MarketIdUtil.getMarketId(hqData[position][17]);
                // 逐条请求K线数据，每隔2秒一次
                reqKLineData(hqData[position][1], (short) mType, (short) sType,
                        (short) 513);
                position++;
                sendEmptyMessageDelayed(0, 2000);
            }
        }
    };


    /**
     * 请求成功K线的股票只数
     */
    public int dsahdsahd = 0;



    /**
     * 股票K线
     */
    private void reqKLineData(String stockCode, int wMarketId, int wType, short kIndex) {
        // The main type is derived from the market id and type pair and is also handed to the
        // listener.
        int mainType = ProtocolUtils.getTypeAsMarketIdWType(wMarketId, wType);
        /**有缓存时取服务器日期*/
        int dwDate = 0;
        /**缓存中K线的最后数据的时间*/
        int dwTime = 0;
        // Only cache categories 0 and 1 look up the last cached time; a non-zero time also
        // attaches the server date. With no cached data, or any other category, both dwDate and
        // dwTime stay 0.
        int type = KlineCacheUtil.getInstance().getKlineType(kIndex);
        switch (type) {
            case 0:
                dwTime = KlineCacheUtil.getInstance().selLastDwtime(stockCode,
                        wMarketId, kIndex);
                if (dwTime != 0) {
                    dwDate = CacheUtils.getServerDate();
                }
                break;
            case 1:
                dwTime = KlineCacheUtil.getInstance().selLastDwtime(stockCode,
                        wMarketId, kIndex);
                if (dwTime != 0) {
                    dwDate = CacheUtils.getServerDate();
                }
                break;
            default:
                break;
        }

        LogUtil.log("", "------dwdate---"
                + dwDate + "--dwtime---"
                + dwTime);
        HQReq.reqKLine(new NetListener(mActivity, mainType),
                (short) wMarketId, stockCode, mainType,
                kIndex, dwDate, dwTime, false);

    }


    /**
     * Handles both the quote-list response and each candlestick response, telling them apart by
     * protocol class.
     */
    public class NetListener extends UINetReceiveListener {

        public int mainType;

        public NetListener(Activity activity, int type) {
            super(activity);
            this.activity = activity;
            this.mainType = type;
        }


        @Override
        public void onSuccess(NetMsg object, AProtocol aProtocol) {
            if (aProtocol instanceof HQPXProtocol) {
                HQPXProtocol quotationProtocol = (HQPXProtocol) aProtocol;
                Log.d("tag", "DataReqClass-0 股票列表总条数：" + quotationProtocol.resp_wCount);
                // An empty list returns early, leaving the old arrays in place and not starting
                // the loop.
                if (quotationProtocol.resp_wCount == 0) {
                    return;
                }
                // Both arrays are reallocated to the reported row count before HQViewControl fills
                // them.
                hqData = new String[quotationProtocol.resp_wCount][dataLen];
                colors = new int[quotationProtocol.resp_wCount][showDataLen];
                HQViewControl.hqData(quotationProtocol, hqData, colors,
                        706);

                // Starts the loop without resetting position, which is 0 after any loop that ran
                // to the end.
                mHandler.sendEmptyMessage(0);

            } else if (aProtocol instanceof HQKXZHProtocol) {
                HQKXZHProtocol klineProtocol = (HQKXZHProtocol) aProtocol;
                int klineDataSize = 0;
                // Each index reads both the high-price and low-price arrays, so klineDataSize ends
                // up equal to the high-price array length.
                for (int i = 0; i < klineProtocol.resp_nZgcj_s.length; i++) {
                    Log.d("tag", "DataReqClass-2 股票代码：" + klineProtocol.resp_sPszCode + ",最高价：" + new KFloat(klineProtocol.resp_nZgcj_s[i]).toString() + ",最低价：" + new KFloat(klineProtocol.resp_nZdcj_s[i]).toString());
                    klineDataSize++;
                }
                dsahdsahd++;
                Log.d("tag", "DataReqClass-3 股票代码：" + klineProtocol.resp_sPszCode + ",该只股票K线条数：" + klineDataSize + ",请求成功K线的股票只数： " + dsahdsahd);

            }

        }


        /**
         * The error callbacks do nothing, so a failed candlestick request is simply not counted,
         * and the timer-driven loop still moves on to the next row.
         */
        @Override
        public void onNetError(NetMsg object) {

        }

        @Override
        public void onServerError(NetMsg object) {

        }

        @Override
        public void onParseError(NetMsg object) {

        }

        @Override
        public void onConnError(NetMsg object) {

        }

        @Override
        public void onSentTimeout(NetMsg object) {

        }
    }
}
