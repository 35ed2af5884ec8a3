/*
 * Part of the market server stand-in (see MarketServer, WupProxy): the WUP proxy's user rows: CRM
 * sign-in by SMS code from data/users.txt (mobile, code, user number, name, nick), watchlists (at
 * first those of data/watchlists.txt), price alerts and the alert messages of the rules the quote
 * data meets, the message centre from data/messages.txt and footmarks. What the app changes is kept in memory, per user.
 */
package marketserver;

import brokersite.Data;

import com.velrodor.taf.protocol.CRM.ClientToken;
import com.velrodor.taf.protocol.CRM.ExInfo;
import com.velrodor.taf.protocol.CRM.GetModuleInfoRsp;
import com.velrodor.taf.protocol.CRM.GetUserInfoRsp;
import com.velrodor.taf.protocol.CRM.LoginRsp;
import com.velrodor.taf.protocol.CRM.MobileLoginReq;
import com.velrodor.taf.protocol.CRM.RefreshTokenReq;
import com.velrodor.taf.protocol.CRM.RefreshTokenRsp;
import com.velrodor.taf.protocol.CRM.SedCodeReq;
import com.velrodor.taf.protocol.CRM.SendCodeRsp;
import com.velrodor.taf.protocol.CRM.UserInfo;
import com.velrodor.taf.protocol.HQExtend.HGetUserMsgReq;
import com.velrodor.taf.protocol.HQExtend.HGetUserMsgRsp;
import com.velrodor.taf.protocol.HQExtend.HGetUserStockMsgReq;
import com.velrodor.taf.protocol.HQExtend.HStock;
import com.velrodor.taf.protocol.HQExtend.HUserMsg;
import com.velrodor.taf.protocol.HQSys.HBatchDelSubReq;
import com.velrodor.taf.protocol.HQSys.HGetUserStockSubReq;
import com.velrodor.taf.protocol.HQSys.HGetUserStockSubRsp;
import com.velrodor.taf.protocol.HQSys.HGetUserSubReq;
import com.velrodor.taf.protocol.HQSys.HGetUserSubRsp;
import com.velrodor.taf.protocol.HQSys.HStockInfo;
import com.velrodor.taf.protocol.HQSys.HSubAlarmExReq;
import com.velrodor.taf.protocol.HQSys.HSubAlarmValue;
import com.velrodor.taf.protocol.HQSys.HSubInfoEx;
import com.velrodor.taf.protocol.Mark.MarkInfo;
import com.velrodor.taf.protocol.Mark.MarkRsp;
import com.velrodor.taf.protocol.Mark.UpMarkReq;
import com.velrodor.taf.protocol.Mark.UserReq;
import com.velrodor.taf.protocol.PStock.GGLReq;
import com.velrodor.taf.protocol.PStock.GGLRsp;
import com.velrodor.taf.protocol.PStock.GPSReq;
import com.velrodor.taf.protocol.PStock.GPSRsp;
import com.velrodor.taf.protocol.PStock.MyStock;
import com.velrodor.taf.protocol.PStock.MyStockGroup;
import com.velrodor.taf.protocol.PStock.UPSReq;
import com.velrodor.taf.protocol.PStock.UPSRsp;
import com.velrodor.taf.protocol.Push.ColumnMsgInfo;
import com.velrodor.taf.protocol.Push.ColumnType;
import com.velrodor.taf.protocol.Push.GetColumnsOemReq;
import com.velrodor.taf.protocol.Push.GetColumnsOemRsp;
import com.velrodor.taf.protocol.Push.GetMsgsReq;
import com.velrodor.taf.protocol.Push.GetMsgsRsp;
import com.velrodor.taf.protocol.Push.GetUnreadMsgReq;
import com.velrodor.taf.protocol.Push.GetUnreadMsgRsp;
import com.velrodor.taf.protocol.Push.MsgInfo;
import com.velrodor.taf.protocol.Push.ReportReadMsgReq;
import com.velrodor.taf.protocol.Push.ReportReadMsgRsp;
import com.velrodor.taf.protocol.Push.ZTMessage;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;

final class WupUsers {

