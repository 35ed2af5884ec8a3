package com.velrodor.sdk.trade.internal;

import android.content.Context;

import com.velrodor.base.encrypt.UPSM;
import com.velrodor.sdk.trade.data.UPTradeCccxReq;
import com.velrodor.sdk.trade.data.UPTradeCncpsdxjyReq;
import com.velrodor.sdk.trade.data.UPTradeDrwtcxReq;
import com.velrodor.sdk.trade.data.UPTradeEipReq;
import com.velrodor.sdk.trade.data.UPTradeGfzrWtxdReq;
import com.velrodor.sdk.trade.data.UPTradeGrxxcxReq;
import com.velrodor.sdk.trade.data.UPTradeHqgdlbReq;
import com.velrodor.sdk.trade.data.UPTradeHqjjzhlbReq;
import com.velrodor.sdk.trade.data.UPTradeHqtzmReq;
import com.velrodor.sdk.trade.data.UPTradeHqxynrReq;
import com.velrodor.sdk.trade.data.UPTradeJyqxcxReq;
import com.velrodor.sdk.trade.data.UPTradeKcdwtcxReq;
import com.velrodor.sdk.trade.data.UPTradeKrqzqcxReq;
import com.velrodor.sdk.trade.data.UPTradeLoginReq;
import com.velrodor.sdk.trade.data.UPTradePlcdReq;
import com.velrodor.sdk.trade.data.UPTradePtywTyrzlhReq;
import com.velrodor.sdk.trade.data.UPTradeRefreshTokenReq;
import com.velrodor.sdk.trade.data.UPTradeRqbdzqcxReq;
import com.velrodor.sdk.trade.data.UPTradeSdxlhReq;
import com.velrodor.sdk.trade.data.UPTradeSjzdjyslcxReq;
import com.velrodor.sdk.trade.data.UPTradeSystemReq;
import com.velrodor.sdk.trade.data.UPTradeWtcdReq;
import com.velrodor.sdk.trade.data.UPTradeWtxdReq;
import com.velrodor.sdk.trade.data.UPTradeXgsgDrxglbcxReq;
import com.velrodor.sdk.trade.data.UPTradeXgsgZqcxReq;
import com.velrodor.sdk.trade.data.UPTradeXytjReq;
import com.velrodor.sdk.trade.data.UPTradeYztzmReq;
import com.velrodor.sdk.trade.data.UPTradeZcfzcxReq;
import com.velrodor.sdk.trade.data.UPTradeZdjyslcxReq;
import com.velrodor.sdk.trade.data.UPTradeZghsDrkzzlbcxReq;
import com.velrodor.sdk.trade.data.UPTradeZghsZqcxReq;
import com.velrodor.sdk.trade.data.UPTradeZhywGrxxcxReq;
import com.velrodor.sdk.trade.data.UPTradeZhywTsywlhReq;
import com.velrodor.sdk.trade.data.UPTradeZjcxReq;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxReq;

/**
 * 证券交易系统请求参数组装类。
 *
 */
public class TradeRequestFactory {

    /**
     * 获取交易账户登录请求参数。
     *
     * @param context           Context
     * @param ywlx              业务类型
     * @param khbzlx            客户标志类型
     * @param khbz              客户标识
     * @param jymm              交易密码明文
     * @param needEncryptJymm   是否需要给交易密码加密
     * @return 登录接口请求
     */
    public static UPTradeLoginReq createLoginReq(Context context, String ywlx, String khbzlx, String khbz, String jymm,
            String lhxxn, String cssj, boolean needEncryptJymm) {
        // Builds the login request. Only khbzlx, khbz, jymm, lhxxn, ywlx and cssj come from the
        // caller; the other fields get the same fixed values on every login.
        UPTradeLoginReq req = new UPTradeLoginReq();
        req.khbzlx = khbzlx;
        // A null khbz is passed through unchanged. Any other value has leading and trailing
        // whitespace removed, so " 123 " is sent as "123".
        req.khbz = (khbz != null) ? khbz.trim() : khbz;
        // When needEncryptJymm is true, the plain password is encrypted with the public key from
        // up_trade_sdk_config.xml. When it is false, jymm is copied as given, so the caller must
        // pass a value that is already in the form the server expects.
        if (needEncryptJymm) {
            req.jymm = UPSM.encrypt(TradeConfigLoader.getPublicKey(context), jymm, 1, true);
        } else {
            req.jymm = jymm;
        }
        req.lhxxn = lhxxn;
        req.yybdm = "";
        // Login always sends sessionid "0". The token refresh request sends "" for the same field,
        // so the two differ on purpose in this code.
        req.sessionid = "0";
        req.rzfs = "1";
        // Login starts with no token and sends an empty string. A token is only sent through
        // createRefreshTokenReq.
        req.token = "";
        req.ywlx = ywlx;
        req.cssj = cssj;
        return req;
    }

