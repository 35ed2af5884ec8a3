/*
 * Part of the broker site stand-in (see BrokerSites): the paths of server type 203 news, 205 share base, 206 advisor portfolios, 207 notices.
 * news.txt holds the articles (lists by funType, details, the old news tree, notices, share pages); their HTML
 * bodies go out as HTML to the web page detail ("body") and as plain text where a screen shows text ("content");
 * each stock's news also has the recap of its last trading day, from the quote data; F10 parts f10.txt lacks are
 * computed from the quote data, the sectors and shares.txt;
 * portfolios.txt the advisor portfolios and their trades, valued at the quote data's latest prices (also the
 * page a shared portfolio opens).
 * Who follows which portfolio is kept in memory.
 */
package brokersite;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewsSite implements BrokerSites.Site {

    /** Money each portfolio starts with. */
    private static final double CAPITAL = 1000000;
    /** Adds a count to the one already kept. */
    private static final BiFunction<Integer, Integer, Integer> SUM = new BiFunction<Integer, Integer, Integer>() {
        @Override
        public Integer apply(Integer a, Integer b) {
            return a + b;
        }
    };

    private final Data data;
    /** Data.shares(): share capital and per-share figures, for the F10 parts f10.txt lacks and the day's recaps. */
    private final Map<String, double[]> shares;
    /** Portfolio id to the userIDs following it. */
    private final Map<String, Set<String>> followers = new ConcurrentHashMap<>();

    NewsSite(Data data) throws IOException {
        this.data = data;
        this.shares = data.shares();
    }

    /** One line of news.txt. */
    static final class Article {
        String id;
        List<String> funTypes;
        String time;
        String code;
        String source;
        String title;
        String digest;
        String body;
    }

    /** One portfolio of portfolios.txt with what its trades left. */
    static final class Portfolio {
        String id;
        String owner;
        String nickName;
        int baseFollowers;
        String created;
        String name;
        String idea;
        double cash = CAPITAL;
        /** market+code to shares held, in order of first buy. */
        final Map<String, Integer> shares = new LinkedHashMap<>();
        final Map<String, Integer> tradeCount = new LinkedHashMap<>();
        final List<String[]> trades = new ArrayList<>();
        String updated;
    }

    @Override
    public BrokerSites.Reply serve(BrokerSites.Request req) throws Exception {
        String path = req.path;
        if (path.equals("/api/news/list") && req.get("req_funType", "").matches("X[1-4]")) {
            return BrokerSites.Reply.json(newShares(req.get("req_funType", ""), req.getInt("req_sinceId", 0), req.getInt("req_count", 20)));
        } else if (path.startsWith("/api/news/ipo/")) {
            return BrokerSites.Reply.json(ok().put("stock", newShares("ipo", 0, 100).getJSONArray("news")));
        } else if (path.equals("/api/news/list")) {
            return BrokerSites.Reply.json(newsList(req));
        } else if (path.equals("/api/news/detail/")) {
            return BrokerSites.Reply.json(detail(article(req.get("req_newsId", req.get("id", "")))));
        } else if (path.equals("/api/news/calendar")) {
            return BrokerSites.Reply.json(calendar());
        } else if (path.equals("/api/news/topic")) {
            return BrokerSites.Reply.json(topic(req.get("req_funType", "N1"), req.get("req_topic", "")));
        } else if (path.equals("/api/news/zixun")) {
            return BrokerSites.Reply.json(tree(req));
        } else if (path.equals("/")) {
            return website();
        } else if (path.equals("/api/news/html/") || path.equals("/api/msg-service/get_notice_view_id") && req.params.containsKey("shared")) {
            return sharePage(article(req.get("id", "")));
        } else if (path.equals("/api/msg-service/get_notice_view_list")) {
            return BrokerSites.Reply.json(notices(req));
        } else if (path.equals("/api/msg-service/get_notice_view_id")) {
            Article a = article(req.get("id", ""));
            return BrokerSites.Reply.json(a == null ? missing() : ok().put("sms", new JSONObject()
                    .put("title", a.title).put("time", a.time).put("content", text(a.body))));
        } else if (path.startsWith("/api/f10/")) {
            return BrokerSites.Reply.json(f10(path.substring("/api/f10/".length()).replace("/", ""), req.get("code", "")));
        } else if (path.startsWith("/api/tg-service/portfolio/")) {
            return BrokerSites.Reply.json(portfolio(path.substring("/api/tg-service/portfolio/".length()), req));
        } else if (path.equals("/api/tg-service/view/detail/detailshare.html")) {
            return portfolioPage(req.get("groupid", ""), req.get("userid", "-1"));
        }
        return null;
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("errCode", 0).put("errMsg", "");
    }

    private static JSONObject missing() throws Exception {
        return new JSONObject().put("errCode", -1).put("errMsg", "没有这条资讯");
    }

    List<Article> articles() throws IOException {
        List<Article> out = new ArrayList<>();
        for (String[] f : columns("news.txt")) {
            if (f.length == 8) {
                Article a = new Article();
                a.id = f[0];
                a.funTypes = Arrays.asList(f[1].split(","));
                a.time = f[2];
                a.code = f[3];
                a.source = f[4];
                a.title = f[5];
                a.digest = f[6];
                a.body = f[7];
                out.add(a);
            }
        }
        for (Data.Stock s : data.stocks.values()) {
            if ("stock".equals(s.kind)) {
                out.add(recap(s));
            }
        }
        out.sort(new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                return b.time.compareTo(a.time);
            }
        });
        return out;
    }

    /** A stock's news (zx_gsxw) of its last trading day, from its quote data: prices, volume, amount and turnover. */
    private Article recap(Data.Stock s) {
        double[] d = s.today();
        String date = String.valueOf((long) d[0]);
        Article a = new Article();
        a.id = "8" + s.code;
        a.funTypes = List.of("zx_gsxw");
        a.time = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) + " 15:00";
        a.code = s.code;
        a.source = "行情数据";
        a.title = String.format("%s%s%.2f%%，成交额%.2f亿元", s.name, s.ratio() < 0 ? "收跌" : "收涨", Math.abs(s.ratio()), d[6] / 1e8);
        a.digest = String.format("收盘%.2f元，换手率%.2f%%。", s.last(), QuoteSite.turnover(s, shares));
        a.body = String.format("<p>%s(%s)今日开盘%.2f元，最高%.2f元，最低%.2f元，收盘%.2f元，较前一交易日%+.2f元（%+.2f%%）。</p>"
                + "<p>全天成交%.2f万股，成交额%.2f亿元，换手率%.2f%%。</p>", s.name, s.code, d[1], d[2], d[3], s.last(), s.change(),
                s.ratio(), d[5] / 1e4, d[6] / 1e8, QuoteSite.turnover(s, shares));
        return a;
    }

    /** The lines of a data file split on " | ", comments and empty lines left out. */
    private List<String[]> columns(String file) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : data.text(file).split("\n")) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                out.add(line.split("\\s*\\|\\s*"));
            }
        }
        return out;
    }

    private Article article(String id) throws IOException {
        for (Article a : articles()) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** One list row under the key names of every list protocol (ZXListProtocol, NewsListProtocol's items); newsType 0 is a plain article. */
    private JSONObject row(Article a) throws Exception {
        Data.Stock s = "-".equals(a.code) ? null : data.byCode(a.code);
        return new JSONObject().put("titleId", a.id).put("newsId", a.id).put("title", a.title).put("time", a.time)
                .put("funType", a.funTypes.get(0)).put("newsType", "0").put("source", a.source).put("digest", a.digest)
                .put("code", s == null ? "" : s.code).put("name", s == null ? "" : s.name);
    }

    /**
     * /api/news/list: the articles of req_funType (the watchlist's S4 or zx_zxg: every stock's), newest first;
     * a stock's (req_stockCode) or the watchlist's (req_stockCodes; codes or market:code pairs) only when given,
     * a keyword filters titles; paged by req_begin..req_end or by req_sinceId (the last id shown) and req_count.
     */
    private JSONObject newsList(BrokerSites.Request req) throws Exception {
        String funType = req.get("req_funType", "N1");
        List<String> codes = new ArrayList<>();
        for (String c : req.get("req_stockCodes", req.get("req_stockCode", "")).split(",")) {
            if (!c.isEmpty()) {
                codes.add(c.substring(c.indexOf(':') + 1));
            }
        }
        String keyword = req.get("req_keyword", "");
        List<Article> found = new ArrayList<>();
        for (Article a : articles()) {
            boolean byCode = codes.isEmpty() || codes.contains(a.code);
            boolean watchlist = ("S4".equals(funType) || "zx_zxg".equals(funType)) && !"-".equals(a.code);
            if ((a.funTypes.contains(funType) || watchlist) && byCode && a.title.contains(keyword)) {
                found.add(a);
            }
        }
        int from = req.getInt("req_begin", 0);
        int to = req.getInt("req_end", from + req.getInt("req_count", 20) - 1);
        String since = req.get("req_sinceId", "0");
        if (!"0".equals(since) && "1".equals(req.get("req_direction", "1"))) {
            for (int i = 0; i < found.size(); i++) {
                if (found.get(i).id.equals(since)) {
                    from = i + 1;
                    to = from + req.getInt("req_count", 20) - 1;
                }
            }
        }
        JSONArray rows = new JSONArray();
        for (int i = from; i <= to && i < found.size(); i++) {
            rows.put(row(found.get(i)));
        }
        return ok().put("count", rows.length()).put("news", rows);
    }

    /** A detail under the keys of ZXDetailProtocol and, as "news", of NewsDetailsProtocol. */
    private JSONObject detail(Article a) throws Exception {
        if (a == null) {
            return missing();
        }
        String share = "/api/news/html/?id=" + a.id; // the app puts the share-base site (205) before it
        return ok().put("titleId", a.id).put("title", a.title).put("source", a.source).put("time", a.time)
                .put("content", text(a.body)).put("news", new JSONObject().put("title", a.title).put("time", a.time)
                        .put("source", a.source).put("digest", a.digest).put("body", a.body).put("shareUrl", share)
                        .put("contsCode", "-".equals(a.code) ? "" : a.code));
    }

    /** A body as the text screens (setText) show it: a paragraph a line, no tags. */
    private static String text(String html) {
        return html.replaceAll("</p>\\s*", "\n").replaceAll("<[^>]*>", "").trim();
    }

    /** 205: the page a shared article opens. */
    private static BrokerSites.Reply sharePage(Article a) {
        String html = a == null ? "<html><body><p>没有这条资讯</p></body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h3>" + a.title
                        + "</h3><p>" + a.time + " " + a.source + "</p>" + a.body + "</body></html>";
        return BrokerSites.Reply.bytes("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The investment calendar: new shares' subscription and listing days from today on ("today" and later, "else"). */
    private JSONObject calendar() throws Exception {
        LocalDate today = LocalDate.now();
        JSONArray todays = new JSONArray(), later = new JSONArray();
        for (String[] f : data.rows("newshares.txt")) {
            for (int k = 9; k <= 10; k++) {
                int day = Integer.parseInt(f[k]);
                if (day >= 0) {
                    (day == 0 ? todays : later).put(new JSONObject().put("funType", "TZRL").put("newsId", f[0] + "-" + k)
                            .put("title", f[2] + (k == 9 ? "申购，申购代码" + f[3] + "，发行价" + f[5] + "元" : "上市"))
                            .put("time", today.plusDays(day) + " 09:30").put("code", f[1]).put("name", f[2]));
                }
            }
        }
        return ok().put("today", todays).put("else", later);
    }

    /** A topic page: the articles of the funType whose titles hold the topic, one section a day. */
    private JSONObject topic(String funType, String topic) throws Exception {
        JSONArray sections = new JSONArray();
        JSONArray day = null;
        String date = "";
        for (Article a : articles()) {
            if (a.funTypes.contains(funType) && a.title.contains(topic)) {
                if (day == null || !a.time.startsWith(date)) {
                    date = a.time.substring(0, 10);
                    day = new JSONArray();
                    sections.put(day);
                }
                day.put(row(a));
            }
        }
        return ok().put("guidance", topic.isEmpty() ? "要闻专题" : topic).put("banner", "").put("sections", sections);
    }

    /** Column names of each F10 part in f10.txt. */
    private static final Map<String, String[]> F10 = Map.of(
            "gsgk", new String[] {"gsmc", "ssdq", "sshy", "ssrq", "fxjg", "fxsl", "zyyw"},
            "zygc", new String[] {"ywmc", "ywsr"}, "fhsp", new String[] {"fhnd", "fhfa", "cqrq"},
            "gbqk", new String[] {"zgb", "ltag", "gdrs", "rjcg"}, "gdyj", new String[] {"gdmc", "zgbbl", "cgbd"},
            "jjcg", new String[] {"jjmc", "zgbl", "cgbd"});

    /**
     * An F10 part of a stock from f10.txt: one-line parts (gsgk, gbqk, cwxx) as the "news" object, the
     * others as its rows ("news", for the top holders under "2").
     */
    private JSONObject f10(String part, String code) throws Exception {
        JSONArray rows = new JSONArray();
        JSONObject one = null;
        for (String[] f : columns("f10.txt")) {
            if (f[0].equals(code) && f[1].equals(part)) {
                JSONObject row = new JSONObject();
                if ("cwxx".equals(part)) {
                    for (String pair : f[2].split("\\s+")) {
                        row.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    }
                } else {
                    for (int i = 0; i < F10.get(part).length; i++) {
                        row.put(F10.get(part)[i], f[2 + i]);
                    }
                }
                rows.put(row);
                one = row;
            }
        }
        if (one == null && rows.length() == 0 && !F10.containsKey(part) && !"cwxx".equals(part)) {
            return null;
        }
        if (one == null) {
            one = computedF10(part, code);
        }
        boolean single = "gsgk".equals(part) || "gbqk".equals(part) || "cwxx".equals(part);
        Object news = single ? (one == null ? new JSONObject() : one) : "gdyj".equals(part) ? new JSONObject().put("2", rows) : rows;
        return ok().put("news", news);
    }

    /**
     * A one-line F10 part of a stock f10.txt has none for, from the quote data: the profile from its name and
     * sectors (industry, region), the share capital and per-share figures from shares.txt; "--" where they tell
     * nothing. Null for other parts and codes.
     */
    private JSONObject computedF10(String part, String code) throws Exception {
        Data.Stock s = null;
        for (Data.Stock t : data.stocks.values()) {
            if (t.code.equals(code) && "stock".equals(t.kind)) {
                s = t;
            }
        }
        double[] capital = s == null ? null : shares.get(s.market + s.code);
        if (capital == null) {
            return null;
        } else if ("gsgk".equals(part)) {
            return new JSONObject().put("gsmc", s.name).put("ssdq", sector(s, "region")).put("sshy", sector(s, "industry"))
                    .put("ssrq", "--").put("fxjg", "--").put("fxsl", "").put("zyyw", "--");
        } else if ("gbqk".equals(part)) {
            return new JSONObject().put("zgb", money(capital[0] / 1e4)).put("ltag", money(capital[1] / 1e4))
                    .put("gdrs", "--").put("rjcg", "--");
        } else if ("cwxx".equals(part)) {
            return new JSONObject().put("mgsy", money(capital[2])).put("mgjzc", money(capital[3]))
                    .put("jzcsyl", money(capital[2] * 100 / capital[3]));
        }
        return null;
    }

    /** The name of the stock's sector of that kind, or "--". */
    private String sector(Data.Stock s, String kind) {
        for (Data.Block b : data.blocks) {
            if (kind.equals(b.kind) && b.members.contains(s.market + s.code)) {
                return b.name;
            }
        }
        return "--";
    }

    /** 205 "/": the broker's website (GlobalConfig.websiteUrl), its notices and latest articles linked to their pages. */
    private BrokerSites.Reply website() throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>本公司网站</title></head><body><h3>本公司网站</h3><ul>");
        for (Article a : articles()) {
            html.append("<li><a href=\"/api/news/html/?id=").append(a.id).append("\">").append(a.title).append("</a> ")
                    .append(a.time).append("</li>");
        }
        return BrokerSites.Reply.bytes("text/html;charset=utf-8", html.append("</ul></body></html>").toString()
                .getBytes(StandardCharsets.UTF_8));
    }

    /** 207: notices (typeCode 2) or the broker's views (typeCode 1), from req_start on, req_num of them. */
    private JSONObject notices(BrokerSites.Request req) throws Exception {
        String funType = "G" + req.get("req_typeCode", req.get("typeCode", "2"));
        int start = req.getInt("req_start", 0);
        int num = req.getInt("req_num", 20);
        JSONArray rows = new JSONArray();
        int i = 0;
        for (Article a : articles()) {
            if (a.funTypes.contains(funType) && i++ >= start && rows.length() < num) {
                rows.put(row(a));
            }
        }
        return ok().put("count", rows.length()).put("news", rows);
    }

    /**
     * The old news tree (ZixunProtocol): key News?MENU_ID=0&LEVEL=0 is the root, its rows the columns
     * (type 0) of news.txt; a column's key lists its articles (type 1); an article's key with count 1
     * gives its source and text.
     */
    private JSONObject tree(BrokerSites.Request req) throws Exception {
        String key = req.get("key", "");
        List<JSONObject> rows = new ArrayList<>();
        if (key.startsWith("News?ID=")) {
            Article a = article(key.substring("News?ID=".length()));
            if (a != null) {
                rows.add(new JSONObject().put("title", a.title).put("key", key).put("type", "1").put("flag", "0")
                        .put("time", a.time).put("source", a.source).put("content", text(a.body)));
            }
        } else if (key.contains("MENU_ID=0&")) {
            for (String[] f : columns("news.txt")) {
                if (f[0].equals("column")) {
                    rows.add(new JSONObject().put("title", f[2]).put("key", "News?MENU_ID=" + f[1] + "&LEVEL=1")
                            .put("type", "0").put("flag", "0").put("time", "").put("source", "").put("content", ""));
                }
            }
        } else if (key.startsWith("News?MENU_ID=")) {
            String funType = key.substring("News?MENU_ID=".length(), key.indexOf('&'));
            for (Article a : articles()) {
                if (a.funTypes.contains(funType)) {
                    rows.add(new JSONObject().put("title", a.title).put("key", "News?ID=" + a.id).put("type", "1")
                            .put("flag", "0").put("time", a.time).put("source", a.source).put("content", ""));
                }
            }
        }
        int begin = req.getInt("begin", 0);
        int count = req.getInt("count", 0);
        JSONArray news = new JSONArray();
        for (int i = begin; i < rows.size() && (count == 0 || i < begin + count); i++) {
            news.put(rows.get(i));
        }
        return ok().put("news", news);
    }

    /**
     * New shares of newshares.txt in one state: X1 to subscribe today, X2 listed today, X3 subscribed and waiting
     * to list, X4 listed, ipo (the IPO list) to subscribe today or later; from the sinceId-th on, count of them.
     */
    private JSONObject newShares(String funType, int since, int count) throws Exception {
        LocalDate today = LocalDate.now();
        DateTimeFormatter day = DateTimeFormatter.BASIC_ISO_DATE;
        JSONArray rows = new JSONArray();
        int i = 0;
        for (String[] f : data.rows("newshares.txt")) {
            int subscribe = Integer.parseInt(f[9]);
            int list = Integer.parseInt(f[10]);
            String state = subscribe == 0 ? "X1" : list == 0 ? "X2" : subscribe < 0 && list > 0 ? "X3" : list < 0 ? "X4" : "";
            if ((funType.equals(state) || "ipo".equals(funType) && subscribe >= 0) && i++ >= since && rows.length() < count) {
                rows.put(new JSONObject().put("id", f[0]).put("gpdm", f[1]).put("gpmc", f[2]).put("sgdm", f[3])
                        .put("jysdm", f[4]).put("fxjg", f[5]).put("fxzl", f[6]).put("sgsx", f[7]).put("syl", f[8])
                        .put("fxrq", today.plusDays(subscribe).format(day)).put("sgrq", today.plusDays(subscribe).format(day))
                        .put("ssrq", today.plusDays(list).format(day)).put("zqrq", today.plusDays(subscribe + 2).format(day))
                        .put("dqjg", list <= 0 ? f[11] : f[5]).put("sgdw", "500").put("wszql", "0.0321")
                        .put("xgzt", subscribe >= 0 ? "未申购" : list > 0 ? "待上市" : "已上市"));
            }
        }
        return ok().put("count", rows.length()).put("news", rows);
    }

    List<Portfolio> portfolios() throws IOException {
        Map<String, Portfolio> byId = new LinkedHashMap<>();
        for (String[] f : data.rows("portfolios.txt")) {
            if (f[0].equals("portfolio")) {
                Portfolio p = new Portfolio();
                p.id = f[1];
                p.owner = f[2];
                p.nickName = f[3];
                p.baseFollowers = Integer.parseInt(f[4]);
                p.created = f[5];
                p.name = f[6];
                p.idea = f[7];
                p.updated = p.created + " 09:30:00";
                byId.put(p.id, p);
            } else if (f[0].equals("trade")) {
                Portfolio p = byId.get(f[1]);
                String stock = f[3] + f[4];
                int n = Integer.parseInt(f[6]) * ("buy".equals(f[5]) ? 1 : -1);
                p.cash -= n * Double.parseDouble(f[7]);
                p.shares.merge(stock, n, SUM);
                p.tradeCount.merge(stock, 1, SUM);
                p.trades.add(f);
                p.updated = f[2].replace('_', ' ') + ":00";
            }
        }
        return new ArrayList<>(byId.values());
    }

    private static Portfolio find(List<Portfolio> all, String id) {
        for (Portfolio p : all) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private double value(Portfolio p) {
        double v = p.cash;
        for (Map.Entry<String, Integer> e : p.shares.entrySet()) {
            v += e.getValue() * data.stocks.get(e.getKey()).last();
        }
        return v;
    }

    private Set<String> followersOf(String id) {
        return followers.computeIfAbsent(id, new Function<String, Set<String>>() {
            @Override
            public Set<String> apply(String k) {
                return ConcurrentHashMap.newKeySet();
            }
        });
    }

    /** The tg-service portfolio paths: list (zhlb), detail (zhxx), holdings (zhcc), adjustments (tcjl), follow (gzzt). */
    private JSONObject portfolio(String what, BrokerSites.Request req) throws Exception {
        String user = req.get("userID", "-1");
        String groupId = req.get("groupID", "");
        List<Portfolio> all = portfolios();
        Portfolio group = find(all, groupId);
        if (what.startsWith("zhlb/select")) {
            return groupList(all, req.get("type", "0"), user, req.getInt("page", 1), req.getInt("count", 20));
        } else if (group == null) {
            return new JSONObject().put("errCode", "1").put("errMsg", "组合不存在");
        } else if (what.startsWith("gzzt/update")) {
            if ("-1".equals(user) || "0".equals(user)) {
                return new JSONObject().put("errCode", "1").put("errMsg", "请先登录");
            }
            if ("1".equals(req.get("type", "1"))) {
                followersOf(groupId).add(user);
            } else {
                followersOf(groupId).remove(user);
            }
            return new JSONObject().put("errCode", "0").put("errMsg", "");
        } else if (what.startsWith("zhxx/select")) {
            return ok().put("list", new JSONArray().put(new JSONObject().put("id", group.id).put("name", group.name)
                    .put("idea", group.idea).put("sfyc", "0")));
        } else if (what.startsWith("zhcc/select")) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Integer> e : group.shares.entrySet()) {
                Data.Stock s = data.stocks.get(e.getKey());
                if (e.getValue() > 0) {
                    list.put(new JSONObject().put("stockCode", s.code).put("stockName", s.name)
                            .put("marketID", AuthSite.marketId(s.market)).put("bkCode", "").put("bkName", "")
                            .put("number", String.valueOf(e.getValue())).put("cash", money(group.cash))
                            .put("tradeNumber", String.valueOf(group.tradeCount.get(e.getKey()))).put("sfcj", "0"));
                }
            }
            return ok().put("list", list);
        } else if (what.startsWith("tcjl/select")) {
            return ok().put("list", adjustments(group));
        }
        return null;
    }

    /** 206: the page a shared portfolio opens: its idea, net worth and holdings at the latest prices, and whether the sharer follows it. */
    private BrokerSites.Reply portfolioPage(String groupId, String user) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>投顾组合</title></head><body>");
        Portfolio group = find(portfolios(), groupId);
        if (group == null) {
            html.append("<p>组合不存在</p>");
        } else {
            double worth = value(group) / CAPITAL;
            html.append("<h3>").append(group.name).append("</h3><p>").append(group.nickName).append(" 创建于 ")
                    .append(group.created).append("，").append(group.baseFollowers + followersOf(group.id).size())
                    .append("人关注").append(followersOf(group.id).contains(user) ? "（已关注）" : "").append("</p><p>")
                    .append(group.idea).append("</p><p>净值 ").append(String.format("%.4f", worth)).append("，总收益率 ")
                    .append(String.format("%.2f%%", (worth - 1) * 100)).append("</p><table><tr><th>股票</th><th>持仓（股）</th>")
                    .append("<th>最新价</th><th>市值</th></tr>");
            for (Map.Entry<String, Integer> e : group.shares.entrySet()) {
                Data.Stock st = data.stocks.get(e.getKey());
                if (e.getValue() > 0) {
                    html.append("<tr><td>").append(st.name).append(" ").append(st.code).append("</td><td>")
                            .append(e.getValue()).append("</td><td>").append(money(st.last())).append("</td><td>")
                            .append(money(e.getValue() * st.last())).append("</td></tr>");
                }
            }
            html.append("</table><p>现金 ").append(money(group.cash)).append("</p>");
        }
        return BrokerSites.Reply.bytes("text/html;charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject groupList(List<Portfolio> all, String type, String user, int page, int count) throws Exception {
        List<Portfolio> chosen = new ArrayList<>();
        for (Portfolio p : all) {
            if ("2".equals(type) ? p.owner.equals(user) : !"3".equals(type) || followersOf(p.id).contains(user)) {
                chosen.add(p);
            }
        }
        if ("0".equals(type)) {
            chosen.sort(new Comparator<Portfolio>() {
                @Override
                public int compare(Portfolio a, Portfolio b) {
                    return Double.compare(value(b), value(a));
                }
            });
        } else if ("1".equals(type)) {
            chosen.sort(new Comparator<Portfolio>() {
                @Override
                public int compare(Portfolio a, Portfolio b) {
                    return Integer.compare(b.baseFollowers + followersOf(b.id).size(), a.baseFollowers + followersOf(a.id).size());
                }
            });
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * count; i < chosen.size() && i < page * count; i++) {
            Portfolio p = chosen.get(i);
            double worth = value(p) / CAPITAL;
            list.put(new JSONObject().put("id", p.id).put("name", p.name).put("createTime", p.created + " 09:30:00")
                    .put("gzrs", String.valueOf(p.baseFollowers + followersOf(p.id).size()))
                    .put("netWorth", String.format("%.4f", worth)).put("totalIncomeRate", String.format("%.4f", worth - 1))
                    .put("sfgz", followersOf(p.id).contains(user) ? "1" : "0").put("strnickName", p.nickName)
                    .put("updateTime", p.updated).put("userID", p.owner));
        }
        return ok().put("count", list.length()).put("list", list);
    }

    /** Each trade with the stock's share of the portfolio (at trade prices) before and after it. */
    private JSONArray adjustments(Portfolio group) throws Exception {
        JSONArray list = new JSONArray();
        double cash = CAPITAL;
        Map<String, Integer> held = new LinkedHashMap<>();
        Map<String, Double> price = new LinkedHashMap<>();
        int n = 0;
        for (String[] t : group.trades) {
            String stock = t[3] + t[4];
            int shares = Integer.parseInt(t[6]) * ("buy".equals(t[5]) ? 1 : -1);
            double at = Double.parseDouble(t[7]);
            price.put(stock, at);
            double before = percent(held.getOrDefault(stock, 0) * at, cash, held, price);
            held.merge(stock, shares, SUM);
            cash -= shares * at;
            double after = percent(held.get(stock) * at, cash, held, price);
            Data.Stock s = data.stocks.get(stock);
            String time = t[2].replace('_', ' ') + ":00";
            list.put(new JSONObject().put("id", String.valueOf(++n)).put("batchid", group.id + "-" + n)
                    .put("stockCode", s.code).put("stockName", s.name).put("marketID", AuthSite.marketId(s.market))
                    .put("isBuyOrSell", "buy".equals(t[5]) ? "1" : "2").put("isTraded", "1")
                    .put("beforePercent", String.format("%.2f", before)).put("afterPercent", String.format("%.2f", after))
                    .put("createTime", time).put("price", t[7]).put("tradePrice", t[7]).put("tradeTime", time)
                    .put("tradeVolume", t[6]));
        }
        return list;
    }

    private static double percent(double part, double cash, Map<String, Integer> held, Map<String, Double> price) {
        double total = cash;
        for (Map.Entry<String, Integer> e : held.entrySet()) {
            total += e.getValue() * price.get(e.getKey());
        }
        return part * 100 / total;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