    private final Data data;
    private final AtomicLong counter = new AtomicLong(1);
    /** Code id handed out by sendCode, to the mobile it was sent to. */
    private final Map<String, String> codeIds = new HashMap<>();
    /** Session and refresh tokens to the users.txt line of their user. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> refreshTokens = new ConcurrentHashMap<>();
    /** Per owner (user number, or the device's GUID before sign-in): market+code to the stock, and the group id to the group; version. */
    private final Map<String, Map<String, MyStock>> stocks = new HashMap<>();
    private final Map<String, Map<Integer, MyStockGroup>> groups = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    /** Per alert user: market+code to the stock's rules. */
    private final Map<String, Map<String, HSubInfoEx>> alerts = new HashMap<>();
    /** Per message user: the message ids read. */
    private final Map<String, Set<Long>> read = new HashMap<>();
    private final Map<String, List<MarkInfo>> footmarks = new HashMap<>();

    WupUsers(Data data) {
        this.data = data;
    }

    /** The users.txt line of a mobile, or null. */
    private String[] user(String mobile) throws Exception {
        for (String[] f : data.rows("users.txt")) {
            if (f[0].equals(mobile)) {
                return f;
            }
        }
        return null;
    }

    /**
     * The app encrypts mobile and code with the user servant's SM2 public key (user_public_key in
     * up_user_sdk_config.xml); the stand-in holds the private key in data/user_key.txt. Null when
     * the value was not sent or does not decrypt.
     */
    private String decrypt(String hex) {
        try {
            File key = new File(data.dir, "user_key.txt");
            if (hex == null || !key.exists()) {
                return null;
            }
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C2C3);
            engine.init(false, new ECPrivateKeyParameters(new BigInteger(data.rows("user_key.txt").get(0)[0], 16), domain));
            byte[] in = Hex.decode(hex);
            return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private LoginRsp signIn(String[] user) {
        LoginRsp rsp = new LoginRsp();
        rsp.stUserInfo = userInfo(user);
        rsp.sToken = "T" + user[2] + "-" + counter.getAndIncrement();
        rsp.sRefreshToken = "R" + user[2] + "-" + counter.getAndIncrement();
        tokens.put(rsp.sToken, user);
        refreshTokens.put(rsp.sRefreshToken, user);
        rsp.lSysTime = System.currentTimeMillis() / 1000;
        // These expiry times are only reported to the app. No handler here checks them, so a token
        // or refresh token keeps working until the process ends. A real sign-in service refuses a
        // token once it has expired.
        rsp.lTokenExpire = rsp.lSysTime + 7200;
        rsp.lRefreshTokenExpire = rsp.lSysTime + 30 * 86400;
        return rsp;
    }

    private static UserInfo userInfo(String[] user) {
        UserInfo info = new UserInfo();
        info.sUserName = user[3];
        info.sUserNo = user[2];
        info.stExInfo = new ExInfo();
        info.stExInfo.sNickName = user[4];
        return info;
    }

    /** The watchlist owner of a request: the signed-in user's number, else the device. */
    private String owner(String token, String guid) {
        String[] user = token == null ? null : tokens.get(token);
        return user != null ? user[2] : "guid:" + guid;
    }

    /** The owner's stocks (status 1: in the list), at first those watchlists.txt lists for the user: userNo marketId code groupId. */
    private Map<String, MyStock> stocks(String owner) throws Exception {
        Map<String, MyStock> mine = stocks.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            for (String[] f : data.rows("watchlists.txt")) {
                if (f[0].equals(owner)) {
                    MyStock s = new MyStock();
                    s.marketid = Integer.parseInt(f[1]);
                    s.scode = f[2];
                    s.groupid = Integer.parseInt(f[3]);
                    s.status = 1;
                    mine.put(s.groupid + ":" + s.marketid + s.scode, s);
                }
            }
            stocks.put(owner, mine);
        }
        return mine;
    }

    private GPSRsp watchlist(String owner) throws Exception {
        GPSRsp rsp = new GPSRsp();
        rsp.version = String.valueOf(versions.getOrDefault(owner, 0));
        rsp.items = stocks(owner).values().toArray(new MyStock[0]);
        rsp.groupItems = groups.getOrDefault(owner, new LinkedHashMap<>()).values().toArray(new MyStockGroup[0]);
        return rsp;
    }

    /** The stock's market and code as the alert rows key them, e.g. 1600000. */
    private static String stockKey(int market, String code) {
        return market + code;
    }

    private Data.Stock stock(int market, String code) {
        return data.stocks.get((market == 1 ? "SH" : "SZ") + code);
    }