    /**
     * 获取查询交易账户的资金请求参数。
     *
     * @param hbdm              货币代码
     * @return 查询交易账户的资金请求
     */
    public static UPTradeZjcxReq createZjcxReq(String hbdm) {
        // hbdm is copied as given, and null is not replaced with a default.
        UPTradeZjcxReq req = new UPTradeZjcxReq();
        req.hbdm = hbdm;
        return req;
    }

    /**
     * 获取交易权限查询请求参数。
     *
     * @param zqdm              证券代码
     * @param jysdm             交易市场代码
     * @param gddm              股东代码
     * @return 交易权限查询请求
     */
    public static UPTradeJyqxcxReq createJyqxcxReq(String zqdm, String jysdm, String gddm) {
        UPTradeJyqxcxReq req = new UPTradeJyqxcxReq();
        req.zqdm = zqdm;
        req.jysdm = jysdm;
        req.gddm = gddm;
        return req;
    }

    /**
     * 获取查询登录个人信息请求参数。
     *
     * @return 获取登录个人信息请求
     */
    public static UPTradeGrxxcxReq createGrxxcxReq() {
        // This query takes no parameters, so an empty request object is returned.
        return new UPTradeGrxxcxReq();
    }

    /**
     * 获取委托撤单请求参数。
     *
     * @param jysdm             交易市场代码
     * @param gddm              股东代码
     * @param wtxh              委托序号
     * @return 委托撤单请求
     */
    public static UPTradeWtcdReq createWtcdReq(String jysdm, String gddm, String wtxh) {
        // Cancels a single order by jysdm, gddm and wtxh. For cancelling a batch by wtph, use
        // createPlcdReq.
        UPTradeWtcdReq req = new UPTradeWtcdReq();
        req.jysdm = jysdm;
        req.gddm = gddm;
        req.wtxh = wtxh;
        return req;
    }

    /**
     * 获取查询个人信息请求参数。
     *
     * @return 查询个人信息请求
     */
    public static UPTradeZhywGrxxcxReq createZhywGrxxcxReq() {
        return new UPTradeZhywGrxxcxReq();
    }

    /**
     * 获取证券交易信息查询请求参数。
     *
     * @param zqdm              证券代码
     * @param jysdm             交易市场代码
     * @param mmlb              买卖类别
     * @return 证券交易信息查询请求
     */
    public static UPTradeZqjyxxcxReq createZqjyxxcxReq(String zqdm, String jysdm, String mmlb) {
        UPTradeZqjyxxcxReq req = new UPTradeZqjyxxcxReq();
        req.zqdm = zqdm;
        req.jysdm = jysdm;
        req.mmlb = mmlb;
        return req;
    }

    public static UPTradeSdxlhReq createSdxlhReq(String jysdm, String xtbs, String cpdm) {
        UPTradeSdxlhReq req = new UPTradeSdxlhReq();
        req.jysdm = jysdm;
        req.xtbs = xtbs;
        req.cpdm = cpdm;
        return req;
    }

    public static UPTradeZhywTsywlhReq createZhywTsywlhReq(String jysdm, String zqdm, String gddm) {
        UPTradeZhywTsywlhReq req = new UPTradeZhywTsywlhReq();
        req.jysdm = jysdm;
        req.zqdm = zqdm;
        req.gddm = gddm;
        return req;
    }

