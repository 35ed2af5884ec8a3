/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 202 quotes, computed
 * from Data's stocks, bars and sectors and from futures.txt, pinyin.txt and shares.txt (turnover, price-earnings
 * ratio, market values): ranking lists /hq/1/2, intraday /hq/1/4, K-lines /hq/1/5 (weeks and months folded
 * from the daily bars, minute periods from the minute bars), sectors /hq/1/7, index futures /hq/1/11 (little-endian, the layout
 * HQQHPXProtocolCoder reads), the code list /hq/1/13, watchlist quotes /api/quote/pb_selected
 * (protobuf, the layout HQZXProtocolCoder reads), the trade page's quote /api/quote/trade/ and the
 * sub-new shares /api/quote/cxg/ (the listed ones of newshares.txt). Besides Shanghai and Shenzhen the data holds
 * Hong Kong (HK) and the global indices' markets (US, JP, GB, DE).
 * JSON replies carry the reply fields of the project's protocol classes under their names without
 * resp_, as JsonProtocolCoder reads them. Prices are KFloat numbers packed as the protocol has them.
 */
package brokersite;

import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.util.KFloat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class QuoteSite implements BrokerSites.Site {

    /** The app asks for the Shanghai composite index (SH 000001) by this code. */
    private static final String SH_INDEX_CODE = "999999";
    /** Sort fields of the list requests (hqQueryFiledsConfings): the reply value each sorts by. */
    private static final Map<Integer, String> SORT_FIELDS = Map.of(5, "zjcj", 8, "zdf", 9, "zf", 10, "hsl", 13, "lb", 14, "min5", 16, "zd");
    /** Sort fields of the watchlist request (UserStockViewControl): the quote field numbers. */
    private static final Map<Integer, String> SELECTED_SORT_FIELDS = Map.of(4, "zrsp", 5, "zjcj", 6, "jrkp", 7, "zgcj",
            8, "zdcj", 16, "zd", 17, "zdf");
    /** The futures record after code and name, in HQQHPXProtocolCoder's order; bSuspended sits between the two runs. */
    private static final String[] FUTURES_INTS = {"nZrsp", "nZhsj", "nJrkp", "nZgcj", "nZdcj", "nZjcj", "nCjss", "nCjje",
            "nJj", "nCcl", "nCc", "nXl", "nHsj", "nBjg1", "nSjg1", "nZd", "nZdf", "nZf", "nZl", "nWb", "nLb", "n5Min"};
    private static final String[] FUTURES_TAIL = {"nHsl", "nSyl", "nBP", "nSP"};
    /** pb_selected Stock message: field number of each reply value (k.HqMessages.Stock). */
    private static final String[] STOCK_FIELDS = {null, "wMarketID", "wType", "pszCode", "pszName", "pszMark", "time",
            null, "nZrsp", "nJrkp", "nZgcj", "nZdcj", "nZjcj", "nCjss", "nCjje", "nCcl", "nLimUp", "nLimDown", "nBjg1",
            "nBss1", "nSjg1", "nSss1", "nZd", "nZdf", "nLb", "n5Min", "bSuspended", "nHsl", "nSyl"};

    private final Data data;
    /** Data.shares(): the shares and earnings each stock's turnover, price-earnings ratio and market values are computed from. */
    private final Map<String, double[]> shares;

    QuoteSite(Data data) throws IOException {
        this.data = data;
        this.shares = data.shares();
    }

    @Override
    public BrokerSites.Reply serve(BrokerSites.Request req) throws Exception {
        switch (req.path) {
            case "/hq/1/2":
                return BrokerSites.Reply.json(ranking(req));
            case "/hq/1/4":
                return BrokerSites.Reply.json(intraday(req));
            case "/hq/1/5":
                return BrokerSites.Reply.json(kline(req));
            case "/hq/1/7":
                return BrokerSites.Reply.json(sectors(req));
            case "/hq/1/11":
                return BrokerSites.Reply.bytes("application/octet-stream", futures(req.body));
            case "/hq/1/13":
                return BrokerSites.Reply.json(codeList());
            case "/api/quote/pb_selected":
                return BrokerSites.Reply.bytes("application/octet-stream", selected(req.body));
            case "/api/quote/trade/":
                return BrokerSites.Reply.json(tradeQuote(req));
            case "/api/quote/cxg/":
                return BrokerSites.Reply.json(subNewShares(req.getInt("start", 0), req.getInt("count", 20)));
            default:
                return null;
        }
    }

    /**
     * Sub-new shares: the new shares of newshares.txt listed by today, latest listing first, from the start-th on,
     * count of them, with their listing day, latest price and change over the issue price on the first day and to
     * date.
     */
    private JSONObject subNewShares(int start, int count) throws Exception {
        List<String[]> listed = new ArrayList<>();
        for (String[] f : data.rows("newshares.txt")) {
            if (Integer.parseInt(f[10]) <= 0) {
                listed.add(f);
            }
        }
        listed.sort(new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return Integer.parseInt(b[10]) - Integer.parseInt(a[10]);
            }
        });
        JSONArray news = new JSONArray();
        for (int i = start; i < listed.size() && i < start + count; i++) {
            String[] f = listed.get(i);
            double issue = Double.parseDouble(f[5]);
            news.put(new JSONObject().put("id", f[0]).put("stock_code", f[1]).put("stock_market", AuthSite.marketId("1".equals(f[4]) ? "SH" : "SZ"))
                    .put("stock_name", f[2]).put("date", LocalDate.now().plusDays(Integer.parseInt(f[10])).format(DateTimeFormatter.BASIC_ISO_DATE))
                    .put("price", f[11])
                    .put("first_day_change_percent", String.format("%.2f%%", (Double.parseDouble(f[12]) / issue - 1) * 100))
                    .put("to_this_day_change_percent", String.format("%.2f%%", (Double.parseDouble(f[11]) / issue - 1) * 100)));
        }
        return new JSONObject().put("errCode", 0).put("errMsg", "").put("news", news);
    }

    // ---- lists ----

    /** One list (wMarketID, wType, pszBKCode, bSort, bDirect, wFrom, wCount) or several at once (bSort_s …). */
    private JSONObject ranking(BrokerSites.Request req) throws Exception {
        JSONObject out = new JSONObject().put("errCode", 0).put("errMsg", "");
        if (!req.params.containsKey("bSort_s")) {
            List<Data.Stock> all = select(req.getInt("wMarketID", 3), req.getInt("wType", 0), req.get("pszBKCode", ""));
            List<Data.Stock> page = page(sort(all, req.getInt("bSort", 0), req.getInt("bDirect", 0), SORT_FIELDS),
                    req.getInt("wFrom", 0), req.getInt("wCount", 20));
            out.put("wTotalCount", all.size()).put("wFrom", req.getInt("wFrom", 0)).put("wCount", page.size());
            return columns(HQPXProtocol.class, quotes(page), out, 1);
        }
        JSONArray sorts = new JSONArray(req.params.get("bSort_s"));
        JSONArray directs = new JSONArray(req.params.get("bDirect_s"));
        JSONArray markets = array(req, "wMarketID_s");
        JSONArray froms = array(req, "wFrom_s");
        JSONArray counts = array(req, "wCount_s");
        List<List<Map<String, Object>>> lists = new ArrayList<>();
        JSONArray sizes = new JSONArray();
        for (int i = 0; i < sorts.length(); i++) {
            List<Data.Stock> all = select(markets == null ? req.getInt("wMarketID", 3) : markets.getInt(i),
                    req.getInt("wType", 0), "");
            List<Data.Stock> page = page(sort(all, sorts.getInt(i), directs.getInt(i), SORT_FIELDS),
                    froms == null ? req.getInt("wFrom", 0) : froms.getInt(i), counts == null ? req.getInt("wCount", 20) : counts.getInt(i));
            lists.add(quotes(page));
            sizes.put(page.size());
        }
        out.put("requestCount_new", lists.size()).put("wCount_new", sizes).put("wCount_array", sizes);
        return columns(HQPXProtocol.class, lists, out, 2);
    }

    private static JSONArray array(BrokerSites.Request req, String name) throws Exception {
        return req.params.containsKey(name) ? new JSONArray(req.params.get(name)) : null;
    }

    /**
     * Market 1 Shenzhen, 2 Shanghai, 3 both: type 16 the indices, else the stocks; 5 Hong Kong: those of the type asked
     * (wType, 16 the indices); 7 the global indices, every index outside Shanghai and Shenzhen; a sector code its members.
     */
    private List<Data.Stock> select(int market, int type, String sector) {
        List<Data.Stock> out = new ArrayList<>();
        for (Data.Block b : data.blocks) {
            if (b.code.equals(sector)) {
                for (String m : b.members) {
                    out.add(data.stocks.get(m));
                }
                return out;
            }
        }
        for (Data.Stock s : data.stocks.values()) {
            if (market == 7 ? "index".equals(s.kind) && marketId(s) > 2 : market == 5 ? marketId(s) == 5 && (type == 16 ? 0 : type) == wType(s)
                    : (market == 3 ? marketId(s) <= 2 : market == marketId(s)) && (type == 16) == "index".equals(s.kind)) {
                out.add(s);
            }
        }
        return out;
    }

    /** Sorted by the field of bSort (0 and unknown fields: data order), bDirect 1 largest first. */
    private List<Data.Stock> sort(List<Data.Stock> stocks, int field, int direct, Map<Integer, String> fields) {
        String key = fields.get(field);
        List<Data.Stock> out = new ArrayList<>(stocks);
        if (key != null) {
            Comparator<Data.Stock> by = new Comparator<Data.Stock>() {
                @Override
                public int compare(Data.Stock a, Data.Stock b) {
                    // the turnover from shares.txt, the others from the day's bars
                    return "hsl".equals(key) ? Double.compare(turnover(a, shares), turnover(b, shares))
                            : Double.compare(values(a).get(key), values(b).get(key));
                }
            };
            out.sort(direct == 1 ? by.reversed() : by);
        }
        return out;
    }

    /** Rows in the order of the number they hold under the key. */
    private static Comparator<Map<String, Object>> byNumber(final String key) {
        return new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare((Double) a.get(key), (Double) b.get(key));
            }
        };
    }

    private static <T> List<T> page(List<T> all, int from, int count) {
        from = Math.max(0, Math.min(from, all.size()));
        return all.subList(from, Math.min(all.size(), from + Math.max(0, count)));
    }

    /** The kind of sector a pszBKCode asks for: 1 industry, 2 concept, 3 region (none: all). */
    private static final Map<String, String> SECTOR_KINDS = Map.of("1", "industry", "2", "concept", "3", "region");

    /** Sectors (of the kind pszBKCode names) by the mean change of their members, each with its leading stock. */
    private JSONObject sectors(BrokerSites.Request req) throws Exception {
        List<Map<String, Object>> rows = new ArrayList<>();
        String kind = SECTOR_KINDS.get(req.get("pszBKCode", ""));
        for (Data.Block b : data.blocks) {
            if (kind != null && !kind.equals(b.kind)) {
                continue;
            }
            double sum = 0;
            Data.Stock lead = null;
            for (String m : b.members) {
                Data.Stock s = data.stocks.get(m);
                sum += s.ratio();
                lead = lead == null || s.ratio() > lead.ratio() ? s : lead;
            }
            Map<String, Object> row = new HashMap<>();
            row.put("pszBKCode", b.code);
            row.put("pszBKName", b.name);
            row.put("nBKzdf", kfloat(sum / b.members.size(), 2));
            row.put("nFirstZdf", kfloat(lead.ratio(), 2));
            row.put("nFirstPrice", kfloat(lead.last(), 2));
            row.put("nLZStockName", lead.name);
            row.put("wMarketID", 3);
            row.put("wType", 0);
            row.put("zdf", sum / b.members.size());
            rows.add(row);
        }
        Comparator<Map<String, Object>> by = byNumber("zdf");
        rows.sort(req.getInt("bDirect", 1) == 1 ? by.reversed() : by);
        List<Map<String, Object>> page = page(rows, req.getInt("wFrom", 0), req.getInt("wCount", 20));
        JSONObject out = new JSONObject().put("errCode", 0).put("wTotalCount", rows.size())
                .put("wFrom", req.getInt("wFrom", 0)).put("wCount", page.size());
        return columns(HQBKProtocol.class, page, out, 1);
    }

    // ---- one stock ----

    /** The day's minutes after dwFSTime (hhmmss; 0 all of them) with the stock's quote and its five bid and ask levels. */
    private JSONObject intraday(BrokerSites.Request req) throws Exception {
        Data.Stock s = find(req.getInt("wMarketID", 0), req.get("sPszCode", ""));
        JSONObject out = scalars(HQFSZHProtocol.class, quote(s), new JSONObject().put("errCode", 0));
        JSONArray time = new JSONArray(), price = new JSONArray(), volume = new JSONArray(), amount = new JSONArray();
        JSONArray average = new JSONArray(), ratio = new JSONArray();
        double sumVolume = 0, sumAmount = 0, sumPrice = 0, maxVolume = 0;
        int n = 0;
        for (double[] m : s.minutes) {
            sumVolume += m[2];
            sumAmount += m[3];
            sumPrice += m[1];
            n++;
            if ((int) m[0] * 100 <= req.getInt("dwFSTime", 0)) {
                continue;
            }
            time.put((int) m[0] * 100);
            price.put(kfloat(m[1], 2));
            volume.put(sized(m[2] / 100, 0));
            amount.put(sized(m[3], 2));
            average.put(kfloat("index".equals(s.kind) ? sumPrice / n : sumAmount / sumVolume, 2));
            ratio.put(kfloat((m[1] - s.prevClose) * 100 / s.prevClose, 2));
            maxVolume = Math.max(maxVolume, m[2] / 100);
        }
        JSONArray bids = new JSONArray(), bidVolumes = new JSONArray(), asks = new JSONArray(), askVolumes = new JSONArray();
        for (int i = 0; i < 5; i++) {
            bids.put(kfloat(s.level(i), 2));
            asks.put(kfloat(s.level(5 + i), 2));
            bidVolumes.put(sized(s.levelVolume(i) / 100, 0));
            askVolumes.put(sized(s.levelVolume(5 + i) / 100, 0));
        }
        out.put("wMMFADataCount", 5).put("nBjg_s", bids).put("nBsl_s", bidVolumes).put("nSjg_s", asks).put("nSsl_s", askVolumes);
        return out.put("dwDate", (int) s.today()[0]).put("wFSDataCount", time.length()).put("max_count", Math.max(241, s.minutes.size()))
                .put("nMaxVol", sized(maxVolume, 0)).put("dwTime_s", time).put("nZjcj_s", price)
                .put("nCjss_s", volume).put("nCjje_s", amount).put("nCjjj_s", average).put("nZdf_s", ratio);
    }

    /**
     * Bars of wKXType: 513 days, 769 weeks, 1025 months (folded from the days), 257/259/262/268 bars of
     * 1/5/30/60 minutes (folded from the day's minutes); only those from dwKXDate on when it is set.
     */
    private JSONObject kline(BrokerSites.Request req) throws Exception {
        Data.Stock s = find(req.getInt("wMarketID", 0), req.get("pszCode", ""));
        int type = req.getInt("wKXType", 513);
        List<double[]> bars = new ArrayList<>(); // date, time, open, high, low, close, volume, amount
        if (type >> 8 == 1) {
            int size = Map.of(1, 1, 3, 5, 6, 30, 12, 60).getOrDefault(type & 0xff, 1);
            for (int i = 0; i < s.minutes.size(); i += size) {
                List<double[]> part = s.minutes.subList(i, Math.min(i + size, s.minutes.size()));
                double[] bar = {s.today()[0], part.get(part.size() - 1)[0] * 100, part.get(0)[1], 0, Double.MAX_VALUE,
                        part.get(part.size() - 1)[1], 0, 0};
                for (double[] m : part) {
                    bar[3] = Math.max(bar[3], m[1]);
                    bar[4] = Math.min(bar[4], m[1]);
                    bar[6] += m[2];
                    bar[7] += m[3];
                }
                bars.add(bar);
            }
        } else {
            DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
            Object group = null;
            for (double[] d : s.days) {
                LocalDate day = LocalDate.parse(String.valueOf((int) d[0]), f);
                Object g = type == 769 ? day.with(DayOfWeek.MONDAY) : type == 1025 ? day.withDayOfMonth(1) : day;
                if (!g.equals(group)) {
                    bars.add(new double[]{d[0], 0, d[1], d[2], d[3], d[4], 0, 0});
                    group = g;
                }
                double[] bar = bars.get(bars.size() - 1);
                bar[0] = d[0];
                bar[3] = Math.max(bar[3], d[2]);
                bar[4] = Math.min(bar[4], d[3]);
                bar[5] = d[4];
                bar[6] += d[5];
                bar[7] += d[6];
            }
        }
        JSONObject out = scalars(HQKXProtocol.class, quote(s), new JSONObject().put("errCode", 0)).put("wKXType", type)
                .put("dwDateTime", (int) s.today()[0]);
        String[] names = {"dwDate_s", "dwTime_s", "nOpen_s", "nZgcj_s", "nZdcj_s", "nClose_s", "nCjss_s", "nCjje_s",
                "nYClose_s", "nZd_s", "nZdf_s", "nMA1_s", "nMA2_s", "nMA3_s", "nTech1_s", "nTech2_s", "nTech3_s"};
        Map<String, JSONArray> cols = new LinkedHashMap<>();
        for (String name : names) {
            cols.put(name, new JSONArray());
        }
        for (int i = 0; i < bars.size(); i++) {
            double[] b = bars.get(i);
            double before = i == 0 ? b[2] : bars.get(i - 1)[5];
            if (b[0] < req.getInt("dwKXDate", 0)) {
                continue;
            }
            cols.get("dwDate_s").put((int) b[0]);
            cols.get("dwTime_s").put((int) b[1]);
            for (int c = 2; c < 6; c++) {
                cols.get(names[c]).put(kfloat(b[c], 2));
            }
            cols.get("nCjss_s").put(sized(b[6] / 100, 0));
            cols.get("nCjje_s").put(sized(b[7], 2));
            cols.get("nYClose_s").put(kfloat(before, 2));
            cols.get("nZd_s").put(kfloat(b[5] - before, 2));
            cols.get("nZdf_s").put(kfloat((b[5] - before) * 100 / before, 2));
            int[] days = {5, 10, 20};
            for (int k = 0; k < 3; k++) {
                cols.get("nMA" + (k + 1) + "_s").put(kfloat(average(bars, i, days[k], 5), 2));
                cols.get("nTech" + (k + 1) + "_s").put(sized(average(bars, i, days[k], 6) / 100, 0));
            }
        }
        for (Map.Entry<String, JSONArray> c : cols.entrySet()) {
            out.put(c.getKey(), c.getValue());
        }
        return out.put("wKXDataCount", cols.get("dwDate_s").length());
    }

    /** Mean of column c (5 close, 6 volume) of the n bars up to bar i (fewer at the start): the price and volume averages (VOL's MAVOL5/10). */
    private static double average(List<double[]> bars, int i, int n, int c) {
        double sum = 0;
        int from = Math.max(0, i - n + 1);
        for (int k = from; k <= i; k++) {
            sum += bars.get(k)[c];
        }
        return sum / (i - from + 1);
    }

    /**
     * The trade page's quote of stockCode in the market of kind (market id * 100 + stock type): previous
     * close (also the reference price), five bid and ask levels round the last price, the day's minute prices.
     */
    private JSONObject tradeQuote(BrokerSites.Request req) throws Exception {
        Data.Stock s = find(req.getInt("kind", 0) / 100, req.get("stockCode", ""));
        JSONArray prices = new JSONArray(), volumes = new JSONArray(), flags = new JSONArray(), minute = new JSONArray();
        for (int i = 0; i < 10; i++) {
            double p = s.level(i);
            prices.put(String.format("%.2f", p));
            volumes.put(String.valueOf((long) s.levelVolume(i) / 100));
            flags.put((int) Math.signum(Math.round((p - s.prevClose) * 100)));
        }
        for (double[] m : s.minutes) {
            minute.put(String.format("%.2f", m[1]));
        }
        return new JSONObject().put("errCode", 0).put("name", s.name).put("basePrice", String.format("%.2f", s.prevClose))
                .put("referencePrice", String.format("%.2f", s.prevClose))
                .put("prices", prices).put("volumes", volumes).put("flags", flags).put("minute", minute);
    }

    /** Every code with its name, initials, market and type, for the search database. */
    private JSONObject codeList() throws Exception {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] f : data.rows("pinyin.txt")) {
            Map<String, Object> row = quote(data.stocks.get(f[0] + f[1]));
            row.put("py", f[2]);
            rows.add(row);
        }
        return columns(HQNewCodeListProtocol.class, rows, new JSONObject().put("errCode", 0).put("wCount", rows.size()), 1);
    }

    // ---- binary replies ----

    /** Request: market, type (shorts), sort, direct (bytes), from, count (shorts), little-endian. */
    private byte[] futures(byte[] body) throws Exception {
        ByteBuffer in = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        int market = in.getShort(), type = in.getShort(), sort = in.get(), direct = in.get(), from = in.getShort(), count = in.getShort();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] f : data.rows("futures.txt")) {
            if (Integer.parseInt(f[0]) == market && Integer.parseInt(f[1]) == type) {
                double[] v = new double[8];
                for (int i = 0; i < 8; i++) {
                    v[i] = Double.parseDouble(f[4 + i]);
                }
                Map<String, Double> d = values(v[0], v[1], v[2], v[3], v[4], v[5], v[4]);
                Map<String, Object> row = quote(d, v[5], v[6]);
                row.put("wMarketID", market);
                row.put("wType", type);
                row.put("pszCode", f[2]);
                row.put("pszName", f[3]);
                row.put("nZhsj", kfloat(v[0], 1));
                row.put("nCcl", sized(v[7], 0));
                row.put("sort", d.get(SORT_FIELDS.getOrDefault(sort, "zdf")));
                rows.add(row);
            }
        }
        Comparator<Map<String, Object>> by = byNumber("sort");
        rows.sort(direct == 1 ? by.reversed() : by);
        rows = page(rows, from, count);
        ByteBuffer out = ByteBuffer.allocate(2 + rows.size() * (4 + 9 + 52 + 4 * 26 + 1)).order(ByteOrder.LITTLE_ENDIAN);
        out.putShort((short) rows.size());
        for (Map<String, Object> r : rows) {
            out.putShort(((Integer) r.get("wMarketID")).shortValue()).putShort(((Integer) r.get("wType")).shortValue());
            out.put(Arrays.copyOf(((String) r.get("pszCode")).getBytes(StandardCharsets.UTF_8), 9));
            out.put(Arrays.copyOf(((String) r.get("pszName")).getBytes(StandardCharsets.UTF_16LE), 52));
            for (String name : FUTURES_INTS) {
                out.putInt((Integer) r.getOrDefault(name, 0));
            }
            out.put((byte) 0);
            for (String name : FUTURES_TAIL) {
                out.putInt((Integer) r.getOrDefault(name, 0));
            }
        }
        return out.array();
    }

    /**
     * Request Envelope{1 CodesRequest{1 codes, 2 markets (comma lists), 3 Request{2 sort, 3 reverse, 4 from, 5 count}}};
     * reply Reply{1 Envelope{2 Item{1 Page{1 from}, 2 Stock…}}}, the stocks in the order asked unless a sort is asked.
     */
    private byte[] selected(byte[] body) throws Exception {
        Map<Integer, Object> codesRequest = proto((byte[]) proto(body).get(1));
        Map<Integer, Object> request = proto((byte[]) codesRequest.getOrDefault(3, new byte[0]));
        String[] codes = new String((byte[]) codesRequest.getOrDefault(1, new byte[0]), StandardCharsets.UTF_8).split(",");
        String[] markets = new String((byte[]) codesRequest.getOrDefault(2, new byte[0]), StandardCharsets.UTF_8).split(",");
        List<Data.Stock> stocks = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            Data.Stock s = find(i < markets.length && !markets[i].isEmpty() ? Integer.parseInt(markets[i].trim()) : 0, codes[i].trim());
            if (s != null) {
                stocks.add(s);
            }
        }
        int from = ((Long) request.getOrDefault(4, 0L)).intValue();
        int count = ((Long) request.getOrDefault(5, (long) stocks.size())).intValue();
        stocks = page(sort(stocks, ((Long) request.getOrDefault(2, 0L)).intValue(), ((Long) request.getOrDefault(3, 0L)).intValue(),
                SELECTED_SORT_FIELDS),
                from, count == 0 ? stocks.size() : count);
        ByteArrayOutputStream item = new ByteArrayOutputStream();
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        proto(page, 1, from);
        proto(item, 1, page.toByteArray());
        for (Data.Stock s : stocks) {
            Map<String, Object> q = quote(s);
            ByteArrayOutputStream stock = new ByteArrayOutputStream();
            for (int n = 1; n < STOCK_FIELDS.length; n++) {
                if (STOCK_FIELDS[n] != null && q.containsKey(STOCK_FIELDS[n])) {
                    proto(stock, n, q.get(STOCK_FIELDS[n]));
                }
            }
            proto(item, 2, stock.toByteArray());
        }
        ByteArrayOutputStream envelope = new ByteArrayOutputStream();
        proto(envelope, 2, item.toByteArray());
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        proto(reply, 1, envelope.toByteArray());
        return reply.toByteArray();
    }

    /** The fields of a protobuf message, the last value of each: varints as Long, the rest as bytes. */
    private static Map<Integer, Object> proto(byte[] b) {
        Map<Integer, Object> out = new HashMap<>();
        for (int[] pos = {0}; pos[0] < b.length; ) {
            long tag = varint(b, pos);
            if ((tag & 7) == 0) {
                out.put((int) (tag >>> 3), varint(b, pos));
            } else {
                int len = (int) varint(b, pos);
                out.put((int) (tag >>> 3), Arrays.copyOfRange(b, pos[0], pos[0] + len));
                pos[0] += len;
            }
        }
        return out;
    }

    private static long varint(byte[] b, int[] pos) {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b[pos[0]++];
            v |= (long) (x & 0x7f) << shift;
            if (x >= 0) {
                return v;
            }
        }
    }

    /** Writes field n: numbers as varints (negatives as 64 bits), text as UTF-8, bytes as they are. */
    private static void proto(ByteArrayOutputStream out, int n, Object v) {
        boolean number = v instanceof Number;
        byte[] b = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : number ? null : (byte[]) v;
        writeVarint(out, (long) n << 3 | (number ? 0 : 2));
        if (number) {
            writeVarint(out, ((Number) v).longValue());
        } else {
            writeVarint(out, b.length);
            out.write(b, 0, b.length);
        }
    }

    private static void writeVarint(ByteArrayOutputStream out, long v) {
        for (; (v & ~0x7fL) != 0; v >>>= 7) {
            out.write((int) (v & 0x7f) | 0x80);
        }
        out.write((int) v);
    }

    // ---- quote values ----

    /** Market id of the protocols: 1 Shenzhen, 2 Shanghai, 5 Hong Kong, 7 the global indices' markets. */
    private static int marketId(Data.Stock s) {
        return Map.of("SH", 2, "SZ", 1, "HK", 5).getOrDefault(s.market, 7);
    }

    /** Stock type of the protocols: 0 index, 1 stock; in Hong Kong 128 GEM (codes 08…), 257 main board. */
    private static int wType(Data.Stock s) {
        if (!"HK".equals(s.market) || "index".equals(s.kind)) {
            return "index".equals(s.kind) ? 0 : 1;
        }
        return s.code.startsWith("08") ? 128 : 257;
    }

    /** The stock of a code in a market (0: any), the app's 999999 being the Shanghai composite; null when there is none. */
    private Data.Stock find(int market, String code) {
        if (SH_INDEX_CODE.equals(code)) {
            return data.stocks.get("SH000001");
        }
        Data.Stock s = data.stocks.get((market == 2 ? "SH" : "SZ") + code);
        return s != null && (market == 1 || market == 2) ? s : data.byCode(code);
    }

    /** The plain numbers of a stock's day that lists sort by; lb the volume ratio, a minute's volume today against the five days before. */
    private static Map<String, Double> values(Data.Stock s) {
        double[] today = s.today();
        double fiveMinutesAgo = s.minutes.get(Math.max(0, s.minutes.size() - 6))[1];
        double perMinute = today[5] / Math.max(1, s.minutes.size());
        double fiveDays = 0;
        for (int i = Math.max(0, s.days.size() - 6); i < s.days.size() - 1; i++) {
            fiveDays += s.days.get(i)[5] / 5 / 240;
        }
        Map<String, Double> v = values(s.prevClose, today[1], today[2], today[3], s.last(), today[5], fiveMinutesAgo);
        v.put("lb", fiveDays == 0 ? 0 : perMinute / fiveDays);
        return v;
    }

    /** Change, ratio, amplitude and five-minute speed of a day from its previous close, open, high, low, last price and the price five minutes ago. */
    private static Map<String, Double> values(double prev, double open, double high, double low, double last, double volume,
            double fiveMinutesAgo) {
        Map<String, Double> v = new HashMap<>();
        v.put("zrsp", prev);
        v.put("jrkp", open);
        v.put("zgcj", high);
        v.put("zdcj", low);
        v.put("zjcj", last);
        v.put("cjss", volume);
        v.put("zd", last - prev);
        v.put("zdf", (last - prev) * 100 / prev);
        v.put("zf", (high - low) * 100 / prev);
        v.put("min5", (last - fiveMinutesAgo) * 100 / fiveMinutesAgo);
        v.put("lb", 0.0);
        return v;
    }

    /** The reply values of a stock under the protocols' field names (without resp_ and _s). */
    private Map<String, Object> quote(Data.Stock s) {
        Map<String, Object> q = quote(values(s), s.today()[5] / 100, s.today()[6]);
        q.put("wMarketID", marketId(s));
        q.put("wType", wType(s));
        q.put("pszMark", "HK".equals(s.market) ? "HK" : "");
        q.put("pszCode", "SH".equals(s.market) && "000001".equals(s.code) ? SH_INDEX_CODE : s.code);
        q.put("pszName", s.name);
        // the ranking lists' 最新 column (HQViewControl field 5) reads the last price from nZhsj
        q.put("nZhsj", q.get("nZjcj"));
        // the lists' 总量 column reads the volume from nZl
        q.put("nZl", q.get("nCjss"));
        if (shares.containsKey(s.market + s.code)) {
            // turnover for the lists (nHsl), the intraday (iHSL) and K-line (sHSL) quotes
            double turnover = turnover(s, shares);
            q.put("nHsl", kfloat(turnover, 2));
            q.put("iHSL", q.get("nHsl"));
            q.put("sHSL", String.format("%.2f%%", turnover));
            // the stock page's 市盈率 (price over earnings per share), 总市值 and 流通市值 (price times total and float
            // shares): iSYL, iZSZ, iLTP of the intraday quote, sSYL, sZSZ, sLTP of the K-line one; the lists' nSyl
            double[] capital = shares.get(s.market + s.code);
            q.put("iSYL", kfloat(s.last() / capital[2], 2));
            q.put("iZSZ", sized(s.last() * capital[0], 2));
            q.put("iLTP", sized(s.last() * capital[1], 2));
            q.put("nSyl", q.get("iSYL"));
            for (String name : new String[]{"SYL", "ZSZ", "LTP"}) {
                q.put("s" + name, new KFloat((Integer) q.get("i" + name)).toString());
            }
        }
        return q;
    }

    private static Map<String, Object> quote(Map<String, Double> v, double lots, double amount) {
        Map<String, Object> q = new HashMap<>();
        for (String name : new String[]{"zrsp", "jrkp", "zgcj", "zdcj", "zjcj", "zd"}) {
            q.put("n" + Character.toUpperCase(name.charAt(0)) + name.substring(1), kfloat(v.get(name), 2));
        }
        q.put("nZdf", kfloat(v.get("zdf"), 2));
        q.put("nZf", kfloat(v.get("zf"), 2));
        q.put("n5Min", kfloat(v.get("min5"), 2));
        q.put("nLb", kfloat(v.get("lb"), 2));
        q.put("nCjss", sized(lots, 0));
        q.put("nCjje", sized(amount, 2));
        q.put("nLimUp", kfloat(v.get("zrsp") * 1.1, 2));
        q.put("nLimDown", kfloat(v.get("zrsp") * 0.9, 2));
        q.put("nBjg1", q.get("nZjcj"));
        q.put("nSjg1", kfloat(v.get("zjcj") + 0.01, 2));
        q.put("pszMark", "");
        return q;
    }

    /** The day's volume in percent of the stock's float shares (shares.txt); 0 for one it has none for. */
    static double turnover(Data.Stock s, Map<String, double[]> shares) {
        double[] capital = shares.get(s.market + s.code);
        return capital == null ? 0 : s.today()[5] * 100 / capital[1];
    }

    /** A price or percentage as the protocol packs it. */
    private static int kfloat(double v, int digits) {
        return new KFloat().toNFloat(v, digits, 0);
    }

    /** A volume or amount, in 万 or 亿 when it is that large. */
    private static int sized(double v, int digits) {
        return new KFloat().toNFloat(v, digits, KFloat.getUnit(v));
    }

    // ---- JSON by the protocol classes' fields ----

    /** The protocol's single reply fields (resp_X, not arrays) that the values have. */
    private static JSONObject scalars(Class<?> protocol, Map<String, Object> values, JSONObject out) throws Exception {
        for (Field f : protocol.getFields()) {
            String key = f.getName().startsWith("resp_") ? f.getName().substring(5) : null;
            if (key != null && !f.getType().isArray() && values.containsKey(key)) {
                out.put(key, values.get(key));
            }
        }
        return out;
    }

    /**
     * The protocol's reply arrays of one list (dims 1: resp_X_s …) or of several (dims 2: resp_X_s_new,
     * resp_X_s_array …), each row's value of X, 0 or "" where the rows have none.
     */
    @SuppressWarnings("unchecked")
    private static JSONObject columns(Class<?> protocol, Object rows, JSONObject out, int dims) throws Exception {
        for (Field f : protocol.getFields()) {
            Class<?> type = f.getType();
            int d = 0;
            for (; type.isArray(); type = type.getComponentType()) {
                d++;
            }
            if (!f.getName().startsWith("resp_") || d != dims || out.has(f.getName().substring(5))) {
                continue;
            }
            String base = f.getName().substring(5).replaceAll("(_array|_new)$", "").replaceAll("_s$", "");
            Object empty = type == String.class ? "" : 0;
            JSONArray column = new JSONArray();
            for (Object list : dims == 1 ? List.of(rows) : (List<Object>) rows) {
                JSONArray cells = new JSONArray();
                for (Map<String, Object> row : (List<Map<String, Object>>) list) {
                    cells.put(row.getOrDefault(base, empty));
                }
                column.put(cells);
            }
            out.put(f.getName().substring(5), dims == 1 ? column.get(0) : column);
        }
        return out;
    }

    private List<Map<String, Object>> quotes(List<Data.Stock> stocks) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Stock s : stocks) {
            out.add(quote(s));
        }
        return out;
    }
}