    /** One message for each rule of the user's alerts that the stock's latest price meets. */
    private List<HUserMsg> fired(String uid, String onlyKey) {
        List<HUserMsg> out = new ArrayList<>();
        for (HSubInfoEx sub : alerts.getOrDefault(uid, new HashMap<>()).values()) {
            String key = stockKey(sub.stStock.shtMarket, sub.stStock.sCode);
            Data.Stock s = stock(sub.stStock.shtMarket, sub.stStock.sCode);
            if (s == null || onlyKey != null && !onlyKey.equals(key)) {
                continue;
            }
            for (Map.Entry<Integer, HSubAlarmValue> rule : sub.mValue.entrySet()) {
                double v = rule.getValue().dValue;
                String met = null;
                switch (rule.getKey()) {
                    case 1:
                        met = s.last() >= v ? String.format(Locale.US, "股价升破%.2f元，最新价%.2f元", v, s.last()) : null;
                        break;
                    case 2:
                        met = s.last() <= v ? String.format(Locale.US, "股价跌破%.2f元，最新价%.2f元", v, s.last()) : null;
                        break;
                    case 3:
                        met = s.ratio() >= v ? String.format(Locale.US, "当日涨幅达到%.2f%%，现涨%.2f%%", v, s.ratio()) : null;
                        break;
                    case 4:
                        met = -s.ratio() >= v ? String.format(Locale.US, "当日跌幅达到%.2f%%，现跌%.2f%%", v, -s.ratio()) : null;
                        break;
                    default:
                        break;
                }
                if (met != null) {
                    double[] lastBar = s.minutes.get(s.minutes.size() - 1);
                    out.add(new HUserMsg(new HStock(sub.stStock.shtMarket, s.code, s.name), rule.getKey(), "股价提醒",
                            s.name + "(" + s.code + ")" + met, WupProxy.barTime(s.today()[0], lastBar[0]), "股价预警", ""));
                }
            }
        }
        return out;
    }

    /** messages.txt: type subType columnTitle msgId seq yyyyMMddHHmm title digest. */
    private List<String[]> messages(int type, String subType) throws Exception {
        List<String[]> out = new ArrayList<>();
        for (String[] f : data.rows("messages.txt")) {
            if (Integer.parseInt(f[0]) == type && f[1].equals(subType == null || subType.isEmpty() ? "-" : subType)) {
                out.add(f);
            }
        }
        return out;
    }

    private MsgInfo message(String[] f) throws Exception {
        MsgInfo m = new MsgInfo();
        m.lMsgID = Long.parseLong(f[3]);
        m.lSeqID = Long.parseLong(f[4]);
        m.sTitle = f[6];
        m.sDigest = WupProxy.text(f, 7);
        long sent = new SimpleDateFormat("yyyyMMddHHmm", Locale.US).parse(f[5]).getTime();
        m.sContent = new JSONObject().put("type", Integer.parseInt(f[0])).put("stype", "-".equals(f[1]) ? "" : f[1]).put("st", sent).toString();
        return m;
    }

    private int unread(String uid, int type, String subType) throws Exception {
        int n = 0;
        for (String[] f : messages(type, subType)) {
            n += read.getOrDefault(uid, new HashSet<>()).contains(Long.parseLong(f[3])) ? 0 : 1;
        }
        return n;
    }