    /**
     * 获取最大交易数量查询请求参数。
     *
     * @param jysdm             交易市场代码
     * @param gddm              股东代码
     * @param zqdm              证券代码
     * @param wtjg              委托价格
     * @param mmlb              买卖类别
     * @param wtlx              委托类型
     * @param isCollateral      是否担保品
     * @param isXsb             是否新三板
     * @param isBjs             是否北交所
     * @return 最大交易数量查询请求
     */
    public static UPTradeZdjyslcxReq createZdjyslcxReq(String jysdm, String gddm, String zqdm, String wtjg, String mmlb,
            String wtlx, boolean isCollateral, boolean isXsb, boolean isBjs) {
        // Every argument is copied unchanged. The three flags are sent as booleans and are not
        // folded into wtlx.
        UPTradeZdjyslcxReq req = new UPTradeZdjyslcxReq();
        req.jysdm = jysdm;
        req.gddm = gddm;
        req.zqdm = zqdm;
        req.wtjg = wtjg;
        req.mmlb = mmlb;
        req.wtlx = wtlx;
        req.isCollateral = isCollateral;
        req.isXsb = isXsb;
        req.isBjs = isBjs;
        return req;
    }

    public static UPTradeEipReq createEipReq() {
        return new UPTradeEipReq();
    }

    /**
     * 获取基金账户列表的请求参数。
     *
     * @return 基金账户列表请求
     */
    public static UPTradeHqjjzhlbReq createHqjjzhlbReq() {
        return new UPTradeHqjjzhlbReq();
    }

    /**
     * 获取市价最大交易数量查询请求参数。
     *
     * @param jysdm             交易市场代码
     * @param gddm              股东代码
     * @param zqdm              证券代码
     * @param wtjg              委托价格
     * @param mmlb              买卖类别
     * @param wtlx              委托类型
     * @param isCollateral      是否担保品
     * @param isXsb             是否新三板
     * @param isBjs             是否北交所
     * @return 市价最大交易数量查询请求
     */
    public static UPTradeSjzdjyslcxReq createSjzdjyslcxReq(String jysdm, String gddm, String zqdm, String wtjg, String mmlb,
            String wtlx, boolean isCollateral, boolean isXsb, boolean isBjs) {
        // This has the same fields as createZdjyslcxReq but builds a separate request type,
        // UPTradeSjzdjyslcxReq.
        UPTradeSjzdjyslcxReq req = new UPTradeSjzdjyslcxReq();
        req.jysdm = jysdm;
        req.gddm = gddm;
        req.zqdm = zqdm;
        req.wtjg = wtjg;
        req.mmlb = mmlb;
        req.wtlx = wtlx;
        req.isCollateral = isCollateral;
        req.isXsb = isXsb;
        req.isBjs = isBjs;
        return req;
    }

    /**
     * 获取股东列表参数。
     *
     * @param zqdm              证券代码
     * @param jysdm             交易市场代码
     * @param mmlb              买卖类别
     * @return 获取股东列表请求
     */
    public static UPTradeHqgdlbReq createHqgdlbReq(String zqdm, String jysdm, String mmlb) {
        UPTradeHqgdlbReq req = new UPTradeHqgdlbReq();
        req.zqdm = zqdm;
        req.jysdm = jysdm;
        req.mmlb = mmlb;
        return req;
    }

    /**
     * 获取委托下单请求参数。
     *
     * @param jysdm             交易市场代码
     * @param gddm              股东代码
     * @param mmlb              买卖类别
     * @param zqdm              证券代码
     * @param wtsl              委托数量
     * @param wtjg              委托价格
     * @param wtlx              委托类型
     * @param ywlsh             业务流水号
     * @param isCollateral      是否担保品
     * @return 委托下单请求
     */
    public static UPTradeWtxdReq createWtxdReq(String jysdm, String gddm, String mmlb, String zqdm, String wtsl,
            String wtjg, String wtlx, String ywlsh, boolean isCollateral) {
        // wtsl and wtjg are strings and are passed through unparsed, so the caller chooses their
        // number format.
        UPTradeWtxdReq req = new UPTradeWtxdReq();
        req.jysdm = jysdm;
        req.gddm = gddm;
        req.mmlb = mmlb;
        req.zqdm = zqdm;
        req.wtsl = wtsl;
        req.wtjg = wtjg;
        req.wtlx = wtlx;
        req.ywlsh = ywlsh;
        // version is always "1" for an order. createGfzrWtxdReq does not set this field.
        req.version = "1";
        req.isCollateral = isCollateral;
        return req;
    }

    /**
     * 创建持仓查询请求参数对象。
     *
     * @param cxfx      查询方向
     * @param qqhs      请求行数
     * @param dwc       定位串
     * @return 持仓查询请求参数对象
     */
    public static UPTradeCccxReq createCccxReq(String cxfx, int qqhs, String dwc) {
        // Paged query. qqhs is the number of rows to request, and dwc is the position string that
        // tells the server where to continue. cxfx gives the query direction.
        UPTradeCccxReq req = new UPTradeCccxReq();
        req.cxfx = cxfx;
        req.qqhs = qqhs;
        req.dwc = dwc;
        return req;
    }

