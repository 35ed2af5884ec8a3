/*
 * Describes what an alarm call acts on: a user id, a map of alarm values keyed by type, and two
 * parallel lists where index i of the market list and index i of the code list describe the same
 * stock. addStock is the only writer of those lists and always appends to both, so their lengths
 * match. getMarket and getCode read entry 0.
 */
package com.velrodor.alarm;

import com.velrodor.taf.protocol.HQSys.HSubAlarmValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmSubscription {
    private final List<Integer> marketList;
    private final List<String> codeList;

    public String uid;
    // sent as the expiry type of an added alarm
    public int market;
    public Map<Integer, HSubAlarmValue> values;

    public AlarmSubscription(String uid) {
        this.marketList = new ArrayList<>(1);
        this.codeList = new ArrayList<>(1);
        this.values = new HashMap<>(6);
        this.uid = uid;
    }

    public AlarmSubscription(String uid, int market, String code) {
        this.marketList = new ArrayList<>(1);
        this.codeList = new ArrayList<>(1);
        this.values = new HashMap<>(6);
        this.uid = uid;
        // A null code adds no stock, so getCount stays 0, and queryAlarm then fetches all of the
        // user's subscriptions instead of one stock.
        if (code != null) {
            addStock(market, code);
        }
    }

    public void putValue(int type, HSubAlarmValue value) {
        this.values.put(type, value);
    }

    public int getMarket() {
        return getMarketAt(0);
    }

    public int getCount() {
        return codeList.size();
    }

    public void addStock(int market, String code) {
        marketList.add(market);
        codeList.add(code);
    }

    /**
     * Only the upper bound is checked: an index at or past the count gives 0 here and null in
     * getCodeAt, while a negative index reaches List.get and throws.
     */
    public int getMarketAt(int index) {
        return index < getCount() ? marketList.get(index) : 0;
    }

    public String getCode() {
        return getCodeAt(0);
    }

    public String getCodeAt(int index) {
        return index < getCount() ? codeList.get(index) : null;
    }
}
