/*
 * Part of the market server stand-in (see MarketServer): port 8080, the WUP proxy: TAF servants over HTTP.
 * Each POST carries a com.velrodor.taf.wup.WupPacket; the function name picks a row of the table
 * below, which reads the request struct under the name the app puts it and answers under the name
 * the app reads. The market and news rows are here, the user rows in WupUsers; data/servers.txt,
 * comminfo.txt, articles.txt, upgrade.txt (and the package it names), pinyin.txt, types.txt and
 * newshares.txt beside the quote files hold what they answer from.
 */
package marketserver;

import brokersite.Data;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.velrodor.taf.protocol.Base.CheckUpgradeReq;
import com.velrodor.taf.protocol.Base.CheckUpgradeRsp;
import com.velrodor.taf.protocol.Base.LoginReq;
import com.velrodor.taf.protocol.Base.LoginRsp;
import com.velrodor.taf.protocol.DataCenter.GetThemeListByStockReq;
import com.velrodor.taf.protocol.DataCenter.GetThemeListByStockRsp;
import com.velrodor.taf.protocol.DataCenter.NewSgReq;
import com.velrodor.taf.protocol.DataCenter.NewSgRsp;
import com.velrodor.taf.protocol.DataCenter.PlateInfo;
import com.velrodor.taf.protocol.DataCenter.SSHKDailyBalance;
import com.velrodor.taf.protocol.DataCenter.SSHKDailyBalanceReq;
import com.velrodor.taf.protocol.DataCenter.SSHKDailyBalanceRsp;
import com.velrodor.taf.protocol.DataCenter.SSHKMoneyFlow;
import com.velrodor.taf.protocol.DataCenter.SSHKMoneyFlowReq;
import com.velrodor.taf.protocol.DataCenter.SSHKMoneyFlowRsp;
import com.velrodor.taf.protocol.DataCenter.StockParam;
import com.velrodor.taf.protocol.FuPan.FIndexCurrent;
import com.velrodor.taf.protocol.FuPan.FIndexTrend;
import com.velrodor.taf.protocol.FuPan.FLeadBlkReq;
import com.velrodor.taf.protocol.FuPan.FLeadBlkRsp;
import com.velrodor.taf.protocol.FuPan.FMarketTrendData;
import com.velrodor.taf.protocol.FuPan.FMarketTrendReq;
import com.velrodor.taf.protocol.FuPan.FMarketTrendVecRsp;
import com.velrodor.taf.protocol.FuPan.FTrendDataType;
import com.velrodor.taf.protocol.FuPan.FZDFenBuNewCurrent;
import com.velrodor.taf.protocol.FuPan.FZDFenBuNewTrend;
import com.velrodor.taf.protocol.HQExtend.CYQReq;
import com.velrodor.taf.protocol.HQSys.GetMarketTradeCaleReq;
import com.velrodor.taf.protocol.HQSys.GetMarketTradeCaleRsp;
import com.velrodor.taf.protocol.HQSys.HBlock2StockReq;
import com.velrodor.taf.protocol.HQSys.HCommInfoReq;
import com.velrodor.taf.protocol.HQSys.HCommInfoRsp;
import com.velrodor.taf.protocol.HQSys.HIndexServerAddrReq;
import com.velrodor.taf.protocol.HQSys.HIndexServerAddrRsp;
import com.velrodor.taf.protocol.HQSys.HIndexServerConfig;
import com.velrodor.taf.protocol.HQSys.HIntervalReq;
import com.velrodor.taf.protocol.HQSys.HIntervalRsp;
import com.velrodor.taf.protocol.HQSys.HPeriodReq;
import com.velrodor.taf.protocol.HQSys.HPeriodRsp;
import com.velrodor.taf.protocol.HQSys.HServerConfig;
import com.velrodor.taf.protocol.HQSys.HServerListReq;
import com.velrodor.taf.protocol.HQSys.HServerListRsp;
import com.velrodor.taf.protocol.HQSys.HStockHqReq;
import com.velrodor.taf.protocol.HQSys.HTradePeriodTime;
import com.velrodor.taf.protocol.HQSys.HTradeTime;
import com.velrodor.taf.protocol.HQSys.JMarketUpdate;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateReq;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateRsp;
import com.velrodor.taf.protocol.HQSys.JStockUpdate;
import com.velrodor.taf.protocol.HQSys.MarketTradeCaleUnit;
import com.velrodor.taf.protocol.HQSys.TradeCale;
import com.velrodor.taf.protocol.IC.SLeadBlkInfo;
import com.velrodor.taf.protocol.News.MultimediaInfo;
import com.velrodor.taf.protocol.News.NewsBaseInfo;
import com.velrodor.taf.protocol.News.NewsIdListReq;
import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.protocol.News.NewsListRsp;
import com.velrodor.taf.protocol.News.RecomListReq;
import com.velrodor.taf.util.FileIo;
import com.velrodor.taf.wup.WupPacket;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WupProxy {

    /** Answers one call: the decoded request struct in, the reply struct out (null: only the return code). */
    interface Answer {
        JceStruct answer(JceStruct request, Reply reply) throws Exception;
    }

    /** What a row sets besides its struct: the return code under "" and the caller's address. */
    static final class Reply {
        int code;
        String remote;
    }

    /** One function: where its request lies, a sample of its type, and the name its reply goes under. */
    private static final class Row {
        final String in;
        final JceStruct sample;
        final String out;
        final Answer answer;

        Row(String in, JceStruct sample, String out, Answer answer) {
            this.in = in;
            this.sample = sample;
            this.out = out;
            this.answer = answer;
        }
    }

    private final Map<String, Row> table = new HashMap<>();
    private final Data data;

    private WupProxy(Data data) {
        this.data = data;
    }

    void on(String function, String in, JceStruct sample, String out, Answer answer) {
        table.put(function, new Row(in, sample, out, answer));
    }

    static Closeable start(int port, Data data) throws IOException {
        WupProxy proxy = new WupProxy(data);
        proxy.marketRows();
        proxy.quoteRows(new QuoteReplies(data));
        proxy.newsRows();
        new WupUsers(data).rows(proxy);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                proxy.serve(exchange);
            }
        });
        server.start();
        return new Closeable() {
            @Override
            public void close() {
                server.stop(0);
                pool.shutdown();
            }
        };
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        String type = "application/octet-stream";
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                type = path.startsWith("/download/") ? "application/vnd.android.package-archive" : path.startsWith("/audio/") ? "audio/wav" : "text/html;charset=utf-8";
                body = page(path);
                if (body == null) {
                    status = 404;
                    body = ("no page " + path).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                body = call(FileIo.readBytes(exchange.getRequestBody(), Long.MAX_VALUE), exchange.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Decodes the call, runs its row and encodes the reply; a function with no row gets return code -1. */
    private byte[] call(byte[] bytes, String remote) throws Exception {
        WupPacket call = new WupPacket();
        call.decode(bytes);
        WupPacket reply = new WupPacket(call.getServantName(), call.getFuncName());
        Row row = table.get(call.getFuncName());
        Reply r = new Reply();
        r.remote = remote;
        if (row == null) {
            System.err.println("WupProxy: no answer for " + call.getServantName() + "." + call.getFuncName());
            r.code = -1;
        } else {
            JceStruct out = row.answer.answer(call.get(row.in, row.sample), r);
            if (out != null) {
                reply.put(row.out, out);
            }
        }
        reply.put("", r.code);
        return reply.encode();
    }

    /** GET pages: the address monitor, the upgrade packages in data/, the news detail pages the articles' links name and the 7x24 items' audio. */
    private byte[] page(String path) throws IOException {
        if (path.startsWith("/download/")) {
            File file = new File(data.dir, path.substring("/download/".length()));
            return file.getParentFile().equals(data.dir) && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        }
        if (path.equals("/monitor/monitor.jsp")) {
            return ("ok " + table.size() + " functions, " + data.stocks.size() + " stocks").getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith("/news/") && path.endsWith(".html")) {
            String id = path.substring("/news/".length(), path.length() - ".html".length());
            for (String[] f : data.rows("articles.txt")) {
                if (f[1].equals(id)) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + f[4] + "</title></head><body><h1>" + f[4]
                            + "</h1><p>" + f[3] + " " + f[2] + "</p><p>" + text(f, 5) + "</p></body></html>";
                    return html.getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        if (path.startsWith("/audio/") && path.endsWith(".wav")) {
            String id = path.substring("/audio/".length(), path.length() - ".wav".length());
            for (String[] f : data.rows("articles.txt")) {
                if (f[1].equals(id) && f[0].equals("2349")) {
                    return Files.readAllBytes(new File(data.dir, "flash.wav").toPath());
                }
            }
        }
        return null;
    }

    static String text(String[] f, int from) {
        return String.join(" ", Arrays.copyOfRange(f, from, f.length));
    }

    /** 16 bytes of MD5. */
    static byte[] md5(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Seconds of a bar's day (yyyyMMdd) and minute (hhmm). */
    static long barTime(double day, double hhmm) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmm", Locale.US).parse(String.format(Locale.US, "%08d%04d", (long) day, (long) hhmm)).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static short market(String market) {
        return QuoteReplies.setcode(market);
    }

    /** The markets of the quote data. */
    private short[] markets() {
        Set<Short> all = new TreeSet<>();
        for (Data.Stock s : data.stocks.values()) {
            all.add(market(s.market));
        }
        short[] out = new short[all.size()];
        int i = 0;
        for (short m : all) {
            out[i++] = m;
        }
        return out;
    }

    /** Adds a stock's minute turnover (100 million) to its minutes' flows: in when the price rose against the minute before, out when it fell. */
    private static void flows(Data.Stock s, Map<Integer, Double> flows) {
        double before = s.prevClose;
        for (double[] bar : s.minutes) {
            flows.merge((int) bar[0], Math.signum(bar[1] - before) * bar[3] / 1e8, Double::sum);
            before = bar[1];
        }
    }

    private int lastDay() {
        double[] last = data.stocks.values().iterator().next().today();
        return (int) last[0];
    }

    /** The change in percent of a stock's close on its i-th daily bar; 0 for a stock not in the data. */
    private double dayRatio(String key, int i) {
        Data.Stock s = data.stocks.get(key);
        if (s == null || i >= s.days.size()) {
            return 0;
        }
        double prev = s.days.get(i - 1)[4];
        return (s.days.get(i)[4] - prev) * 100 / prev;
    }

    private void marketRows() {
        // the device's GUID: kept when it sent one, else made from what identifies it; no address lists
        on("login", "i", new LoginReq(), "o", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                LoginReq req = (LoginReq) request;
                LoginRsp rsp = new LoginRsp();
                byte[] guid = req.stBaseInfo == null ? null : req.stBaseInfo.vGUID;
                boolean none = guid == null || guid.length == 0 || Arrays.equals(guid, new byte[guid.length]);
                rsp.vGUID = none ? md5(req.stBaseInfo == null ? reply.remote : req.stBaseInfo.sXUA + req.stBaseInfo.sIMEI + req.stBaseInfo.sMAC) : guid;
                rsp.sIP = reply.remote;
                return rsp;
            }
        });
        on("serverList", "stReq", new HServerListReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                HServerListRsp rsp = new HServerListRsp();
                List<HServerConfig> list = new ArrayList<>();
                StringBuilder all = new StringBuilder();
                for (String[] f : data.rows("servers.txt")) {
                    if (f[0].equals("quote")) {
                        list.add(new HServerConfig(f[2], Integer.parseInt(f[3]), f[4], false, f[1], "", markets(), new short[0]));
                        all.append(String.join(" ", f)).append('\n');
                    }
                }
                rsp.vSvr = list.toArray(new HServerConfig[0]);
                rsp.sMD5 = hex(md5(all.toString()));
                return rsp;
            }
        });
        on("indexServerList", "req", new HIndexServerAddrReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                HIndexServerAddrReq req = (HIndexServerAddrReq) request;
                HIndexServerAddrRsp rsp = new HIndexServerAddrRsp();
                rsp.mapSvr = new HashMap<>();
                List<HIndexServerConfig> list = new ArrayList<>();
                for (String[] f : data.rows("servers.txt")) {
                    if (f[0].equals("index")) {
                        list.add(new HIndexServerConfig(f[2], Integer.parseInt(f[3]), f[4], f[1]));
                    }
                }
                for (int type : req.vecType == null ? new int[0] : req.vecType) {
                    rsp.mapSvr.put(type, list.toArray(new HIndexServerConfig[0]));
                }
                return rsp;
            }
        });
        // every section of comminfo.txt, or only those the request names
        on("getCommInfo", "stReq", new HCommInfoReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                HCommInfoReq req = (HCommInfoReq) request;
                List<String> asked = req.vecKey == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(req.vecKey));
                HCommInfoRsp rsp = new HCommInfoRsp();
                rsp.mapCommInfo = new HashMap<>();
                for (String[] f : data.rows("comminfo.txt")) {
                    if (asked.isEmpty() || asked.contains(f[0])) {
                        rsp.mapCommInfo.computeIfAbsent(f[0], new Function<String, Map<String, String>>() {
                            @Override
                            public Map<String, String> apply(String k) {
                                return new HashMap<>();
                            }
                        }).put(f[1], f[2]);
                    }
                }
                return rsp;
            }
        });
        // the code table: every stock and index, versioned by the table's own hash; nothing when the app has that version
        on("getMarketUpdate", "stReq", new JMarketsUpdateReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                JMarketsUpdateReq req = (JMarketsUpdateReq) request;
                JMarketsUpdateRsp rsp = new JMarketsUpdateRsp();
                rsp.vMarketsUpdate = new HashMap<>();
                rsp.marketHash = new HashMap<>();
                StringBuilder all = new StringBuilder();
                Map<String, String[]> pinyin = new HashMap<>();
                for (String[] f : data.rows("pinyin.txt")) {
                    pinyin.put(f[0] + f[1], new String[]{text(f, 2)});
                }
                Map<Short, List<JStockUpdate>> byMarket = new TreeMap<>();
                for (Data.Stock s : data.stocks.values()) {
                    JStockUpdate u = new JStockUpdate();
                    u.sCode = s.code;
                    u.sName = s.name;
                    u.shtUnit = 100;
                    u.cPrecise = 2;
                    u.shtType = Short.parseShort(QuoteReplies.type(data, s)[3]);
                    u.vPinyin = pinyin.get(s.market + s.code);
                    all.append(s.market).append(s.code).append(s.name).append(u.shtType).append(Arrays.toString(u.vPinyin));
                    byMarket.computeIfAbsent(market(s.market), new Function<Short, List<JStockUpdate>>() {
                        @Override
                        public List<JStockUpdate> apply(Short k) {
                            return new ArrayList<>();
                        }
                    }).add(u);
                }
                rsp.lVersion = Math.abs(ByteBuffer.wrap(md5(all.toString())).getLong());
                if (req.lVersion != rsp.lVersion) {
                    for (Map.Entry<Short, List<JStockUpdate>> e : byMarket.entrySet()) {
                        JMarketUpdate update = new JMarketUpdate();
                        update.vStockUpdate = e.getValue().toArray(new JStockUpdate[0]);
                        for (JStockUpdate u : update.vStockUpdate) {
                            u.lVersion = rsp.lVersion;
                        }
                        rsp.vMarketsUpdate.put(e.getKey(), update);
                        rsp.marketHash.put(e.getKey(), rsp.lVersion);
                    }
                    rsp.bResetAll = req.lVersion != 0;
                }
                return rsp;
            }
        });
        // the A-share sessions, 09:30-11:30 and 13:00-15:00 of the last trading day (hhmmss), for each market asked
        on("getPeriod", "stReq", new HPeriodReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                HPeriodReq req = (HPeriodReq) request;
                HPeriodRsp rsp = new HPeriodRsp();
                rsp.vTime = new HashMap<>();
                for (short m : req.vMarket == null ? markets() : req.vMarket) {
                    HTradePeriodTime t = new HTradePeriodTime();
                    t.vPeriod = new HTradeTime[]{new HTradeTime(lastDay(), 93000, 113000, 0), new HTradeTime(lastDay(), 130000, 150000, 0)};
                    rsp.vTime.put(m, t);
                }
                rsp.lCurTime = System.currentTimeMillis() / 1000;
                return rsp;
            }
        });
        // trading days are the days with bars in days.txt; the other days asked for are holidays
        on("getMarketTradeCale", "stReq", new GetMarketTradeCaleReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                GetMarketTradeCaleReq req = (GetMarketTradeCaleReq) request;
                GetMarketTradeCaleRsp rsp = new GetMarketTradeCaleRsp();
                rsp.mapTradeCale = new HashMap<>();
                TreeSet<Integer> trading = new TreeSet<>();
                for (double[] day : data.stocks.values().iterator().next().days) {
                    trading.add((int) day[0]);
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                for (MarketTradeCaleUnit unit : req.vMarketUnit == null ? new MarketTradeCaleUnit[0] : req.vMarketUnit) {
                    List<TradeCale> days = new ArrayList<>();
                    Calendar c = Calendar.getInstance();
                    c.setTime(format.parse(String.valueOf(Math.max(unit.iStart, trading.first()))));
                    for (int d = Integer.parseInt(format.format(c.getTime())); d <= unit.iEnd && days.size() < 1000; d = Integer.parseInt(format.format(c.getTime()))) {
                        days.add(new TradeCale(d, (short) (trading.contains(d) ? 1 : 0)));
                        c.add(Calendar.DATE, 1);
                    }
                    rsp.mapTradeCale.put(unit.shtMarket, days.toArray(new TradeCale[0]));
                }
                return rsp;
            }
        });
        // trading while the clock is inside a session; the refresh interval is the minute bars' step
        on("getInterval", "stReq", new HIntervalReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                HIntervalRsp rsp = new HIntervalRsp();
                int hhmm = Integer.parseInt(new SimpleDateFormat("HHmm", Locale.US).format(new Date()));
                rsp.bTrading = (hhmm >= 930 && hhmm <= 1130) || (hhmm >= 1300 && hhmm <= 1500);
                rsp.lInterval = rsp.bTrading ? 60000 : 300000;
                rsp.iSequence = lastDay();
                return rsp;
            }
        });
        // the indices' daily change ratios, one point a trading day of their daily bars, for each trend asked; the rise/fall
        // distribution (trend 12) minute by minute of the last day
        on("marketTrendVec", "stReq", new FMarketTrendReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                FMarketTrendReq req = (FMarketTrendReq) request;
                List<double[]> days = data.stocks.get("SH000001").days;
                FIndexTrend trend = new FIndexTrend();
                trend.vecTime = new int[days.size() - 1];
                trend.vecData = new FIndexCurrent[days.size() - 1];
                for (int i = 1; i < days.size(); i++) {
                    trend.vecTime[i - 1] = (int) days.get(i)[0];
                    trend.vecData[i - 1] = new FIndexCurrent(dayRatio("SH000001", i), dayRatio("SH000016", i), dayRatio("SZ399006", i), dayRatio("SZ399001", i));
                }
                List<FMarketTrendData> out = new ArrayList<>();
                for (FTrendDataType type : req.vecType == null ? new FTrendDataType[0] : req.vecType) {
                    FMarketTrendData d = new FMarketTrendData();
                    d.iDate = type.iDate != 0 ? type.iDate : lastDay();
                    d.stIndex = trend;
                    if (type.eTrend == 12 && d.iDate == lastDay()) {
                        d.stZDFenBuNew = riseFall();
                    }
                    out.add(d);
                }
                FMarketTrendVecRsp rsp = new FMarketTrendVecRsp();
                rsp.vecData = out.toArray(new FMarketTrendData[0]);
                return rsp;
            }
        });
        // the leading sectors of a day (minute bars exist for the last one only): each sector of blocks.txt at the first
        // minute its members' mean change is the highest of all sectors, as a rise (1) or, below the previous close, a fall (2)
        on("getLeadBlkByDate", "stReq", new FLeadBlkReq(), "stRsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                FLeadBlkReq req = (FLeadBlkReq) request;
                List<SLeadBlkInfo> out = new ArrayList<>();
                List<double[]> minutes = data.stocks.values().iterator().next().minutes;
                Set<String> led = new TreeSet<>();
                List<Data.Stock> sectors = new ArrayList<>();
                for (Data.Block b : data.blocks) {
                    sectors.add(QuoteReplies.series(data, b));
                }
                for (int t = 0; (req.iDate == 0 || req.iDate == lastDay()) && t < minutes.size(); t++) {
                    Data.Stock lead = null;
                    double best = 0;
                    for (Data.Stock b : sectors) {
                        double change = b.minutes.get(t)[1] / b.prevClose - 1;
                        if (lead == null || change > best) {
                            lead = b;
                            best = change;
                        }
                    }
                    if (lead != null && led.add(lead.code)) {
                        SLeadBlkInfo info = new SLeadBlkInfo();
                        info.iMarket = 1;
                        info.sCode = lead.code;
                        info.sName = lead.name;
                        info.iTime = (int) minutes.get(t)[0] * 100;
                        info.iBlockType = req.iBlockType;
                        info.iDate = lastDay();
                        info.eType = best >= 0 ? 1 : 2;
                        out.add(info);
                    }
                }
                FLeadBlkRsp rsp = new FLeadBlkRsp();
                rsp.vecData = out.toArray(new SLeadBlkInfo[0]);
                return rsp;
            }
        });
        // the sectors a stock belongs to (the stock page's 所属板块): its industry, the first sector of blocks.txt that holds it,
        // keyed as the app looks it up (the concepts and regions of blocks.txt are not sent)
        on("getThemeListByStock", "req", new GetThemeListByStockReq(), "rsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                GetThemeListByStockReq req = (GetThemeListByStockReq) request;
                GetThemeListByStockRsp rsp = new GetThemeListByStockRsp();
                rsp.mIndustryPlate = new HashMap<>();
                for (StockParam stock : req.vStockParam == null ? new StockParam[0] : req.vStockParam) {
                    List<Data.Block> sectors = QuoteReplies.sectors(data, (stock.iMarket == 1 ? "SH" : "SZ") + stock.sStockCode);
                    if (!sectors.isEmpty()) {
                        PlateInfo plate = new PlateInfo();
                        plate.iMarket = 1;
                        plate.sPlateCode = sectors.get(0).code;
                        plate.sName = sectors.get(0).name;
                        rsp.mIndustryPlate.put("0" + stock.iMarket + "00" + stock.sStockCode, plate);
                    }
                }
                return rsp;
            }
        });
        // northbound flows minute by minute (1 into Shanghai, 3 into Shenzhen; no Hong Kong data for 2 and 4):
        // the running sum of the market's stocks' minute turnover, counted in when the price rose and out when it fell, in 100 million yuan
        on("getSSHKMoneyFlow", "req", new SSHKMoneyFlowReq(), "rsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                SSHKMoneyFlowReq req = (SSHKMoneyFlowReq) request;
                SSHKMoneyFlowRsp rsp = new SSHKMoneyFlowRsp();
                List<SSHKMoneyFlow> out = new ArrayList<>();
                for (int type : req.E_MktTypes == null ? new int[0] : req.E_MktTypes) {
                    Map<Integer, Double> flows = new TreeMap<>();
                    for (Data.Stock s : data.stocks.values()) {
                        if ((type == 1 || type == 3) && "stock".equals(s.kind) && s.market.equals(type == 1 ? "SH" : "SZ")) {
                            flows(s, flows);
                        }
                    }
                    double total = 0;
                    for (Map.Entry<Integer, Double> minute : flows.entrySet()) {
                        total += minute.getValue();
                        SSHKMoneyFlow flow = new SSHKMoneyFlow();
                        flow.iMktType = type;
                        flow.iPubTime = (int) barTime(lastDay(), minute.getKey());
                        flow.fDailyLimit = 520;
                        flow.fMoneyFlow = String.format(Locale.US, "%.2f", total);
                        flow.fBalance = String.format(Locale.US, "%.2f", 520 - total);
                        out.add(flow);
                    }
                }
                rsp.vSSHKMoneyFlow = out.toArray(new SSHKMoneyFlow[0]);
                return rsp;
            }
        });
        // southbound quotas of the day (2 港股通(沪), 4 港股通(深)): the Hong Kong shares of list 126 or 127 (quote_lists.txt) counted
        // as getSSHKMoneyFlow counts its markets, against a daily limit of 420; the flow is sent as the mainland's outflow, which
        // the 港股 page shows with its sign turned as 资金流入
        on("getSSHKDailyBalance", "req", new SSHKDailyBalanceReq(), "rsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                List<SSHKDailyBalance> out = new ArrayList<>();
                for (String[] list : data.rows("quote_lists.txt")) {
                    if (list[0].equals("126") || list[0].equals("127")) {
                        TreeMap<Integer, Double> flows = new TreeMap<>();
                        for (Data.Stock s : data.stocks.values()) {
                            if (QuoteReplies.holds(list, s)) {
                                flows(s, flows);
                            }
                        }
                        double total = flows.values().stream().mapToDouble(Double::doubleValue).sum();
                        out.add(new SSHKDailyBalance(flows.isEmpty() ? 0 : (int) barTime(lastDay(), flows.lastKey()), list[0].equals("126") ? 2 : 4,
                                String.format(Locale.US, "%.2f", 420 - total), 420, String.format(Locale.US, "%.2f", -total)));
                    }
                }
                return new SSHKDailyBalanceRsp(0, "", out.toArray(new SSHKDailyBalance[0]));
            }
        });
        // today's new shares to subscribe (newshares.txt) for the day asked (0 today); the data holds no new bonds
        on("getNewSGNum", "req", new NewSgReq(), "rsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                NewSgReq req = (NewSgReq) request;
                NewSgRsp rsp = new NewSgRsp();
                int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
                if (req.iDate == 0 || req.iDate == today) {
                    rsp.iNewStock = data.rows("newshares.txt").size();
                }
                return rsp;
            }
        });
        // the newest version in upgrade.txt is offered when it is newer than the VN= code in the app's XUA;
        // its package is the file in data/ that its address names (served under /download/), with that file's size and MD5
        on("checkUpgrade", "req", new CheckUpgradeReq(), "rsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                CheckUpgradeReq req = (CheckUpgradeReq) request;
                String xua = req.baseInfo == null || req.baseInfo.xua == null ? "" : req.baseInfo.xua;
                Matcher m = Pattern.compile("VN=(\\d+)").matcher(xua);
                long have = m.find() ? Long.parseLong(m.group(1)) : 0;
                CheckUpgradeRsp rsp = new CheckUpgradeRsp();
                rsp.ret = 1;
                for (String[] f : data.rows("upgrade.txt")) {
                    long code = Long.parseLong(f[0]);
                    if (code > have && code > rsp.verCode) {
                        rsp.ret = 0;
                        rsp.verCode = code;
                        rsp.verName = f[1];
                        rsp.upgradeType = Byte.parseByte(f[2]);
                        rsp.downURL = f[3];
                        byte[] apk = Files.readAllBytes(new File(data.dir, f[3].substring(f[3].lastIndexOf('/') + 1)).toPath());
                        rsp.packageSize = apk.length;
                        rsp.packageMd5 = hex(MessageDigest.getInstance("MD5").digest(apk));
                        rsp.title = f[4];
                        rsp.upgradeInfo = text(f, 5);
                    }
                }
                return rsp;
            }
        });
    }

    /**
     * How many stocks are up, flat and down against their previous close, and at their limits, at each minute (hhmm) of
     * the last day, the latest minute first (the app shows the first entry as the current counts): all Shanghai and
     * Shenzhen stocks under the key 40.
     */
    private FZDFenBuNewTrend riseFall() {
        List<double[]> minutes = data.stocks.values().iterator().next().minutes;
        FZDFenBuNewTrend trend = new FZDFenBuNewTrend();
        trend.vecTime = new int[minutes.size()];
        FZDFenBuNewCurrent[] counts = new FZDFenBuNewCurrent[minutes.size()];
        for (int t = 0; t < minutes.size(); t++) {
            int at = minutes.size() - 1 - t;
            trend.vecTime[at] = (int) minutes.get(t)[0];
            FZDFenBuNewCurrent c = counts[at] = new FZDFenBuNewCurrent();
            for (Data.Stock s : data.stocks.values()) {
                if (!"stock".equals(s.kind) || market(s.market) > 1) {
                    continue;
                }
                double price = s.minutes.get(t)[1];
                c.iZNum += price > s.prevClose ? 1 : 0;
                c.iDNum += price < s.prevClose ? 1 : 0;
                c.iPPNum += price == s.prevClose ? 1 : 0;
                c.iZTNum += price >= QuoteReplies.limitPrice(s, 1) ? 1 : 0;
                c.iDTNum += price <= QuoteReplies.limitPrice(s, -1) ? 1 : 0;
            }
        }
        trend.mapData = new HashMap<>();
        trend.mapData.put(40, counts);
        return trend;
    }

    /** Quote functions the app also sends over HTTP (servant hq_basichq): the quote socket's answers, its request at tag 1. */
    private void quoteRows(QuoteReplies quotes) {
        Map<String, JceStruct> functions = new HashMap<>();
        functions.put("stockHq", new HStockHqReq());
        functions.put("block2Stock", new HBlock2StockReq());
        functions.put("getCYQ", new CYQReq());
        for (Map.Entry<String, JceStruct> f : functions.entrySet()) {
            on(f.getKey(), "stReq", f.getValue(), "stRsp", new Answer() {
                @Override
                public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                    JceBuffer body = new JceBuffer();
                    body.write(request, 1);
                    return quotes.answer(f.getKey(), body.toByteArray());
                }
            });
        }
    }

    /** articles.txt: listType newsId yyyyMMddHHmm source title summary. */
    private void newsRows() {
        on("getBriefList", "req", new NewsIdListReq(), "rsp", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                NewsIdListReq req = (NewsIdListReq) request;
                return news(req.listType, req.beginId, req.direction, req.reqNum);
            }
        });
        on("getUserRecom", "req", new RecomListReq(), "res", new Answer() {
            @Override
            public JceStruct answer(JceStruct request, Reply reply) throws Exception {
                RecomListReq req = (RecomListReq) request;
                return news(req.listType, req.beginId, req.direction, req.reqNum);
            }
        });
    }

    /**
     * The articles of one list type (all of them for type 0), newest first, after beginId when
     * the direction is 1 (older) or before it otherwise, at most reqNum (20 when not given).
     */
    private NewsListRsp news(int listType, String beginId, int direction, int reqNum) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        List<NewsListInfo> all = new ArrayList<>();
        for (String[] f : data.rows("articles.txt")) {
            if (listType == 0 || Integer.parseInt(f[0]) == listType) {
                NewsBaseInfo base = new NewsBaseInfo();
                base.listType = Integer.parseInt(f[0]);
                base.newsId = f[1];
                base.timestamp = format.parse(f[2]).getTime() / 1000;
                base.source = f[3];
                base.title = f[4];
                base.summary = text(f, 5);
                base.toUrl = "http://127.0.0.1:8080/news/" + f[1] + ".html";
                NewsListInfo info = new NewsListInfo();
                info.baseInfo = base;
                if (base.listType == 2349) {
                    // a 7x24 item is read out: its audio (type 5, the app plays its fileUrl) is the placeholder flash.wav
                    info.mutilmediaInfo = new MultimediaInfo(5, "http://127.0.0.1:8080/audio/" + f[1] + ".wav", "", 0, 0, "", 0, 0, 0, 0, 0, 0);
                }
                info.hasContent = true;
                all.add(info);
            }
        }
        all.sort(new Comparator<NewsListInfo>() {
            @Override
            public int compare(NewsListInfo a, NewsListInfo b) {
                return Long.compare(b.baseInfo.timestamp, a.baseInfo.timestamp);
            }
        });
        int at = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).baseInfo.newsId.equals(beginId)) {
                at = i;
            }
        }
        int num = reqNum > 0 ? reqNum : 20;
        int from = at < 0 ? 0 : direction == 1 ? at + 1 : Math.max(0, at - num);
        int to = at < 0 || direction == 1 ? Math.min(all.size(), from + num) : at;
        List<NewsListInfo> page = all.subList(from, to);
        NewsListRsp rsp = new NewsListRsp();
        rsp.vList = page.toArray(new NewsListInfo[0]);
        rsp.resSum = all.size();
        return rsp;
    }
}