    /**
     * 创建可融券证券查询请求参数对象。
     *
     * @return 可融券证券查询请求参数对象
     */
    public static UPTradeKrqzqcxReq createKrqzqcxReq() {
        return new UPTradeKrqzqcxReq();
    }

    /**
     * 获取股份转让委托下单请求参数。
     *
     * @param jysdm             交易市场代码
     * @param gddm              股东代码
     * @param mmlb              买卖类别
     * @param zqdm              证券代码
     * @param wtsl              委托数量
     * @param wtjg              委托价格
     * @param wtlx              委托类型
     * @param ywlsh             业务流水号
     * @param isBjs             是否北交所
     * @return 股份转让委托下单请求
     */
    public static UPTradeGfzrWtxdReq createGfzrWtxdReq(String jysdm, String gddm, String mmlb, String zqdm, String wtsl,
            String wtjg, String wtlx, String ywlsh, boolean isBjs) {
        // Differs from createWtxdReq in two ways: it sets isBjs instead of isCollateral, and it
        // leaves version unset.
        UPTradeGfzrWtxdReq req = new UPTradeGfzrWtxdReq();
        req.jysdm = jysdm;
        req.gddm = gddm;
        req.mmlb = mmlb;
        req.zqdm = zqdm;
        req.wtsl = wtsl;
        req.wtjg = wtjg;
        req.wtlx = wtlx;
        req.ywlsh = ywlsh;
        req.isBjs = isBjs;
        return req;
    }

    /**
     * 创建融券标的证券查询请求参数对象。
     *
     * @param cxfx      查询方向
     * @param qqhs      查询行数
     * @param dwc       定位串
     * @return 融券标的证券查询请求参数对象
     */
    public static UPTradeRqbdzqcxReq createRqbdzqcxReq(String cxfx, int qqhs, String dwc) {
        // Same paging fields as createCccxReq: cxfx, qqhs and dwc.
        UPTradeRqbdzqcxReq req = new UPTradeRqbdzqcxReq();
        req.cxfx = cxfx;
        req.qqhs = qqhs;
        req.dwc = dwc;
        return req;
    }

    public static UPTradeZghsDrkzzlbcxReq createZghsDrkzzlbcxReq(String zqdm, String jysdm, String sgrq, int qqhs,
            String dwc) {
        UPTradeZghsDrkzzlbcxReq req = new UPTradeZghsDrkzzlbcxReq();
        req.zqdm = zqdm;
        req.jysdm = jysdm;
        req.sgrq = sgrq;
        req.qqhs = qqhs;
        req.dwc = dwc;
        return req;
    }

    /**
     * 创建可撤单委托查询请求参数对象。
     *
     * @param gddm      股东代码
     * @param zqdm      证券代码
     * @param wtxh      委托序号
     * @param cxfx      查询方向
     * @param qqhs      请求行数
     * @param dwc       定位串
     * @return 可撤单委托查询请求参数对象
     */
    public static UPTradeKcdwtcxReq createKcdwtcxReq(String gddm, String zqdm, long wtxh, String cxfx, int qqhs,
            String dwc) {
        // wtxh is a long here. In createDrwtcxReq the same name is a String.
        UPTradeKcdwtcxReq req = new UPTradeKcdwtcxReq();
        req.gddm = gddm;
        req.zqdm = zqdm;
        req.wtxh = wtxh;
        req.cxfx = cxfx;
        req.qqhs = qqhs;
        req.dwc = dwc;
        return req;
    }

    /**
     * 创建刷新token请求参数对象。
     *
     * @param khbzlx    客户标识类型
     * @param khbz      客户标识
     * @param token     token
     * @param yybdm     营业部代码
     * @return 刷新token请求参数对象
     */
    public static UPTradeRefreshTokenReq createRefreshTokenReq(String khbzlx, String khbz, String token,
            String yybdm, String lhxxn, String cssj, String utoken) {
        // sessionid is always empty in a refresh. Unlike login, khbz is copied without trimming,
        // so the caller must pass the same form that was used at login.
        UPTradeRefreshTokenReq req = new UPTradeRefreshTokenReq();
        req.sessionid = "";
        req.khbzlx = khbzlx;
        req.khbz = khbz;
        req.token = token;
        req.yybdm = yybdm;
        req.lhxxn = lhxxn;
        req.cssj = cssj;
        req.utoken = utoken;
        return req;
    }

