/*
 * Holds the outcome of one alarm request: a status that starts at -1 and counts as success only
 * when it is 0, plus whichever of the rule list, flat message list or grouped message list that
 * request filled in. Lists the request never set stay null.
 */
package com.velrodor.alarm;

import com.velrodor.alarm.model.AlarmMessage;
import com.velrodor.alarm.model.AlarmRule;

import java.util.List;

public class AlarmResult {
    // 返回结果（0：表示成功；其它：错误码）
    public int status = -1;

    private List<AlarmRule> stocks;

    private List<AlarmMessage> messages;
    private List<List<AlarmMessage>> sortedMessages;

    public void setStocks(List<AlarmRule> stocks) {
        this.stocks = stocks;
    }

    public List<AlarmRule> getStocks() {
        return stocks;
    }

    public List<AlarmMessage> getMessages() {
        return messages;
    }

    public List<List<AlarmMessage>> getSortedMessages() {
        return sortedMessages;
    }

    public boolean isSuccess() {
        return status == 0;
    }

    /**
     * Returns null, not an exception, when no rules were set or the list is empty.
     */
    public AlarmRule getFirstStock() {
        return stocks != null && stocks.size() > 0 ? stocks.get(0) : null;
    }

    public void setMessages(List<AlarmMessage> messages) {
        this.messages = messages;
    }

    public void setSortedMessages(List<List<AlarmMessage>> sortedMessages) {
        this.sortedMessages = sortedMessages;
    }
}
