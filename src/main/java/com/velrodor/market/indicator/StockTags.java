/*
 * Static helpers that turn a MarketData record into tag labels and display text for it. The static
 * block fills three shared tables once, at class initialization: tag view id to name string
 * resource, tag view id to description string resource, and an ordered list of tag ids. matchesTag
 * decides whether one stock qualifies for a given tag id. getTagNames builds a two-slot label pair
 * from category, flagInfo, marketId and subCategory, and falls back to getStockTypeName for the
 * first slot. The remaining methods format P/E, price and change-rate text, test index membership
 * by symbol, and decide whether auction data is pushed; none of them keeps instance state.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.stock.MarketStockLandActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票标记（包括标签 及 标识）
 */
public final class StockTags {

    /**
     * 标签名称资源文件的映射集
     */
    public static final SparseIntArray tagNameResIds = new SparseIntArray();
    /**
     * 标签描述资源文件的映射集
     */
    public static final SparseIntArray tagDescResIds = new SparseIntArray();
    /**
     * 标签ID的集合
     */
    public static final List<Integer> tagIds = new ArrayList<>();

    static {
        // The name table has 34 entries, four more than the other two tables: hk, wh, option and
        // us get a name here but no description and no place in tagIds. SparseIntArray.get returns
        // 0 for a missing key unless a default is passed, so callers looking up a description for
        // those four ids get 0. append still stores entries correctly when keys arrive out of
        // order; it only loses its fast path.
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_kcb, MarketStringRes.up_market_stock_tag_kcb);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_cyb, MarketStringRes.up_market_stock_tag_cyb);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_rzrq, MarketStringRes.up_market_stock_tag_rzrq);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_sh_b, MarketStringRes.up_market_stock_tag_sh_b);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_sz_b, MarketStringRes.up_market_stock_tag_sz_b);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_bj, MarketStringRes.up_market_stock_tag_bj);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_sh_fund, MarketStringRes.up_market_stock_tag_sh_fund);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_sz_fund, MarketStringRes.up_market_stock_tag_sz_fund);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_lof, MarketStringRes.up_market_stock_tag_lof);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_etf, MarketStringRes.up_market_stock_tag_etf);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_sh_bond, MarketStringRes.up_market_stock_tag_sh_bond);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_sz_bond, MarketStringRes.up_market_stock_tag_sz_bond);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb, MarketStringRes.up_market_stock_tag_xsb);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb_jc, MarketStringRes.up_market_stock_tag_xsb_jc);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb_cx, MarketStringRes.up_market_stock_tag_xsb_cx);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb_jx, MarketStringRes.up_market_stock_tag_xsb_jx);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb_jhjj, MarketStringRes.up_market_stock_tag_xsb_jhjj);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb_lxjj, MarketStringRes.up_market_stock_tag_xsb_lxjj);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb_zs, MarketStringRes.up_market_stock_tag_xsb_zs);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb_yxg, MarketStringRes.up_market_stock_tag_xsb_yxg);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_xsb_lw, MarketStringRes.up_market_stock_tag_xsb_lw);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_hg, MarketStringRes.up_market_stock_tag_hg);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_sg, MarketStringRes.up_market_stock_tag_sg);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_hk, MarketStringRes.up_market_stock_tag_hk);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_zs, MarketStringRes.up_market_stock_tag_zs);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_wh, MarketStringRes.up_market_stock_tag_wh);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_block, MarketStringRes.up_market_stock_tag_block);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_option, MarketStringRes.up_market_stock_tag_option);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_cq, MarketStringRes.up_market_stock_tag_cq);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_cdr, MarketStringRes.up_market_stock_tag_cdr);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_hlt, MarketStringRes.up_market_stock_tag_hlt);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_us, MarketStringRes.up_market_stock_tag_us);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_ts_flag, MarketStringRes.up_market_stock_tag_ts_flag);
        tagNameResIds.append(MarketViewIds.up_market_stock_tag_reits, MarketStringRes.up_market_stock_tag_reits);

        // The description table covers the same 30 ids as tagIds. It is in a different sequence
        // (reits sits after etf), which does not matter because SparseIntArray keeps its keys
        // sorted.
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_kcb, MarketStringRes.up_market_stock_tag_des_kcb);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_cyb, MarketStringRes.up_market_stock_tag_des_cyb);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_rzrq, MarketStringRes.up_market_stock_tag_des_rzrq);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_sh_b, MarketStringRes.up_market_stock_tag_des_sh_b);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_sz_b, MarketStringRes.up_market_stock_tag_des_sz_b);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_bj, MarketStringRes.up_market_stock_tag_des_bj);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_sh_fund, MarketStringRes.up_market_stock_tag_des_sh_fund);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_sz_fund, MarketStringRes.up_market_stock_tag_des_sz_fund);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_lof, MarketStringRes.up_market_stock_tag_des_lof);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_etf, MarketStringRes.up_market_stock_tag_des_etf);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_reits, MarketStringRes.up_market_stock_tag_des_reits);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_sh_bond, MarketStringRes.up_market_stock_tag_des_sh_bond);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_sz_bond, MarketStringRes.up_market_stock_tag_des_sz_bond);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb, MarketStringRes.up_market_stock_tag_des_xsb);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb_jc, MarketStringRes.up_market_stock_tag_des_xsb_jc);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb_cx, MarketStringRes.up_market_stock_tag_des_xsb_cx);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb_jx, MarketStringRes.up_market_stock_tag_des_xsb_jx);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb_jhjj, MarketStringRes.up_market_stock_tag_des_xsb_jhjj);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb_lxjj, MarketStringRes.up_market_stock_tag_des_xsb_lxjj);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb_zs, MarketStringRes.up_market_stock_tag_des_xsb_zs);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb_yxg, MarketStringRes.up_market_stock_tag_des_xsb_yxg);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_xsb_lw, MarketStringRes.up_market_stock_tag_des_xsb_lw);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_hg, MarketStringRes.up_market_stock_tag_des_hg);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_sg, MarketStringRes.up_market_stock_tag_des_sg);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_zs, MarketStringRes.up_market_stock_tag_des_zs);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_block, MarketStringRes.up_market_stock_tag_des_block);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_cq, MarketStringRes.up_market_stock_tag_des_cq);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_cdr, MarketStringRes.up_market_stock_tag_des_cdr);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_hlt, MarketStringRes.up_market_stock_tag_des_hlt);
        tagDescResIds.append(MarketViewIds.up_market_stock_tag_ts_flag, MarketStringRes.up_market_stock_tag_des_ts_flag);

        // Of the three tables, only this list has a defined iteration order, which is the
        // insertion order below. The sparse arrays iterate by ascending key value instead. Note
        // that bj comes right after rzrq here, not after sz_b as in the name table.
        tagIds.add(MarketViewIds.up_market_stock_tag_kcb);
        tagIds.add(MarketViewIds.up_market_stock_tag_cyb);
        tagIds.add(MarketViewIds.up_market_stock_tag_rzrq);
        tagIds.add(MarketViewIds.up_market_stock_tag_bj);
        tagIds.add(MarketViewIds.up_market_stock_tag_sh_b);
        tagIds.add(MarketViewIds.up_market_stock_tag_sz_b);
        tagIds.add(MarketViewIds.up_market_stock_tag_sh_fund);
        tagIds.add(MarketViewIds.up_market_stock_tag_sz_fund);
        tagIds.add(MarketViewIds.up_market_stock_tag_lof);
        tagIds.add(MarketViewIds.up_market_stock_tag_etf);
        tagIds.add(MarketViewIds.up_market_stock_tag_reits);
        tagIds.add(MarketViewIds.up_market_stock_tag_sh_bond);
        tagIds.add(MarketViewIds.up_market_stock_tag_sz_bond);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb_jc);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb_cx);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb_jx);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb_jhjj);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb_lxjj);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb_zs);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb_yxg);
        tagIds.add(MarketViewIds.up_market_stock_tag_xsb_lw);
        tagIds.add(MarketViewIds.up_market_stock_tag_hg);
        tagIds.add(MarketViewIds.up_market_stock_tag_sg);
        tagIds.add(MarketViewIds.up_market_stock_tag_zs);
        tagIds.add(MarketViewIds.up_market_stock_tag_block);
        tagIds.add(MarketViewIds.up_market_stock_tag_cq);
        tagIds.add(MarketViewIds.up_market_stock_tag_cdr);
        tagIds.add(MarketViewIds.up_market_stock_tag_hlt);
        tagIds.add(MarketViewIds.up_market_stock_tag_ts_flag);
    }

    /**
     * 当前Activity是否是横屏的ACTIVITY
     *
     * @param context Context
     * @return true：是 false：不是
     */
    public static boolean isStockLandActivity(Context context) {
        // A null context fails instanceof, so this returns false rather than throwing.
        return context instanceof MarketStockLandActivity;
    }

    /**
     * 获取股票的标签名称
     *
     * @param context Context
     * @param stock   股票数据
     * @return 标签名称
     */
    public static String[] getTagNames(Context context, MarketData stock) {
        // Both slots start as null. A null stock therefore gets back {null, null}, not empty
        // strings.
        String[] labelText = new String[2];
        if (stock == null) {
            return labelText;
        }
        // In the category 16 branch, a null flagInfo leaves both slots null. Both are then filled,
        // or left as they are, by the fallbacks further down.
        int flagM = stock.category;
        if (flagM == 16) {
            if (stock.flagInfo != null) {
                // flag values 1 and 10 fill only slot 0 and take precedence over kind and subKind.
                // Any other flag fills slot 0 from kind and slot 1 from subKind. Unknown kind or
                // subKind codes come back as "--".
                if (stock.flagInfo.flag == 1) {
                    labelText[0] = context.getString(MarketStringRes.up_market_stock_tag_xsb_lw);
                } else if (stock.flagInfo.flag == 10) {
                    labelText[0] = context.getString(MarketStringRes.up_market_stock_tag_xsb_yxg);
                } else {
                    labelText[0] = getXsbTypeName(context, stock.flagInfo.kind);
                    labelText[1] = getXsbSubTypeName(context, stock.flagInfo.subKind);
                }

                // ext is recomputed from kind on every path. It only fills slot 1 when that slot
                // is still null or empty. For example, flag 1 with kind 2 gives slot 0 = lw and
                // slot 1 = the zs name. A "--" from getXsbSubTypeName is not empty, so it blocks
                // ext and is left for the check at 194.
                String ext = getXsbTypeName(context, stock.flagInfo.kind);
                if (TextUtils.isEmpty(labelText[1]) && !TextUtils.isEmpty(ext)) {
                    labelText[1] = ext;
                }
            }
        } else if (flagM == 22) {
            // Category 22 is the only case that fills both slots here. Because this is an else-if
            // chain, categories 16, 20, 21 and 22 never reach the isCode7 marketId check below.
            labelText[0] = context.getString(MarketStringRes.up_market_stock_tag_hg);
            labelText[1] = context.getString(MarketStringRes.up_market_stock_tag_sg);
        } else if (flagM == 20) {
            labelText[0] = context.getString(MarketStringRes.up_market_stock_tag_hg);
        } else if (flagM == 21) {
            labelText[0] = context.getString(MarketStringRes.up_market_stock_tag_sg);
        } else if (MarketCodeChecks.isCode7(stock.marketId)) {
            labelText[0] = context.getString(MarketStringRes.up_market_stock_tag_bj);
        }

        // The "--" check catches the placeholder from getXsbTypeName. getStockTypeName returns ""
        // rather than null, so for a non-null stock slot 0 is never null once this line has run.
        if (TextUtils.isEmpty(labelText[0]) || "--".equals(labelText[0])) {
            labelText[0] = getStockTypeName(context, stock);
        }

        // Slot 1 is filled by the first matching rule: cdr, then hlt (isHlt or category 19), then
        // subCategory 7001, 7002, then 7003/7004. If none matches, slot 1 keeps whatever it had,
        // which may be null or "--".
        if (TextUtils.isEmpty(labelText[1]) || "--".equals(labelText[1])) {
            if (stock.isCdr) {
                labelText[1] = context.getString(MarketStringRes.up_market_stock_tag_cdr);
            } else if (stock.isHlt || stock.category == 19) {
                labelText[1] = context.getString(MarketStringRes.up_market_stock_tag_hlt);
            } else if (stock.subCategory == 7001) {
                // These three labels are literal strings, not string resources, so they are not
                // localized through the Context.
                labelText[1] = "ETF";
            } else if (stock.subCategory == 7002) {
                labelText[1] = "LOF";
            } else if (stock.subCategory == 7003 || stock.subCategory == 7004) {
                labelText[1] = "REITs";
            }
        }
        return labelText;
    }

    /**
     * 获取新三板的类型名称
     *
     * @param context Context
     * @param type    类型编号
     * @return 类型名称
     */
    public static String getXsbTypeName(Context context, int type) {
        // "--" is the result for any kind other than 2, 3 or 4. getTagNames treats "--" the same
        // as empty when choosing its fallbacks.
        String text = "--";
        switch (type) {
            case 4:
                text = context.getString(MarketStringRes.up_market_stock_tag_xsb_jhjj);
                break;
            case 2:
                text = context.getString(MarketStringRes.up_market_stock_tag_xsb_zs);
                break;
            case 3:
                text = context.getString(MarketStringRes.up_market_stock_tag_xsb_lxjj);
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * 获取新三板的子类型名称
     *
     * @param context Context
     * @param subType 类型编号
     * @return 类型名称
     */
    public static String getXsbSubTypeName(Context context, int subType) {
        // The same convention as getXsbTypeName: only subType 1, 2 and 3 map to a label, and
        // everything else yields "--".
        String text = "--";
        switch (subType) {
            case 1:
                text = context.getString(MarketStringRes.up_market_stock_tag_xsb_cx);
                break;
            case 2:
                text = context.getString(MarketStringRes.up_market_stock_tag_xsb_jc);
                break;
            case 3:
                text = context.getString(MarketStringRes.up_market_stock_tag_xsb_jx);
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * 判断股票是否属于基金、债券、新三板（非指数）、北交所等特殊类别
     *
     * @param stock 股票数据
     * @return true：属于
     */
    public static boolean isSpecialTradeStock(MarketData stock) {
        // stock is dereferenced without a null check, so callers must pass a non-null record.
        // Category 16 counts only when subCategory is not 3006. marketId 7 counts whatever its
        // category is.
        int flagM = stock.category;
        return MarketCodeChecks.isPrimaryStockCategory(flagM) || flagM == 9 || flagM == 17
                || MarketCodeChecks.isSecondaryStockCategory(flagM)
                || (flagM == 16 && stock.subCategory != 3006) || stock.marketId == 7;
    }

    /**
     * 获取股票类型名称
     *
     * @param context Context
     * @param stock   股票数据
     * @return 股票类型名称
     */
    private static String getStockTypeName(Context context, MarketData stock) {
        // This returns "" instead of null so that getTagNames can store the result directly as a
        // label.
        if (stock == null) {
            return "";
        }
        int marketId = stock.marketId;
        int flagM = stock.category;
        // The order of these checks decides the label when several match. For example, a marketId
        // 2 stock always shows the hk label whatever its flagM, and the cyb/kcb checks on weekCount
        // run only after every flagM category has been ruled out.
        if (marketId == 2) {
            return context.getString(MarketStringRes.up_market_stock_tag_hk);
        }
        if (flagM == 2) {
            return context.getString(MarketStringRes.up_market_stock_tag_sz_b);
        }
        if (flagM == 4) {
            return context.getString(MarketStringRes.up_market_stock_tag_sh_b);
        }
        if (flagM == 5 || stock.subCategory == 3006) {
            return context.getString(MarketStringRes.up_market_stock_tag_zs);
        }
        if (MarketCodeChecks.isCode6To8(flagM)) {
            return context.getString(MarketStringRes.up_market_stock_tag_block);
        }
        // Only marketId 0 selects the sz label; any other marketId falls through to sh. matchesTag
        // is stricter and requires marketId 1 for the sh fund and sh bond tags, so a record can
        // get an sh label here yet not match that tag.
        if (flagM == 17) {
            if (marketId == 0) {
                return context.getString(MarketStringRes.up_market_stock_tag_sz_bond);
            }
            return context.getString(MarketStringRes.up_market_stock_tag_sh_bond);
        }
        if (flagM == 9) {
            if (marketId == 0) {
                return context.getString(MarketStringRes.up_market_stock_tag_sz_fund);
            }
            return context.getString(MarketStringRes.up_market_stock_tag_sh_fund);
        }
        if (flagM == 23) {
            return context.getString(MarketStringRes.up_market_stock_tag_option);
        }
        if (flagM == 15) {
            return context.getString(MarketStringRes.up_market_stock_tag_wh);
        }
        // These two checks test weekCount, not marketId or category, and run only after every
        // category rule above has failed.
        if (MarketCodeChecks.isCode80(stock.weekCount)) {
            return context.getString(MarketStringRes.up_market_stock_tag_cyb);
        }
        if (MarketCodeChecks.isCode27(stock.weekCount)) {
            return context.getString(MarketStringRes.up_market_stock_tag_kcb);
        }
        if (MarketCodeChecks.isCode13To15(stock.marketId)) {
            return context.getString(MarketStringRes.up_market_stock_tag_us);
        }
        // Category 16 is tested last. A category 16 record with subCategory 3006 has already
        // returned the zs label at the earlier check.
        if (flagM == 16) {
            return context.getString(MarketStringRes.up_market_stock_tag_xsb);
        }
        // An empty string, not "--", signals that no type matched. getTagNames keeps that empty
        // string in slot 0.
        return "";
    }

    /**
     * 判断类别是否为基金类或非排除类型的债券
     *
     * @param market  市场
     * @param flagM   类别
     * @param subFlag 子类别
     * @return true：是
     */
    public static boolean isFundOrBondCategory(int market, int flagM, int subFlag) {
        // && binds tighter than ||, so this reads as fundLike || category 9 || (category 17 && the
        // subtype is not excluded). The result does not depend on the market argument.
        return MarketCodeChecks.isFundLikeCategory(flagM) || flagM == 9
                || flagM == 17 && !MarketCodeChecks.isExcludedBondType(subFlag);
    }

    /**
     * 根据股票数据判断是否符合标签规则
     *
     * @param tagId 标签ID
     * @param stock 股票数据
     * @return true：匹配成功 false：失败
     */
    public static boolean matchesTag(int tagId, MarketData stock) {
        // An unknown tagId, including one without its own branch below, falls through to false.
        // Tag ids are compared in an if-else chain, so the first equal id wins.
        if (stock == null) {
            return false;
        }
        if (tagId == MarketViewIds.up_market_stock_tag_kcb) {
            return MarketCodeChecks.isCode27(stock.weekCount);
        } else if (tagId == MarketViewIds.up_market_stock_tag_cyb) {
            return MarketCodeChecks.isCode80(stock.weekCount);
        } else if (tagId == MarketViewIds.up_market_stock_tag_rzrq) {
            // The rzrq tag matches when any element of tradeFlags equals 1. A null or empty array
            // does not match.
            return containsFlagOne(stock.tradeFlags);
        } else if (tagId == MarketViewIds.up_market_stock_tag_bj) {
            return MarketCodeChecks.isCode7(stock.marketId);
        } else if (tagId == MarketViewIds.up_market_stock_tag_sh_b) {
            return stock.category == 4;
        } else if (tagId == MarketViewIds.up_market_stock_tag_sz_b) {
            return stock.category == 2;
        } else if (tagId == MarketViewIds.up_market_stock_tag_sh_fund) {
            return stock.category == 9 && stock.marketId == 1;
        } else if (tagId == MarketViewIds.up_market_stock_tag_sz_fund) {
            return stock.category == 9 && stock.marketId == 0;
        } else if (tagId == MarketViewIds.up_market_stock_tag_lof) {
            return stock.subCategory == 7002;
        } else if (tagId == MarketViewIds.up_market_stock_tag_etf) {
            return stock.subCategory == 7001;
        } else if (tagId == MarketViewIds.up_market_stock_tag_sh_bond) {
            return stock.category == 17 && stock.marketId == 1;
        } else if (tagId == MarketViewIds.up_market_stock_tag_sz_bond) {
            return stock.category == 17 && stock.marketId == 0;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb) {
            return stock.category == 16 && stock.subCategory != 3006;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb_jc) {
            // The xsb sub-tags check only flagInfo, not category 16. Any record with a matching
            // flagInfo code qualifies, and a null flagInfo never does.
            return stock.flagInfo != null && stock.flagInfo.subKind == 2;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb_cx) {
            return stock.flagInfo != null && stock.flagInfo.subKind == 1;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb_jx) {
            return stock.flagInfo != null && stock.flagInfo.subKind == 3;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb_jhjj) {
            return stock.flagInfo != null && stock.flagInfo.kind == 4;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb_lxjj) {
            return stock.flagInfo != null && stock.flagInfo.kind == 3;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb_zs) {
            return stock.flagInfo != null && stock.flagInfo.kind == 2;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb_yxg) {
            return stock.flagInfo != null && stock.flagInfo.flag == 10;
        } else if (tagId == MarketViewIds.up_market_stock_tag_xsb_lw) {
            return stock.flagInfo != null && stock.flagInfo.flag == 1;
        } else if (tagId == MarketViewIds.up_market_stock_tag_hg) {
            // Category 22 matches both the hg and sg tags. This mirrors getTagNames, which shows
            // both labels for that category.
            return stock.category == 20 || stock.category == 22;
        } else if (tagId == MarketViewIds.up_market_stock_tag_sg) {
            return stock.category == 21 || stock.category == 22;
        } else if (tagId == MarketViewIds.up_market_stock_tag_hk) {
            return stock.marketId == 2;
        } else if (tagId == MarketViewIds.up_market_stock_tag_zs) {
            // A category 16 record with subCategory 3006 matches zs but not xsb. That is
            // consistent with the exclusion at 386 and with isSpecialTradeStock.
            return stock.category == 5 || stock.subCategory == 3006;
        } else if (tagId == MarketViewIds.up_market_stock_tag_wh) {
            return stock.category == 15;
        } else if (tagId == MarketViewIds.up_market_stock_tag_block) {
            return MarketCodeChecks.isCode6To8(stock.category);
        } else if (tagId == MarketViewIds.up_market_stock_tag_option) {
            return stock.category == 23;
        } else if (tagId == MarketViewIds.up_market_stock_tag_cdr) {
            return stock.isCdr;
        } else if (tagId == MarketViewIds.up_market_stock_tag_ts_flag) {
            return stock.tsFlag;
        } else if (tagId == MarketViewIds.up_market_stock_tag_us) {
            return MarketCodeChecks.isCode13To15(stock.marketId);
        }else if (tagId == MarketViewIds.up_market_stock_tag_reits) {
            return stock.subCategory == 7003 || stock.subCategory == 7004;
        } else if (tagId == MarketViewIds.up_market_stock_tag_hlt) {
            return stock.isHlt || stock.category == 19;
        }
        return false;
    }

    /**
     * 判断该股票是否是主要指数
     *
     * @param stock 股票数据
     * @return true：是主要指数
     */
    public static boolean isMainIndex(MarketData stock) {
        // Both index checks first require isStatusWithCode5 on marketId and category, then compare
        // symbol2. Putting the literal first in equals means a null symbol2 gives false instead of
        // throwing.
        if (!MarketCodeChecks.isStatusWithCode5(stock.marketId, stock.category)) {
            return false;
        }
        return "000001".equals(stock.symbol2) || "399001".equals(stock.symbol2) || "399006".equals(stock.symbol2);
    }

    /**
     * 判断该股票是否是主要指数
     *
     * @param stock 股票数据
     * @return true：是主要指数
     */
    public static boolean isMajorIndex(@NonNull MarketData stock) {
        // This is a ten-code list that includes all three codes from isMainIndex. Any stock that
        // passes isMainIndex also passes this check.
        if (!MarketCodeChecks.isStatusWithCode5(stock.marketId, stock.category)) {
            return false;
        }
        return "000001".equals(stock.symbol2) || "000002".equals(stock.symbol2) || "000003".equals(stock.symbol2) ||
                "399001".equals(stock.symbol2) || "399002".equals(stock.symbol2) || "399003".equals(stock.symbol2) ||
                "399005".equals(stock.symbol2) || "399006".equals(stock.symbol2) || "399107".equals(stock.symbol2) ||
                "399108".equals(stock.symbol2);
    }

    /**
     * 返回市盈率的文本显示
     *
     * @param context Context
     * @param value   市盈率
     * @return 文本
     */
    public static String getPeRatioText(Context context, double value) {
        // Only strictly negative values get the loss text. Zero and positive values are formatted
        // to two decimals, and so is NaN, because NaN < 0 is false.
        if (value < 0) {
            return context.getString(MarketStringRes.up_market_stock_pe_ratio_loss);
        }
        return TextFormatUtils.formatNumber(value, 2);
    }

    /**
     * 得到一个正确精度的价格格式化文本(2位小数点)
     *
     * @param price 价格
     * @return 价格文本
     */
    public static String formatPrice(double price) {
        // This is the same two-decimal formatting as the non-negative branch of getPeRatioText.
        return TextFormatUtils.formatNumber(price, 2);
    }

    /**
     * 得到涨跌幅的文本，校验值无效时返回"--"
     *
     * @param rate   涨跌幅
     * @param change 涨跌额
     * @param check  校验值
     * @return 涨跌幅文本
     */
    public static String getChangeText(double rate, double change, double check) {
        // Only check is validated, as judged by NumberUtils.containsInvalid. rate and change are
        // formatted as given even when they themselves are invalid.
        if (NumberUtils.containsInvalid(new double[]{check})) {
            return "--";
        }
        return formatChangeRate(rate, change);
    }

    /**
     * 返回涨跌幅度文本，幅度显示为0.00%时按涨跌额补上正负号
     *
     * @param rate   涨跌幅
     * @param change 涨跌额
     * @return 涨跌幅度文本
     */
    public static String formatChangeRate(double rate, double change) {
        // The sign is added only when the formatted text is exactly "0.00%". For example, with
        // change 0.01 the result is "+0.00%", with change -0.01 it is "-0.00%", and with change 0
        // it stays "0.00%".
        String text = TextFormatUtils.formatPercent(rate, true);
        if ("0.00%".equals(text)) {
            if (change > 0) {
                text = "+" + text;
            } else if (change < 0) {
                text = "-" + text;
            }
        }
        return text;
    }

    /**
     * 判断是否需要将分时叫价的实时数据推给分时回调
     *
     * @param context     Context
     * @param stock       股票信息
     * @param pushMode    推送模式
     * @param showAuction 是否需要显示集合竞价数据
     * @return True: 需要
     */
    public static boolean isMorningSessionOpen(Context context, MarketData stock, int pushMode, boolean showAuction) {
        // All four conditions must hold, or the result is false. They are: non-null context,
        // pushMode equal to 1, non-null stock, and a category that StockDisplayUtils.isFundType
        // accepts.
        if (context != null && pushMode == 1 && stock != null && StockDisplayUtils.isFundType(stock.category)) {
            int showAuctionMode = HqSettings.getShowAuctionValue(context);
            // With setting 0, the caller's showAuction decides while extraFlagQ is below 120000.
            // At or above that value the result is false. For example, setting 0 with extraFlagQ
            // 93000 returns showAuction, and with 130000 returns false. Setting 1 returns true
            // whatever extraFlagQ is, and any other setting returns false.
            if (showAuctionMode == 0 && stock.extraFlagQ < 120000) {
                return showAuction;
            }
            return showAuctionMode == 1;
        }
        return false;
    }

    /**
     * 包含1标签，标签1
     *
     * @param notifyFlags 位值
     * @return Boolean
     */
    public static boolean containsFlagOne(int[] notifyFlags) {
        // The loop returns on the first element equal to 1. A null or empty array returns false.
        if (notifyFlags != null && notifyFlags.length != 0) {
            for (int notifyFlag : notifyFlags) {
                if (notifyFlag == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