    /**
     * 获取批量委托撤单请求参数。
     *
     * @param wtph              委托批号
     * @param jysdm             交易市场代码
     * @param gddm              股东代码
     * @param wtxh              委托序号
     * @return 批量委托撤单参数
     */
    public static UPTradePlcdReq createPlcdReq(String wtph, String jysdm, String gddm, String wtxh) {
        // wtph carries the batch number. The other three fields match createWtcdReq.
        UPTradePlcdReq req = new UPTradePlcdReq();
        req.wtph = wtph;
        req.jysdm = jysdm;
        req.gddm = gddm;
        req.wtxh = wtxh;
        return req;
    }

    public static UPTradeZghsZqcxReq createZghsZqcxReq(String gddm, String zqdm, String jysdm,
            String fxfs, String cxfx, int qqhs, String dwc, String qsrq, String zzrq) {
        // Paged query with a date range from qsrq to zzrq. The dates are strings and are not
        // checked or reformatted.
        UPTradeZghsZqcxReq req = new UPTradeZghsZqcxReq();
        req.gddm = gddm;
        req.zqdm = zqdm;
        req.jysdm = jysdm;
        req.fxfs = fxfs;
        req.cxfx = cxfx;
        req.qqhs = qqhs;
        req.dwc = dwc;
        req.qsrq = qsrq;
        req.zzrq = zzrq;
        return req;
    }

    /**
     * 创建资产负债查询请求参数对象。
     *
     * @param hbdm 货币代码
     * @return 资产负债查询请求参数对象
     */
    public static UPTradeZcfzcxReq createZcfzcxReq(String hbdm) {
        UPTradeZcfzcxReq req = new UPTradeZcfzcxReq();
        req.hbdm = hbdm;
        return req;
    }

    /**
     * 创建当日委托查询请求参数对象。
     *
     * @param gddm      股东代码
     * @param zqdm      证券代码
     * @param wtxh      委托序号
     * @param cxfx      查询方向
     * @param qqhs      请求行数
     * @param dwc       定位串
     * @return 当日委托查询请求参数对象
     */
    public static UPTradeDrwtcxReq createDrwtcxReq(String gddm, String zqdm, String wtxh, String cxfx, int qqhs,
            String dwc) {
        // Same paging fields as createKcdwtcxReq, but wtxh is passed as a String.
        UPTradeDrwtcxReq req = new UPTradeDrwtcxReq();
        req.gddm = gddm;
        req.zqdm = zqdm;
        req.wtxh = wtxh;
        req.cxfx = cxfx;
        req.qqhs = qqhs;
        req.dwc = dwc;
        return req;
    }

    public static UPTradeXytjReq createXytjReq(String ywdm, String xyslid, String cpdm, String czlx) {
        UPTradeXytjReq req = new UPTradeXytjReq();
        req.ywdm = ywdm;
        req.xyslid = xyslid;
        req.cpdm = cpdm;
        req.czlx = czlx;
        return req;
    }

    /**
     * 创建当日新股列表查询请求参数对象。
     *
     * @param zqdm      证券代码
     * @param jysdm     交易市场代码
     * @param sgrq      申购日期
     * @param qqhs      请求行数
     * @param dwc       定位串
     * @return 当日新股列表查询请求参数对象
     */
    public static UPTradeXgsgDrxglbcxReq createXgsgDrxglbcxReq(String zqdm, String jysdm, String sgrq, int qqhs,
            String dwc) {
        UPTradeXgsgDrxglbcxReq req = new UPTradeXgsgDrxglbcxReq();
        req.zqdm = zqdm;
        req.jysdm = jysdm;
        req.sgrq = sgrq;
        req.qqhs = qqhs;
        req.dwc = dwc;
        return req;
    }

    public static UPTradeSystemReq createSystemReq() {
        return new UPTradeSystemReq();
    }