    void rows(WupProxy proxy) {
        // a code id for a mobile in users.txt (iRet 1: the account exists); an unknown mobile is refused
        proxy.on("sendCode", "req", new SedCodeReq(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                String mobile = decrypt(((SedCodeReq) request).sMobile);
                if (user(mobile) == null) {
                    return new SendCodeRsp(-1, "手机号未注册", "");
                }
                // No SMS is sent: the code the app must enter is always the user's fixed second
                // field in users.txt, and a code id stays valid until a sign-in uses it. An SMS
                // sign-in service sends a new code to the phone and lets it lapse after a time.
                String id = "C" + counter.getAndIncrement();
                synchronized (codeIds) {
                    codeIds.put(id, mobile);
                }
                return new SendCodeRsp(1, "验证码已发送", id);
            }
        });
        // signs in when the code id was sent to this mobile and the code is the user's; a wrong code is refused
        proxy.on("mobileLogin", "req", new MobileLoginReq(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                MobileLoginReq req = (MobileLoginReq) request;
                String mobile = decrypt(req.sMobile);
                String[] user = user(mobile);
                synchronized (codeIds) {
                    if (user == null || mobile == null || !mobile.equals(codeIds.get(req.sCodeID)) || !user[1].equals(decrypt(req.sCode))) {
                        LoginRsp refused = new LoginRsp();
                        refused.iRet = -3;
                        refused.sMsg = "验证码错误";
                        return refused;
                    }
                    codeIds.remove(req.sCodeID);
                    return signIn(user);
                }
            }
        });
        proxy.on("refreshToken", "req", new RefreshTokenReq(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                String[] user = refreshTokens.get(((RefreshTokenReq) request).sRefreshToken);
                RefreshTokenRsp rsp = new RefreshTokenRsp();
                if (user == null) {
                    rsp.iRet = -1;
                    rsp.sMsg = "登录已失效";
                    return rsp;
                }
                LoginRsp fresh = signIn(user);
                rsp.sToken = fresh.sToken;
                rsp.lSysTime = fresh.lSysTime;
                rsp.lTokenExpire = fresh.lTokenExpire;
                rsp.lRefreshTokenExpire = fresh.lRefreshTokenExpire;
                return rsp;
            }
        });
        proxy.on("getUserInfo", "req", new ClientToken(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                String[] user = tokens.get(((ClientToken) request).sToken);
                return user == null ? new GetUserInfoRsp(-1, "登录已失效", null) : new GetUserInfoRsp(0, "", userInfo(user));
            }
        });
        proxy.on("getUserModule", "req", new ClientToken(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                GetModuleInfoRsp rsp = new GetModuleInfoRsp();
                if (tokens.get(((ClientToken) request).sToken) == null) {
                    rsp.iRet = -1;
                    rsp.sMsg = "登录已失效";
                }
                return rsp;
            }
        });
        // the most stocks a watchlist holds: pstock groupLimit in comminfo.txt
        proxy.on("getGroupLimit", "req", new GGLReq(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                GGLRsp rsp = new GGLRsp();
                for (String[] f : data.rows("comminfo.txt")) {
                    rsp.iNum = f[0].equals("pstock") && f[1].equals("groupLimit") ? Integer.parseInt(f[2]) : rsp.iNum;
                }
                return rsp;
            }
        });
        proxy.on("getMyStock", "req", new GPSReq(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                GPSReq req = (GPSReq) request;
                synchronized (stocks) {
                    return watchlist(owner(req.clientToken == null ? null : req.clientToken.sToken, req.sGuid));
                }
            }
        });
        // merges the changed stocks and groups (a removed one keeps its status 0, so other devices see it go) and moves the version on;
        // a change made on an older version is answered with status 1 and the whole list
        proxy.on("updateMyStock", "req", new UPSReq(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                UPSReq req = (UPSReq) request;
                String owner = owner(req.clientToken == null ? null : req.clientToken.sToken, req.sGuid);
                UPSRsp rsp = new UPSRsp();
                synchronized (stocks) {
                    int version = versions.getOrDefault(owner, 0);
                    if (version != 0 && !String.valueOf(version).equals(req.version)) {
                        GPSRsp all = watchlist(owner);
                        rsp.statusCode = 1;
                        rsp.version = all.version;
                        rsp.items = all.items;
                        rsp.groupItems = all.groupItems;
                        return rsp;
                    }
                    Map<String, MyStock> mine = stocks(owner);
                    for (MyStock s : req.items == null ? new MyStock[0] : req.items) {
                        mine.put(s.groupid + ":" + s.marketid + s.scode, s);
                    }
                    Map<Integer, MyStockGroup> myGroups = groups.computeIfAbsent(owner, new Function<String, Map<Integer, MyStockGroup>>() {
                        @Override
                        public Map<Integer, MyStockGroup> apply(String k) {
                            return new LinkedHashMap<>();
                        }
                    });
                    for (MyStockGroup g : req.groupItems == null ? new MyStockGroup[0] : req.groupItems) {
                        myGroups.put(g.groupid, g);
                    }
                    versions.put(owner, version + 1);
                    rsp.version = String.valueOf(version + 1);
                }
                return rsp;
            }
        });
        // alerts: the rules of a stock replace its old ones; a stock not in the quote data is refused
        proxy.on("subAlarmEx", "stReq", new HSubAlarmExReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                HSubAlarmExReq req = (HSubAlarmExReq) request;
                Data.Stock s = stock(req.shtMarket, req.sCode);
                if (s == null) {
                    reply.code = -1;
                    return null;
                }
                synchronized (alerts) {
                    Map<String, HSubInfoEx> mine = alerts.computeIfAbsent(req.sUid, new Function<String, Map<String, HSubInfoEx>>() {
                        @Override
                        public Map<String, HSubInfoEx> apply(String k) {
                            return new LinkedHashMap<>();
                        }
                    });
                    if (req.mParam == null || req.mParam.isEmpty()) {
                        mine.remove(stockKey(req.shtMarket, req.sCode));
                    } else {
                        mine.put(stockKey(req.shtMarket, req.sCode), new HSubInfoEx(new HStockInfo(req.shtMarket, req.sCode), req.mParam, s.name));
                    }
                }
                return null;
            }
        });
        proxy.on("getUserSub", "stReq", new HGetUserSubReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                synchronized (alerts) {
                    return new HGetUserSubRsp(alerts.getOrDefault(((HGetUserSubReq) request).sUid, new HashMap<>()).values().toArray(new HSubInfoEx[0]));
                }
            }
        });
        proxy.on("getUserStockSub", "stReq", new HGetUserStockSubReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                HGetUserStockSubReq req = (HGetUserStockSubReq) request;
                synchronized (alerts) {
                    HSubInfoEx sub = alerts.getOrDefault(req.sUid, new HashMap<>()).get(stockKey(req.stStock.shtMarket, req.stStock.sCode));
                    HGetUserStockSubRsp rsp = new HGetUserStockSubRsp();
                    rsp.mValue = sub == null ? new HashMap<>() : sub.mValue;
                    return rsp;
                }
            }
        });
        proxy.on("batchDelSub", "stReq", new HBatchDelSubReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                HBatchDelSubReq req = (HBatchDelSubReq) request;
                synchronized (alerts) {
                    for (HStockInfo s : req.vStocks == null ? new HStockInfo[0] : req.vStocks) {
                        alerts.getOrDefault(req.sUid, new HashMap<>()).remove(stockKey(s.shtMarket, s.sCode));
                    }
                }
                return null;
            }
        });
        // the alert messages (hq_pushcache): the rules met, at most iNum
        proxy.on("getUserMsg", "stReq", new HGetUserMsgReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                HGetUserMsgReq req = (HGetUserMsgReq) request;
                synchronized (alerts) {
                    List<HUserMsg> out = fired(req.sUid, null);
                    return new HGetUserMsgRsp(out.subList(0, Math.min(out.size(), req.iNum > 0 ? req.iNum : out.size())).toArray(new HUserMsg[0]));
                }
            }
        });
        proxy.on("getUserStockMsg", "stReq", new HGetUserStockMsgReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                HGetUserStockMsgReq req = (HGetUserStockMsgReq) request;
                synchronized (alerts) {
                    return new HGetUserMsgRsp(fired(req.sUid, stockKey(req.stStock.shtMarket, req.stStock.sCode)).toArray(new HUserMsg[0]));
                }
            }
        });
        // message centre (pushmc): one column per type and subtype in messages.txt, its newest message first
        proxy.on("getColumnsOem", "stReq", new GetColumnsOemReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                GetColumnsOemReq req = (GetColumnsOemReq) request;
                Map<String, ZTMessage> columns = new LinkedHashMap<>();
                for (String[] f : data.rows("messages.txt")) {
                    ZTMessage column = columns.get(f[0] + "/" + f[1]);
                    String subType = "-".equals(f[1]) ? "" : f[1];
                    if (column == null) {
                        column = new ZTMessage(0, Integer.parseInt(f[0]), f[2], subType, "", "", "", Integer.parseInt(f[0]),
                                unread(req.uid, Integer.parseInt(f[0]), subType), null, f[2], columns.size(), 0);
                        columns.put(f[0] + "/" + f[1], column);
                    }
                    MsgInfo m = message(f);
                    if (column.stFirstMsgInfo == null || m.lSeqID > column.stFirstMsgInfo.lSeqID) {
                        column.stFirstMsgInfo = m;
                    }
                }
                GetColumnsOemRsp rsp = new GetColumnsOemRsp();
                rsp.mMessage = columns.values().toArray(new ZTMessage[0]);
                rsp.sColumnMD5 = WupProxy.hex(WupProxy.md5(data.text("messages.txt")));
                return rsp;
            }
        });
        // iPullDirection 2: newer than lSeqID (the newest when 0), 1: older; newest first, at most iMsgNum
        proxy.on("getMsgs", "stReq", new GetMsgsReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                GetMsgsReq req = (GetMsgsReq) request;
                GetMsgsRsp rsp = new GetMsgsRsp();
                rsp.mapColumn2MsgInfos = new HashMap<>();
                for (ColumnMsgInfo info : req.mapColumnInfo == null ? new ArrayList<ColumnMsgInfo>() : req.mapColumnInfo.values()) {
                    List<MsgInfo> out = new ArrayList<>();
                    for (String[] f : messages(info.stColumn.iType, info.stColumn.sSubType)) {
                        MsgInfo m = message(f);
                        if (info.iPullDirection == 1 ? m.lSeqID < info.lSeqID : m.lSeqID > info.lSeqID) {
                            out.add(m);
                        }
                    }
                    out.sort(new Comparator<MsgInfo>() {
                        @Override
                        public int compare(MsgInfo a, MsgInfo b) {
                            return Long.compare(b.lSeqID, a.lSeqID);
                        }
                    });
                    int num = info.iMsgNum > 0 ? Math.min(info.iMsgNum, out.size()) : out.size();
                    rsp.mapColumn2MsgInfos.put(info.stColumn, out.subList(0, num).toArray(new MsgInfo[0]));
                }
                return rsp;
            }
        });
        proxy.on("getUnreadMsgNum", "stReq", new GetUnreadMsgReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                GetUnreadMsgReq req = (GetUnreadMsgReq) request;
                GetUnreadMsgRsp rsp = new GetUnreadMsgRsp();
                rsp.mapColumn2Num = new HashMap<>();
                synchronized (read) {
                    for (ColumnType t : req.vColumnType == null ? new ColumnType[0] : req.vColumnType) {
                        rsp.mapColumn2Num.put(t, unread(req.sUid, t.iType, t.sSubType));
                    }
                }
                return rsp;
            }
        });
        // eReportType 1: the messages named are read; 0: each column's messages up to its seq id
        proxy.on("reportReadMsg", "stReq", new ReportReadMsgReq(), "stRsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                ReportReadMsgReq req = (ReportReadMsgReq) request;
                synchronized (read) {
                    Set<Long> mine = read.computeIfAbsent(req.sUid, new Function<String, Set<Long>>() {
                        @Override
                        public Set<Long> apply(String k) {
                            return new HashSet<>();
                        }
                    });
                    for (long id : req.eReportType == 1 && req.vtMCMsgID != null ? req.vtMCMsgID : new long[0]) {
                        mine.add(id);
                    }
                    if (req.eReportType == 0 && req.mapColumnToSeqID != null) {
                        for (Map.Entry<ColumnType, Long> e : req.mapColumnToSeqID.entrySet()) {
                            for (String[] f : messages(e.getKey().iType, e.getKey().sSubType)) {
                                if (Long.parseLong(f[4]) <= e.getValue()) {
                                    mine.add(Long.parseLong(f[3]));
                                }
                            }
                        }
                    }
                }
                return new ReportReadMsgRsp();
            }
        });
        // the stocks a user looked at, newest first, kept per token and mark type
        proxy.on("updateFootMark", "req", new UpMarkReq(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                UpMarkReq req = (UpMarkReq) request;
                synchronized (footmarks) {
                    List<MarkInfo> mine = footmarks.computeIfAbsent(req.sToken + "/" + req.sMarkType, new Function<String, List<MarkInfo>>() {
                        @Override
                        public List<MarkInfo> apply(String k) {
                            return new ArrayList<>();
                        }
                    });
                    for (MarkInfo m : req.sMarkList == null ? new MarkInfo[0] : req.sMarkList) {
                        mine.removeIf(new Predicate<MarkInfo>() {
                            @Override
                            public boolean test(MarkInfo old) {
                                return old.marketid == m.marketid && old.sCode.equals(m.sCode);
                            }
                        });
                        mine.add(0, m);
                    }
                    return new MarkRsp(0, "", mine.toArray(new MarkInfo[0]));
                }
            }
        });
        proxy.on("getFootMark", "req", new UserReq(), "rsp", new WupProxy.Answer() {
            @Override
            public JceStruct answer(JceStruct request, WupProxy.Reply reply) throws Exception {
                UserReq req = (UserReq) request;
                synchronized (footmarks) {
                    return new MarkRsp(0, "", footmarks.getOrDefault(req.sToken + "/" + req.sMarkType, new ArrayList<>()).toArray(new MarkInfo[0]));
                }
            }
        });
    }
}
