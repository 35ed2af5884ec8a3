/*
 * Turns cached statistics and session records into report requests and sends them through a
 * ReportClient bound to "appstat". uploadStatistics feeds each CacheKey into a shared
 * EventAggregator, which groups entries by host and builds per-path StatEvent maps, then sends the
 * resulting StatEventList. uploadEventStream sends the sessions as they are, with no aggregation.
 * Both wait for execute() to return a Response and report true only when the transport succeeds
 * and the server reply code is 0.
 */
package com.velrodor.taf.model;

import android.content.Context;
import android.util.Log;

import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.Base.EventStreamReq;
import com.velrodor.taf.protocol.Base.ReportClient;
import com.velrodor.taf.protocol.Base.Session;
import com.velrodor.taf.protocol.Base.StatEvent;
import com.velrodor.taf.protocol.Base.StatEventList;
import com.velrodor.taf.protocol.Base.StatValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EventUploader {
    /**
     * One aggregator is shared by every instance and cleared before and after each upload, so a
     * report holds only the statistics passed to that call.
     */
    private static final EventAggregator collector = new EventAggregator();
    private Context context;
    private ReportClient eventService;

    EventUploader(Context context) {
        this.context = context;
        this.eventService = new ReportClient(context, "appstat");
    }

    /**
     * Returns false on a transport error or any nonzero reply code; StatisticsService uses the
     * result to decide whether the uploaded rows may be deleted.
     */
    boolean uploadStatistics(XuaRecord xuaRecord, String uid, byte[] guid, CacheKey[] statistics) {
        collector.clear();
        for (int i = 0; i < statistics.length; i++) {
            collector.add(statistics[i]);
        }
        StatEventList report = new StatEventList();
        report.vGuid = guid;
        report.sXua = xuaRecord.xua;
        report.sToken = "YOUR_STAT_TOKEN";
        report.uid = uid;
        report.mapEvents = collector.buildEvents();

        Response<ReportClient.ReportResult> response = eventService.report(report).execute();
        boolean flag;
        if (response.isSuccess()) {
            // A successful transport is not enough: any reply code other than 0 still counts as a
            // failure.
            flag = response.data.code == 0;
            if (flag) {
                Log.d("StatisticsUploader", "Upload statistics");
            } else {
                Log.d("StatisticsUploader", "Upload statistics failed: " + response.data.code);
            }
        } else {
            flag = false;
            Log.e("StatisticsUploader", "Upload statistics failed", response.error);
        }

        // Cleared only after execute() returns, because report.mapEvents is the aggregator's own
        // eventsByKey map and clearing it earlier would empty the request.
        collector.clear();
        return flag;
    }

    /**
     * Sends every session in one request; flag starts false, so a transport error returns false
     * without further checks.
     */
    boolean uploadEventStream(String xua, String uid, byte[] guid, Session[] sessions) {
        EventStreamReq eventStream = new EventStreamReq();
        eventStream.vGuid = guid;
        eventStream.sXua = xua;
        eventStream.uid = uid;
        eventStream.vtLists = sessions;

        Response<ReportClient.EventStreamResult> response = eventService.reportEventStream(eventStream).execute();
        boolean flag = false;
        if (response.isSuccess()) {
            flag = response.data.code == 0;
            if (flag) {
                Log.d("uploadEventStream", "Upload event stream");
            } else {
                Log.d("uploadEventStream", "Upload event stream failed: " + response.data.code);
            }
        } else {
            Log.e("uploadEventStream", "Upload event stream failed", response.error);
        }
        return flag;
    }

    /**
     * Collects CacheKey entries in three maps: listsByKey groups entries by host, valuesByEvent
     * gathers StatValues for keys that are equal as HashMap keys, and eventsByKey holds the output
     * of buildEvents.
     */
    static class EventAggregator {
        final Map<String, List<CacheKey>> listsByKey = new HashMap<>();
        final Map<CacheKey, List<StatValue>> valuesByEvent = new HashMap<>();
        final Map<String, Map<String, StatEvent>> eventsByKey = new HashMap<>(4);


        private void addEntry(String key, CacheKey entry) {
            List<CacheKey> list = listsByKey.get(key);
            if (list == null) {
                list = new ArrayList<>(64);
                listsByKey.put(key, list);
            }
            list.add(entry);
        }


        /**
         * For each host, fills a map from path to a StatEvent whose type is the entry's port and
         * whose values are every StatValue collected for that key. Two entries with the same host
         * and path overwrite each other, so the last one iterated wins. Maps already in
         * eventsByKey are reused, which is why clear() must run between reports.
         */
        public Map<String, Map<String, StatEvent>> buildEvents() {
            for (Map.Entry<String, List<CacheKey>> entry : listsByKey.entrySet()) {
                String key = entry.getKey();
                Map<String, StatEvent> tmp = eventsByKey.get(key);
                if (tmp == null) {
                    tmp = new HashMap<>(64);
                    eventsByKey.put(key, tmp);
                }
                for (CacheKey s : entry.getValue()) {
                    List<StatValue> values = valuesByEvent.get(s);
                    if (values != null && !values.isEmpty()) {
                        StatEvent event = new StatEvent();
                        event.eType = s.port;
                        event.vtValues = new StatValue[values.size()];
                        event.vtValues = values.toArray(event.vtValues);
                        tmp.put(s.path, event);
                    }
                }

            }
            return eventsByKey;
        }


        private void addValue(CacheKey cacheKey, StatValue value) {
            List<StatValue> set = valuesByEvent.get(cacheKey);
            if (set == null) {
                set = new ArrayList<>(8);
                valuesByEvent.put(cacheKey, set);
            }
            set.add(value);
        }

        public void add(CacheKey cacheKey) {

            addEntry(cacheKey.host, cacheKey);

            // Example: a key with protocol "clicks", weight 3.7 and priority 2 becomes a StatValue
            // named "clicks" with iValue 3, since the cast truncates, and iCount 2.
            StatValue value = new StatValue();
            value.sName = cacheKey.protocol;
            value.iValue = (int) cacheKey.weight;
            value.iCount = cacheKey.priority;
            addValue(cacheKey, value);
        }


        public void clear() {

            listsByKey.clear();
            valuesByEvent.clear();
            eventsByKey.clear();
        }
    }


}
