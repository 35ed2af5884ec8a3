/*
 * Stores chart indicator parameters as JSON strings in one private SharedPreferences file and
 * rebuilds typed settings objects from them. Each static getter fetches a string through readJson
 * and hands it to a settings constructor. readJson builds its key by joining its boolean and int
 * arguments with underscores. A missing or empty string leaves the field initializers in place as
 * defaults. saveSettings goes the other way: it calls toJson on any IndicatorSettings subclass and
 * stores the text under a key built the same way from its arguments. Each toJson writes the same
 * JSON key names that its constructor reads, so a string it produces parses back into the same
 * field values.
 */
package com.velrodor.sdk.marketui.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指标配置项
 */
public final class IndexSettings {

    /**
     * Set by the first getPrefs call and never reset; every read and write in this class goes
     * through this one instance.
     */
    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs(Context context) {
        // Only the Context passed on the first call opens the file; later calls ignore their
        // context and return the cached instance.
        if (prefs == null) {
            prefs = context.getSharedPreferences("up_marketui_sdk_index_period", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * 获取MA配置项
     *
     * @param context 上下文
     * @return MA配置项
     */
    public static MaSettings getMaSettings(Context context, boolean yOrX, int savedId, int chartId, boolean randomId) {
        // The four flag and id arguments pass through by position and reach readJson as
        // barEnabled, panelId, panel2 and barPeriod, in that order. When no string is found, the
        // result is an object holding only the field defaults.
        return new MaSettings(readJson(context, yOrX, savedId, chartId, randomId));
    }

    /**
     * 获得BOLL配置项
     *
     * @param context 上下文
     * @return BOLL配置项
     */
    public static BollSettings getBollSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        // Follows the same path as getMaSettings: readJson looks up the string, and BollSettings
        // either parses the period from it or keeps its default of 20.
        return new BollSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得BIAS配置项
     *
     * @param context 上下文
     * @return BIAS配置项
     */
    public static BiasSettings getBiasSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        return new BiasSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得STOCH配置项
     *
     * @param context 上下文
     * @return STOCH配置项
     */
    public static StochSettings getStochSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        // Unlike the plain getters, a stored string here must carry all five keys n and m1 to m4
        // for every field to be replaced.
        return new StochSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得DMA配置项
     *
     * @param context 上下文
     * @return DMA配置项
     */
    public static DmaSettings getDmaSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        return new DmaSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得WR配置项
     *
     * @param context 上下文
     * @return WR配置项
     */
    public static WrSettings getWrSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        return new WrSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得CCI配置项
     *
     * @param context 上下文
     * @return CCI配置项
     */
    public static CciSettings getCciSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        // Like the other getters, it builds a fresh CciSettings on each call, so changing the
        // returned object changes nothing stored until it is passed to saveSettings.
        return new CciSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得KDJ配置项
     *
     * @param context 上下文
     * @return KDJ配置项
     */
    public static KdjSettings getKdjSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        return new KdjSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得DMI配置项
     *
     * @param context 上下文
     * @return DMI配置项
     */
    public static DmiSettings getDmiSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        return new DmiSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得RSI配置项
     *
     * @param context 上下文
     * @return RSI配置项
     */
    public static RsiSettings getRsiSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        return new RsiSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得MACD配置项
     *
     * @param context 上下文
     * @return MACD配置项
     */
    public static MacdSettings getMacdSettings(Context context, boolean barEnabled, int barPeriod, int type, boolean type2) {
        // Returns a new MacdSettings on each call, with fields taken from the stored string where
        // it parses and from the defaults otherwise.
        return new MacdSettings(readJson(context, barEnabled, barPeriod, type, type2));
    }

    /**
     * 获得配置项Json
     *
     * @param context 上下文
     * @return 配置项Json
     */
    private static String readJson(Context context, boolean barEnabled, int panelId, int panel2, boolean barPeriod) {
        // 读取时第二段固定为0，不使用panelId
        String key = barEnabled + "_" + 0 + "_" + panel2 + "_" + barPeriod;
        // getString returns null for a key that was never saved, and every settings constructor
        // treats that as empty and keeps its defaults.
        return getPrefs(context).getString(key, null);
    }

    /**
     * 保存配置项
     *
     * @param context  上下文
     * @param settings 配置项
     */
    public static void saveSettings(Context context, boolean barEnabled, int panelId, int panel2, boolean barPeriod, IndicatorSettings settings) {
        // A null settings object writes nothing and leaves any earlier value under the key
        // untouched.
        if (settings == null) {
            return;
        }

        // Each toJson returns null when it catches a JSONException, and in that case nothing is
        // stored either.
        JSONObject jsonObject = settings.toJson();
        if (jsonObject != null) {
            // Booleans and ints are concatenated as text: barEnabled true, panelId 2, panel2 5 and
            // barPeriod false give the key "true_2_5_false".
            String key = barEnabled + "_" + panelId + "_" + panel2 + "_" + barPeriod;
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so it reports no success or failure; a later read in this process sees
            // the new string.
            getPrefs(context).edit().putString(key, jsonObject.toString()).apply();
        }
    }

    /**
     * 计算MA可用数量
     *
     * @param index MA配置项
     * @return MA可用数量
     */
    public static int countEnabled(MaSettings index) {
        // Counts how many of the eight MA lines are switched on. A null argument counts as 0, and
        // an object with default fields gives 3, since only enabled1 to enabled3 start true.
        int count = 0;
        if (index != null) {
            count += (index.enabled1 ? 1 : 0);
            count += (index.enabled2 ? 1 : 0);
            count += (index.enabled3 ? 1 : 0);
            count += (index.enabled4 ? 1 : 0);
            count += (index.enabled5 ? 1 : 0);
            count += (index.enabled6 ? 1 : 0);
            count += (index.enabled7 ? 1 : 0);
            count += (index.enabled8 ? 1 : 0);
        }
        return count;
    }

    /**
     * 指标配置项
     */
    public abstract static class IndicatorSettings {
        /**
         * Package-private, so only classes in this package can extend it; the getters above create
         * each subclass through its own package-private constructor.
         */
        IndicatorSettings() {
        }

        /**
         * 获得配置项JSON
         *
         * @return 配置项JSON
         */
        abstract JSONObject toJson();
    }

    /**
     * MA配置项
     */
    public static class MaSettings extends IndicatorSettings {
        /**
         * Periods for the eight MA lines. These initial values are what a caller gets when no
         * string is stored, or when parsing stops before reaching a field.
         */
        public int period1 = 5;
        public int period2 = 10;
        public int period3 = 20;
        public int period4 = 40;
        public int period5 = 60;
        public int period6 = 90;
        public int period7 = 120;
        public int period8 = 250;

        /**
         * On/off switches paired with period1 to period8 by number; countEnabled sums them.
         */
        public boolean enabled1 = true;
        public boolean enabled2 = true;
        public boolean enabled3 = true;
        public boolean enabled4 = false;
        public boolean enabled5 = false;
        public boolean enabled6 = false;
        public boolean enabled7 = false;
        public boolean enabled8 = false;

        /**
         * Null or empty input returns at once and keeps every default.
         */
        MaSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                // Fields are assigned in the order read, and a missing or unconvertible key throws
                // and skips the rest. If "ma5" is absent, period1 to period4 take the stored
                // values, while period5 onward and all eight switches keep their defaults.
                JSONObject jsonObject = new JSONObject(jsonString);
                period1 = jsonObject.getInt("ma1");
                period2 = jsonObject.getInt("ma2");
                period3 = jsonObject.getInt("ma3");
                period4 = jsonObject.getInt("ma4");
                period5 = jsonObject.getInt("ma5");
                period6 = jsonObject.getInt("ma6");
                period7 = jsonObject.getInt("ma7");
                period8 = jsonObject.getInt("ma8");
                enabled1 = jsonObject.getBoolean("ma1_switch");
                enabled2 = jsonObject.getBoolean("ma2_switch");
                enabled3 = jsonObject.getBoolean("ma3_switch");
                enabled4 = jsonObject.getBoolean("ma4_switch");
                enabled5 = jsonObject.getBoolean("ma5_switch");
                enabled6 = jsonObject.getBoolean("ma6_switch");
                enabled7 = jsonObject.getBoolean("ma7_switch");
                enabled8 = jsonObject.getBoolean("ma8_switch");
            } catch (JSONException e) {
                // The exception is only printed, so a caller cannot tell a partly parsed object
                // from a fully parsed one.
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                // These key names must stay identical to the ones the constructor reads; renaming
                // one makes strings already stored fail at that key when read back.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ma1", period1);
                jsonObject.put("ma2", period2);
                jsonObject.put("ma3", period3);
                jsonObject.put("ma4", period4);
                jsonObject.put("ma5", period5);
                jsonObject.put("ma6", period6);
                jsonObject.put("ma7", period7);
                jsonObject.put("ma8", period8);
                jsonObject.put("ma1_switch", enabled1);
                jsonObject.put("ma2_switch", enabled2);
                jsonObject.put("ma3_switch", enabled3);
                jsonObject.put("ma4_switch", enabled4);
                jsonObject.put("ma5_switch", enabled5);
                jsonObject.put("ma6_switch", enabled6);
                jsonObject.put("ma7_switch", enabled7);
                jsonObject.put("ma8_switch", enabled8);
                return jsonObject;
            } catch (JSONException e) {
                // A null return here makes saveSettings skip the write.
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * BOLL配置项
     */
    public static class BollSettings extends IndicatorSettings {
        public int period = 20;

        BollSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // A stored string lacking "boll" throws here, and period stays 20.
                period = jsonObject.getInt("boll");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("boll", period);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * BIAS配置项
     */
    public static class BiasSettings extends IndicatorSettings {
        public int period1 = 6;
        public int period2 = 12;
        public int period3 = 24;

        BiasSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Reads bias1 to bias3 in order. A failure at "bias2" keeps the stored bias1 but
                // leaves period2 and period3 at 12 and 24.
                period1 = jsonObject.getInt("bias1");
                period2 = jsonObject.getInt("bias2");
                period3 = jsonObject.getInt("bias3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bias1", period1);
                jsonObject.put("bias2", period2);
                jsonObject.put("bias3", period3);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * STOCH配置项
     */
    public static class StochSettings extends IndicatorSettings {
        public int period = 26;
        public int slowPeriod = 10;
        public int smoothK = 20;
        public int smoothD = 40;
        public int limit = 62;

        StochSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // The JSON keys n and m1 to m4 map onto period, slowPeriod, smoothK, smoothD and
                // limit in that order, and toJson writes them with the same pairing.
                period = jsonObject.getInt("n");
                slowPeriod = jsonObject.getInt("m1");
                smoothK = jsonObject.getInt("m2");
                smoothD = jsonObject.getInt("m3");
                limit = jsonObject.getInt("m4");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("n", period);
                jsonObject.put("m1", slowPeriod);
                jsonObject.put("m2", smoothK);
                jsonObject.put("m3", smoothD);
                jsonObject.put("m4", limit);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * DMA配置项
     */
    public static class DmaSettings extends IndicatorSettings {
        public int shortPeriod = 6;
        public int longPeriod = 26;

        DmaSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // The key "m" fills shortPeriod and "n" fills longPeriod; toJson keeps the same
                // pairing, so swapping either side alone would swap the two periods on the next
                // read.
                shortPeriod = jsonObject.getInt("m");
                longPeriod = jsonObject.getInt("n");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("m", shortPeriod);
                jsonObject.put("n", longPeriod);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * WR配置项
     */
    public static class WrSettings extends IndicatorSettings {
        public int period = 10;
        public int signalPeriod = 6;

        WrSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // "n" is read before "n1", so a string missing only "n1" still updates period
                // while signalPeriod stays 6.
                period = jsonObject.getInt("n");
                signalPeriod = jsonObject.getInt("n1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("n", period);
                jsonObject.put("n1", signalPeriod);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * CCI配置项
     */
    public static class CciSettings extends IndicatorSettings {
        public int period = 10;
        public int maPeriod = 10;
        public int threshold = 50;

        CciSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // The keys "m", "n1" and "n2" feed period, maPeriod and threshold. A failure at
                // "n1" leaves maPeriod at 10 and threshold at 50.
                period = jsonObject.getInt("m");
                maPeriod = jsonObject.getInt("n1");
                threshold = jsonObject.getInt("n2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("m", period);
                jsonObject.put("n1", maPeriod);
                jsonObject.put("n2", threshold);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * KDJ配置项
     */
    public static class KdjSettings extends IndicatorSettings {
        public int kPeriod = 9;
        public int dPeriod = 3;
        public int jPeriod = 3;

        KdjSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // The keys k, d and j fill kPeriod, dPeriod and jPeriod in that order. Any field
                // after a failing key keeps its default of 9 or 3.
                kPeriod = jsonObject.getInt("k");
                dPeriod = jsonObject.getInt("d");
                jPeriod = jsonObject.getInt("j");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("k", kPeriod);
                jsonObject.put("d", dPeriod);
                jsonObject.put("j", jPeriod);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * DMI配置项
     */
    public static class DmiSettings extends IndicatorSettings {
        public int period = 30;

        DmiSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Only "m" is read; any other keys in the stored string are ignored.
                period = jsonObject.getInt("m");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("m", period);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * RSI配置项
     */
    public static class RsiSettings extends IndicatorSettings {
        public int period1 = 6;
        public int period2 = 12;
        public int period3 = 24;

        RsiSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Same three-step pattern as BiasSettings but under rsi1 to rsi3, so a string
                // written by BiasSettings fails here at "rsi1" and leaves all three defaults.
                period1 = jsonObject.getInt("rsi1");
                period2 = jsonObject.getInt("rsi2");
                period3 = jsonObject.getInt("rsi3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rsi1", period1);
                jsonObject.put("rsi2", period2);
                jsonObject.put("rsi3", period3);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * MACD配置项
     */
    public static class MacdSettings extends IndicatorSettings {
        public int fastPeriod = 12;
        public int slowPeriod = 26;
        public int signalPeriod = 9;

        MacdSettings(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // "diff1" and "diff2" fill fastPeriod and slowPeriod, and "dea" fills
                // signalPeriod. As in every class here, values are taken as stored with no range
                // check, so zero or negative periods pass through unchanged.
                fastPeriod = jsonObject.getInt("diff1");
                slowPeriod = jsonObject.getInt("diff2");
                signalPeriod = jsonObject.getInt("dea");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        JSONObject toJson() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("diff1", fastPeriod);
                jsonObject.put("diff2", slowPeriod);
                jsonObject.put("dea", signalPeriod);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                // As in every toJson here, a caught exception yields null and saveSettings stores
                // nothing.
                return null;
            }
        }
    }
}