    public static UPTradeYztzmReq createYztzmReq(String khmc, String zjlb, String zjmc, String zjhm, String sjhm,
            String tzm, String ywlx, String dhhm, String txdz, String yzbm, String dzyx, String glr, String tgr,
            String jgbz, String khfxdj, String cpfxdj, String cpmc) {
        // All seventeen values are copied unchanged, including personal details such as zjhm, sjhm
        // and txdz. No field is checked or given a default.
        UPTradeYztzmReq req = new UPTradeYztzmReq();
        req.khmc = khmc;
        req.zjlb = zjlb;
        req.zjmc = zjmc;
        req.zjhm = zjhm;
        req.sjhm = sjhm;
        req.tzm = tzm;
        req.ywlx = ywlx;
        req.dhhm = dhhm;
        req.txdz = txdz;
        req.yzbm = yzbm;
        req.dzyx = dzyx;
        req.glr = glr;
        req.tgr = tgr;
        req.jgbz = jgbz;
        req.khfxdj = khfxdj;
        req.cpfxdj = cpfxdj;
        req.cpmc = cpmc;
        return req;
    }

    public static UPTradeHqtzmReq createHqtzmReq(String khmc, String zjlb, String zjhm, String sjhm, String ywlsh,
            String zjmc, String jgbz) {
        UPTradeHqtzmReq req = new UPTradeHqtzmReq();
        req.khmc = khmc;
        req.zjlb = zjlb;
        req.zjhm = zjhm;
        req.sjhm = sjhm;
        req.ywlsh = ywlsh;
        req.zjmc = zjmc;
        req.jgbz = jgbz;
        return req;
    }

    public static UPTradeCncpsdxjyReq createCncpsdxjyReq(String jysdm, String gddm, String zqdm) {
        UPTradeCncpsdxjyReq req = new UPTradeCncpsdxjyReq();
        req.jysdm = jysdm;
        req.gddm = gddm;
        req.zqdm = zqdm;
        return req;
    }

    /**
     * 创建获取协议内容请求参数对象。
     *
     * @param khmc      客户名称
     * @param zjlb      证件类别
     * @param zjmc      证件名称
     * @param zjhm      证件号码
     * @param sjhm      手机号码
     * @param ywlx      业务类型
     * @param khfxdj    客户风险等级
     * @param cpfxdj    产品风险等级
     * @param jgbz      机构标识
     * @param cpmc      产品名称
     * @return 创建获取协议内容请求参数对象
     */
    public static UPTradeHqxynrReq createHqxynrReq(String khmc, String zjlb, String zjmc, String zjhm, String sjhm,
            String ywlx, String khfxdj, String cpfxdj, String jgbz, String cpmc) {
        UPTradeHqxynrReq req = new UPTradeHqxynrReq();
        req.khmc = khmc;
        req.zjlb = zjlb;
        req.zjmc = zjmc;
        req.zjhm = zjhm;
        req.sjhm = sjhm;
        req.ywlx = ywlx;
        req.khfxdj = khfxdj;
        req.cpfxdj = cpfxdj;
        req.jgbz = jgbz;
        req.cpmc = cpmc;
        // qsbz is always "0" for this request. createYztzmReq has no such field.
        req.qsbz = "0";
        return req;
    }

    /**
     * 创建新股申购证券查询请求参数对象。
     *
     * @param gddm      股东代码
     * @param zqdm      证券代码
     * @param jysdm     交易市场代码
     * @param cxfx      查询方向
     * @param qqhs      请求行数
     * @param dwc       定位串
     * @param qsrq      起始日期
     * @param zzrq      终止日期
     * @return 新股申购证券查询请求参数对象
     */
    public static UPTradeXgsgZqcxReq createXgsgZqcxReq(String gddm, String zqdm, String jysdm, String fxfs,
            String cxfx, int qqhs, String dwc, String qsrq, String zzrq) {
        // Same field layout as createZghsZqcxReq, but it builds UPTradeXgsgZqcxReq.
        UPTradeXgsgZqcxReq req = new UPTradeXgsgZqcxReq();
        req.gddm = gddm;
        req.zqdm = zqdm;
        req.jysdm = jysdm;
        req.fxfs = fxfs;
        req.cxfx = cxfx;
        req.qqhs = qqhs;
        req.dwc = dwc;
        req.qsrq = qsrq;
        req.zzrq = zzrq;
        return req;
    }

    public static UPTradePtywTyrzlhReq createPtywTyrzlhReq(String czmc, String rzsm) {
        UPTradePtywTyrzlhReq req = new UPTradePtywTyrzlhReq();
        req.czmc = czmc;
        req.rzsm = rzsm;
        return req;
    }
}
