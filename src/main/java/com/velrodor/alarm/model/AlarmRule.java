/*
 * Holds one stock's alarm rule: identity and price fields plus per-id thresholds in values and
 * per-id expiry codes in expireTimes. A rule is built from StockData, from a map of HSubAlarmValue
 * entries, or from a Parcel. writeToParcel and the Parcel constructor must keep one shared field
 * order.
 */
package com.velrodor.alarm.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.velrodor.market.api.StockData;
import com.velrodor.taf.protocol.HQSys.HSubAlarmValue;

import java.util.Map;

/**
 * 提醒规则数据
 *
 */
public class AlarmRule implements Parcelable {
    /**
     * Fields marked as written below travel through a Parcel. ruleUid is written too, so it
     * survives a parcel round trip.
     */
    public int market            = 0;                                 // 市场代码
    public String stockCode      = "";                                // 个股代码
    public String stockName      = "";                                // 个股名称
    public String ruleUid        = "";                                     // 规则唯一标识
    public double priceAbove     = 0.0;                                    // 价格上限
    public double priceBelow     = 0.0;                                    // 价格下限
    public double riseRatio      = 0.0;                                    // 涨幅上限
    public int alarmType         = 0;                                      // 预警类型
    public int status;                                                     // 状态
    /**
     * The value 100 also acts as a not-yet-set marker for the Map constructor, which replaces it
     * with an entry's expiry.
     */
    public int expire            = 100;                                    // 过期时间
    public SparseArray<Double> values        = new SparseArray<>();              // 提醒项对应的阈值
    public SparseArray<Integer> expireTimes = new SparseArray<> ();        // 提醒项对应的过期时间

    /**
     * 构造函数。
     *
     * @param data 数据
     */
    public AlarmRule(StockData data) {
        fromMarketData(data);
    }

    /**
     * 从数据转换成Rule。
     *
     * @param data 数据
     */
    public void fromMarketData(StockData data) {
        // Only these nine fields are copied. expire, values and expireTimes keep what they held,
        // and a null data throws NullPointerException.
        market = data.market;
        stockCode = data.stockCode;
        stockName = data.stockName;
        ruleUid = data.ruleUid;
        priceAbove = data.priceAbove;
        priceBelow = data.priceBelow;
        riseRatio = data.riseRatio;
        alarmType = data.alarmType;
        status = data.status;
    }

    public Double getValue(int id) {
        Double result = null;
        if (values != null) {
            // SparseArray.get gives null for an absent id, so null means either that values is
            // null or that this id has no threshold.
            result = values.get(id);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format, and the Parcel constructor reads the same
        // fields in the same order, so adding a field means changing both.
        dest.writeInt(market);
        dest.writeString(stockCode);
        dest.writeString(stockName);
        dest.writeString(ruleUid);
        dest.writeDouble(priceAbove);
        dest.writeDouble(priceBelow);
        dest.writeDouble(riseRatio);
        dest.writeInt(alarmType);
        dest.writeInt(status);
        dest.writeInt(expire);

        // Writes the layout that Parcel.readSparseArray expects: a count, or -1 for null, then
        // each key followed by a writeValue entry.
        if (values == null) {
            dest.writeInt(-1);
        } else {
            int size = values.size();
            dest.writeInt(size);
            for (int i = 0; i < size; ++i) {
                dest.writeInt(values.keyAt(i));
                dest.writeValue(values.valueAt(i));
            }
        }
        
        if(expireTimes == null) {
            dest.writeInt(-1);
        } else {
            int size = expireTimes.size();
            dest.writeInt(size);
            for (int i = 0; i < size; ++i) {
                dest.writeInt(expireTimes.keyAt(i));
                dest.writeValue(expireTimes.valueAt(i));
            }
        }
    }

    public int valueCount() {
        int result = 0;
        if (values != null) {
            result = values.size();
        }
        return result;
    }

    public AlarmRule() {

    }

    /**
     * @param src 来源值
     */
    public AlarmRule(Map<Integer, HSubAlarmValue> src) {
        // A null map leaves an empty rule with every field at its default.
        if (src == null){
            return;
        }
        for (Map.Entry<Integer, HSubAlarmValue> entry : src.entrySet()) {
            Integer key = entry.getKey();
            HSubAlarmValue value = entry.getValue();
            if (value != null) {
                // The rule-level expire takes the eExpire of the first non-null entry in iteration
                // order, or of a later entry if that one was 100. For example, entries 1→2 then
                // 3→5 give expire 2, while each id keeps its own code in expireTimes.
                if (expire == 100)
                    expire = value.eExpire; //设置过期类型
                values.put(key, value.dValue);
                expireTimes.put(key, value.eExpire);                    //单个提醒设置过期类型
            }
        }
    }

    /**
     * @return is empty
     */
    public boolean isEmpty() {
        // Only values counts here; expireTimes and the price fields are ignored.
        return values == null || values.size() == 0;
    }

    /**
     * @param rule changed rule
     */
    public void copyFrom(AlarmRule rule) {
        // values is shared, not copied, so later changes through either rule show in both.
        // expireTimes and the other fields stay as they were.
        values = rule.values;
        expire = rule.expire;
    }

    protected AlarmRule(Parcel in) {
        market = in.readInt();
        stockCode = in.readString();
        stockName = in.readString();
        ruleUid = in.readString();
        priceAbove = in.readDouble();
        priceBelow = in.readDouble();
        riseRatio = in.readDouble();
        alarmType = in.readInt();
        status = in.readInt();
        expire = in.readInt();

        // readSparseArray returns null for a -1 count, so values and expireTimes can come back
        // null.
        values = in.readSparseArray(SparseArray.class.getClassLoader());
        expireTimes = in.readSparseArray(SparseArray.class.getClassLoader());
    }

    public int getExpire(int type){
        int doubleExpire = 0;
        // A result of 0 means the id has no expiry entry.
        Integer ex = expireTimes.get(type);
        if(ex != null){
            doubleExpire = ex;
        }
        return doubleExpire;
    }

    public static final Creator<AlarmRule> CREATOR = new Creator<AlarmRule>() {
        @Override
        public AlarmRule createFromParcel(Parcel in) {
            return new AlarmRule(in);
        }

        @Override
        public AlarmRule[] newArray(int size) {
            return new AlarmRule[size];
        }
    };
}
