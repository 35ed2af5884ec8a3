/*
 * Runs the checks and requests behind a stock entrust screen: a trade-permission query, a
 * product-suitability check, an account-profile and agreement-text fetch, a risk-verification
 * submit, and finally order placement. Each step is an asynchronous TradeApi call. Its callback
 * first clears the shared requestInFlight flag, then drops the result if the host page is no
 * longer active, and otherwise opens a dialog, starts the next request, or hands control back to
 * the host through TradeCallback. Every dialog goes through one reused MessageDialog, so a new
 * prompt replaces any visible one. Static helpers pick, filter and sort shareholder accounts from
 * a login response.
 */
package com.velrodor.trade.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeCncpsdxjyRsp;
import com.velrodor.sdk.trade.data.UPTradeGfzrWtxdRsp;
import com.velrodor.sdk.trade.data.UPTradeHqxynrRsp;
import com.velrodor.sdk.trade.data.UPTradeJyqxcxRsp;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeSdxlhRsp;
import com.velrodor.sdk.trade.data.UPTradeWtxdRsp;
import com.velrodor.sdk.trade.data.UPTradeXynrcxRsp;
import com.velrodor.sdk.trade.data.UPTradeXytjRsp;
import com.velrodor.sdk.trade.data.UPTradeYztzmRsp;
import com.velrodor.sdk.trade.data.UPTradeZhywGrxxcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZhywTsywlhRsp;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxRsp;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.tradesdk.api.TradeRequestCallback;
import com.velrodor.trade.api.TradeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Trade flow controller managing the checks and requests of an entrust order.
 */
public class TradeFlowController {
    /**
     * Used for string lookup, dialog and toast creation, navigation and as the first argument of
     * every TradeApi call.
     */
    private final Context context;
    private final TradeCallback callback;
    /**
     * Compared with TradeState.sDefaultLevel to skip the permission query, and with
     * TradeState.sCount both to gate the suitability check and to choose "B" or "S" when the order
     * is placed.
     */
    private final int tradeMode;
    /**
     * Chooses the account type passed to navigation ("credit" or "normal") and the branch of each
     * fund-password expression.
     */
    private final boolean isCredit;
    /**
     * Only the regular entrust request receives this; the share-transfer order path does not use
     * it.
     */
    private final boolean allowPartial;

    /**
     * Single guard shared by every request method so only one of them is pending at a time. It is
     * set before a request and cleared as the first step of its callback, before the page-active
     * check. That order matters: a response arriving after the page left still unlocks the
     * controller.
     */
    private boolean requestInFlight = false;
    /**
     * Set through setRiskTip; when true, handlePostQueryRestriction shows the special-stock notice
     * before continuing.
     */
    private boolean specialNoticeFlag;
    /**
     * Set through setSuitabilityPending; when true, handlePostQueryRestriction shows the risk
     * disclosure before continuing.
     */
    private boolean suitabilityPending;
    /**
     * Formatted into the special-stock notice together with riskTipDays; both are filled by
     * setRiskTip.
     */
    private String riskTipDate;
    private String riskTipDays;
    /**
     * Created lazily by showDialog and reused for every prompt; dismissDialog sets it to null so
     * the next prompt builds a fresh instance.
     */
    private MessageDialog dialog;
    /**
     * Stored together with riskResult only after a non-empty agreement text arrives;
     * submitRiskVerification reads both.
     */
    private UPTradeZhywGrxxcxRsp.FhxxBean accountDetail;
    private UPTradeCncpsdxjyRsp.FhxxBean riskResult;
    /**
     * Set by setSecAccountAndProceed; its display name is sent with the agreement-text and
     * risk-verification requests.
     */
    private MarketData secAccount;
    /**
     * submitAgreement returns early while this is null.
     */
    private UPTradeXynrcxRsp.CxlbBean agreementItem;

    /**
     * The callback may be null. Each notify helper then does nothing, and isPageActive returns
     * false, so no dialog is shown and every response is dropped.
     */
    public TradeFlowController(Context context, TradeCallback callback, int tradeMode, boolean isCredit, boolean allowPartial) {
        this.context = context;
        this.callback = callback;
        this.tradeMode = tradeMode;
        this.isCredit = isCredit;
        this.allowPartial = allowPartial;
    }

    /**
     * Confirm fires the special-business record request and then starts the suitability check
     * without waiting for that record to finish. Cancel only closes the dialog and reports nothing
     * to the host.
     */
    private void showKcbRiskConfirm(final MarketData stock, final UPTradeLoginRsp.GdlbBean account, final UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_sh_risk_kcbbdxkzz_message),
                context.getString(TradeStringRes.up_trade_dialog_confirm),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // submitTsywlh never sets requestInFlight, so the queryRiskRecord call on
                        // the next line is not blocked by it.
                        submitTsywlh(stock, account);
                        queryRiskRecord(stock, account, restriction);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * The message embeds riskTipDate and riskTipDays, so setRiskTip must run before this notice is
     * shown. Confirm continues to the suitability check.
     */
    private void showSpecialStockNotice(final MarketData stock, final UPTradeLoginRsp.GdlbBean account, final UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_stock_tszl_message, riskTipDate, riskTipDays),
                context.getString(TradeStringRes.up_trade_dialog_confirm),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryRiskRecord(stock, account, restriction);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * This helper and the four that follow forward to the host callback and do nothing when no
     * callback was supplied.
     */
    private void hideProgress() {
        if (callback != null) {
            callback.onHideProgress();
        }
    }

    private void showEntrustSureDialog() {
        if (callback != null) {
            callback.onShowEntrustSureDialog();
        }
    }

    private void showProgress() {
        if (callback != null) {
            callback.onShowProgress();
        }
    }

    private void notifyTransactionInterrupted() {
        if (callback != null) {
            callback.onTransactionInterrupt();
        }
    }

    private void notifyTransactionSuccess() {
        if (callback != null) {
            callback.onTransactionSuccess();
        }
    }

    /**
     * Confirm opens the business-center page through LoginHelper.navigate, passing
     * getAccountType() both as an argument and in the query string. Cancel leaves the flow stopped
     * without calling onTransactionInterrupt.
     */
    private void showOpenCybDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_open_cyb_message),
                context.getString(TradeStringRes.up_trade_authorization_confirm_text),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.navigate(context, getAccountType(),
                                "brokerapp://business_center/main?url=https%3A%2F%2Ftrade.broker"
                                        + ".example%3A8443%2Fwsyyt%2Fmobile%2Findex&type=" + getAccountType());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * Same navigation on confirm as the other permission prompts; cancel only closes.
     */
    private void showOpenKcbDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_open_kcb_message),
                context.getString(TradeStringRes.up_trade_authorization_confirm_text),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.navigate(context, getAccountType(),
                                "brokerapp://business_center/main?url=https%3A%2F%2Ftrade.broker"
                                        + ".example%3A8443%2Fwsyyt%2Fmobile%2Findex&type=" + getAccountType());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * Only a confirm button is shown, because showDialog receives null cancel text. Confirming
     * reports the interruption to the host.
     */
    private void showLowRiskDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_low_risk_level_message),
                context.getString(TradeStringRes.up_trade_dialog_confirm), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyTransactionInterrupted();
                    }
                }, null);
    }

    /**
     * Cancel reports the interruption. Confirm only shows a toast and leaves the flow neither
     * continued nor interrupted.
     */
    private void showNoRiskAssessmentDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_no_risk_assessment_message),
                context.getString(TradeStringRes.up_trade_risk_assessment_now),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastMaker.makeText(context, "", 0).show();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyTransactionInterrupted();
                    }
                });
    }

    /**
     * showRestrictionDialog reaches this only when isSpecialNoticeAccepted returns false; confirm
     * navigates to the business center.
     */
    private void showPtbRiskDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_sh_risk_ptbdxkzz_message),
                context.getString(TradeStringRes.up_trade_dialog_confirm_sign),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.navigate(context, getAccountType(),
                                "brokerapp://business_center/main?url=https%3A%2F%2Ftrade.broker"
                                        + ".example%3A8443%2Fwsyyt%2Fmobile%2Findex&type=" + getAccountType());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * No cancel listener is passed, so the cancel button, whose text is non-empty, is installed
     * with a null listener.
     */
    private void showReitsDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_risk_reits_jj_message),
                context.getString(TradeStringRes.up_trade_risk_reits_jj_confirm_text),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.navigate(context, getAccountType(),
                                "brokerapp://business_center/main?url=https%3A%2F%2Ftrade.broker"
                                        + ".example%3A8443%2Fwsyyt%2Fmobile%2Findex&type=" + getAccountType());
                    }
                }, null);
    }

    /**
     * Shown for restriction type "1"; confirm navigates to the business center.
     */
    private void showRiskWarningDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_risk_warning_message),
                context.getString(TradeStringRes.up_trade_authorization_confirm_text),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.navigate(context, getAccountType(),
                                "brokerapp://business_center/main?url=https%3A%2F%2Ftrade.broker"
                                        + ".example%3A8443%2Fwsyyt%2Fmobile%2Findex&type=" + getAccountType());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * Shown for restriction type "0"; confirm navigates to the business center.
     */
    private void showOpenTszlDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_open_tszl_message),
                context.getString(TradeStringRes.up_trade_authorization_confirm_text),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.navigate(context, getAccountType(),
                                "brokerapp://business_center/main?url=https%3A%2F%2Ftrade.broker"
                                        + ".example%3A8443%2Fwsyyt%2Fmobile%2Findex&type=" + getAccountType());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    private void showOpenXsbDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_open_xsb_message),
                context.getString(TradeStringRes.up_trade_authorization_confirm_text),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.navigate(context, getAccountType(),
                                "brokerapp://business_center/main?url=https%3A%2F%2Ftrade.broker"
                                        + ".example%3A8443%2Fwsyyt%2Fmobile%2Findex&type=" + getAccountType());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * Confirm navigates to the business center; cancel only closes.
     */
    private void showResignRiskDialog() {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_resign_risk_message),
                context.getString(TradeStringRes.up_trade_authorization_confirm_text),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.navigate(context, getAccountType(),
                                "brokerapp://business_center/main?url=https%3A%2F%2Ftrade.broker"
                                        + ".example%3A8443%2Fwsyyt%2Fmobile%2Findex&type=" + getAccountType());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * In the sDefaultLevel mode the permission query is skipped and the flow goes straight to the
     * suitability check. Every other mode queries permissions first.
     */
    private void routeAfterCheck(MarketData stock, UPTradeLoginRsp.GdlbBean account, UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        if (tradeMode == TradeState.sDefaultLevel) {
            queryRiskRecord(stock, account, restriction);
        } else {
            checkTradeRestriction(stock, account, restriction);
        }
    }

    /**
     * Checks product suitability before the entrust confirmation is shown.
     */
    private void queryRiskRecord(final MarketData stock, final UPTradeLoginRsp.GdlbBean account, final UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        // If the suitability check does not apply (support is off, the mode is not sCount, or the
        // account is credit), the host's confirmation dialog is opened at once with no request
        // made.
        if (!supportsKcbCheck() || (tradeMode != TradeState.sCount || isCredit)) {
            showEntrustSureDialog();
            return;
        }
        // Returns silently, with no progress shown and nothing reported, when input is missing or
        // another request is pending.
        if (stock == null || account == null || requestInFlight) {
            return;
        }
        showProgress();
        requestInFlight = true;
        String stockCode = stock.symbol2;
        String fundPwd = isCredit ? "" : "";
        // The market type sent with the request is derived from both the stock and its restriction
        // entry.
        int marketType = TradeDetailUtils.getMarketType(stock, restriction);
        TradeApi.checkProductSuitability(context, fundPwd, String.valueOf(marketType), account.gddm, stockCode, new TradeRequestCallback<UPTradeCncpsdxjyRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeCncpsdxjyRsp> result) {
                requestInFlight = false;
                if (!isPageActive()) return;
                UPTradeCncpsdxjyRsp rsp = result.getData();
                // A failed or unsuccessful check does not block the order; the flow falls through
                // to the entrust confirmation.
                if (!result.isSuccess() || rsp == null || !rsp.isSuccess()) {
                    hideProgress();
                    showEntrustSureDialog();
                    return;
                }
                List<UPTradeCncpsdxjyRsp.FhxxBean> fhxxList = rsp.fhxx;
                if (fhxxList == null || fhxxList.isEmpty()) {
                    hideProgress();
                    showEntrustSureDialog();
                    return;
                }
                // Only the first result entry is used.
                UPTradeCncpsdxjyRsp.FhxxBean resultBean = rsp.fhxx.get(0);
                // Progress stays visible here. handleRiskResult hides it on each branch that ends
                // in a dialog, and the profile and agreement chain hides it otherwise.
                handleRiskResult(resultBean);
            }
        });
    }

    private boolean supportsKcbCheck() {
        return false;
    }

    /**
     * Checks the trade permissions for the stock, then continues with the suitability check.
     */
    private void checkTradeRestriction(final MarketData stock, final UPTradeLoginRsp.GdlbBean account, final UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        // Same silent-return guard as the suitability check; a second tap while a request is
        // pending is ignored.
        if (stock == null || account == null || requestInFlight) {
            return;
        }
        requestInFlight = true;
        showProgress();
        String zqdm = stock.symbol2;
        String fundPwd = isCredit ? "" : "";
        int marketType = TradeDetailUtils.getMarketType(stock, restriction);
        TradeApi.queryTradePermission(context, fundPwd, zqdm, String.valueOf(marketType), account.gddm, new TradeRequestCallback<UPTradeJyqxcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeJyqxcxRsp> result) {
                requestInFlight = false;
                if (!isPageActive()) return;
                // Progress is hidden as soon as the response arrives, even when queryRiskRecord
                // then shows it again for the next request.
                hideProgress();
                UPTradeJyqxcxRsp rsp = result.getData();
                // A failed permission query is treated as "no restriction" and the suitability
                // check runs anyway.
                if (!result.isSuccess() || rsp == null || !rsp.isSuccess()) {
                    queryRiskRecord(stock, account, restriction);
                    return;
                }
                List<UPTradeJyqxcxRsp.CxlbBean> cxlbList = rsp.cxlb;
                if (cxlbList == null || cxlbList.isEmpty()) {
                    queryRiskRecord(stock, account, restriction);
                    return;
                }
                UPTradeJyqxcxRsp.CxlbBean tradeReq = rsp.cxlb.get(0);
                // Any qxbz value other than "1", including null, counts as restricted.
                boolean hasRestriction = !TextUtils.equals(tradeReq.qxbz, "1");
                // If no restriction dialog matches, the flow does not stop; the post-query checks
                // below still run.
                if (hasRestriction && showRestrictionDialog(tradeReq)) {
                    hideProgress();
                    return;
                }
                if (handlePostQueryRestriction(stock, account, tradeReq, restriction)) {
                    hideProgress();
                    return;
                }
                // Reached only when neither stage opened a dialog.
                queryRiskRecord(stock, account, restriction);
            }
        });
    }

    /**
     * Handle restriction types from trade permission query.
     * Returns true if a dialog was shown (caller should hide progress).
     */
    private boolean showRestrictionDialog(UPTradeJyqxcxRsp.CxlbBean cxBean) {
        // Branches are tested top to bottom and only the first match runs. The branch guarded by
        // isSpecialNoticeAccepted returns false when the notice is already accepted, so the caller
        // continues to handlePostQueryRestriction. Any value matching no branch, including a null
        // bean, returns false.
        if (cxBean == null) return false;
        String wqsxylx = cxBean.wqsxylx;

        if (TextUtils.equals(wqsxylx, "")) {
            showOpenCybDialog();
            return true;
        } else if (TextUtils.equals(wqsxylx, "")) {
            showResignRiskDialog();
            return true;
        } else if (TextUtils.equals(wqsxylx, "")) {
            showReitsDialog();
            return true;
        } else if (TextUtils.equals(wqsxylx, "")) {
            showOpenKcbDialog();
            return true;
        } else if (TextUtils.equals(wqsxylx, "")) {
            if (!isSpecialNoticeAccepted()) {
                showPtbRiskDialog();
                return true;
            }
        } else if (TextUtils.equals(wqsxylx, "0")) {
            showOpenTszlDialog();
            return true;
        } else if (TextUtils.equals(wqsxylx, "1")) {
            showRiskWarningDialog();
            return true;
        } else if (TextUtils.equals(wqsxylx, "")) {
            showOpenXsbDialog();
            return true;
        }
        return false;
    }

    /**
     * Reads the cached account info for the current account type. It returns true only when the
     * first dlxx entry has zytzz "1", and false when any level of that chain is missing or empty.
     */
    private boolean isSpecialNoticeAccepted() {
        UPTradeAccountInfo info = TradeApi.getAccountInfo(context, isCredit ? "" : "");
        if (info != null && info.body != null && info.body.dlxx != null && !info.body.dlxx.isEmpty()) {
            return TextUtils.equals(info.body.dlxx.get(0).zytzz, "1");
        }
        return false;
    }

    /**
     * Three checks run in a fixed order: the security category match, then specialNoticeFlag, then
     * suitabilityPending. The first that holds opens its dialog and returns true. Each dialog's
     * confirm button later resumes the flow at queryRiskRecord.
     */
    private boolean handlePostQueryRestriction(MarketData stock, UPTradeLoginRsp.GdlbBean account, UPTradeJyqxcxRsp.CxlbBean tradeReq,
                                               UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        if (tradeReq == null) return false;
        String cxlb = tradeReq.wqsxylx;

        if (TextUtils.equals(tradeReq.zqlb, "")) {
            showKcbRiskConfirm(stock, account, restriction);
            return true;
        }

        if (specialNoticeFlag) {
            showSpecialStockNotice(stock, account, restriction);
            return true;
        }

        if (suitabilityPending) {
            showRiskDisclosure(stock, account, restriction);
            return true;
        }

        return false;
    }

    /**
     * Confirm resumes at the suitability check; cancel only closes.
     */
    private void showRiskDisclosure(final MarketData stock, final UPTradeLoginRsp.GdlbBean account, final UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_stock_fxjs_message),
                context.getString(TradeStringRes.up_trade_dialog_confirm),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryRiskRecord(stock, account, restriction);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                });
    }

    /**
     * Dismisses the dialog and drops the reference, so a later prompt builds a new MessageDialog.
     */
    public void clearDialog() {
        dismissDialog();
    }

    private void proceedAfterRiskCheck(MarketData stock, UPTradeLoginRsp.GdlbBean account,
                                       UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        routeAfterCheck(stock, account, restriction);
    }

    /**
     * The flags are tested in a fixed order and the first that holds decides. For example, zytzz
     * "0", fxcpbz "1", cpgqbz "0", sdxppbz "0" and khdfxbz "1" passes the first four tests and
     * ends in the low-risk dialog. The sdxppbz branch reaches the profile query without the
     * khdfxbz test; the final line reaches it when no flag matched.
     */
    private void handleRiskResult(UPTradeCncpsdxjyRsp.FhxxBean resultBean) {
        if (TextUtils.equals(resultBean.zytzz, "1")) {
            hideProgress();
            showEntrustSureDialog();
            return;
        }
        if (!TextUtils.equals(resultBean.fxcpbz, "1")) {
            hideProgress();
            showNoRiskAssessmentDialog();
            return;
        }
        if (TextUtils.equals(resultBean.cpgqbz, "1")) {
            hideProgress();
            // The expiry date is formatted by TradeDetailUtils before being placed in the message.
            showAssessmentExpiredDialog(TradeDetailUtils.formatDate(resultBean.khfxdqr));
            return;
        }
        if (TextUtils.equals(resultBean.sdxppbz, "1")) {
            queryAccountInfo(resultBean);
            return;
        }
        if (TextUtils.equals(resultBean.khdfxbz, "1")) {
            hideProgress();
            showLowRiskDialog();
            return;
        }
        queryAccountInfo(resultBean);
    }

    /**
     * Confirm only shows a toast; cancel reports the interruption to the host.
     */
    private void showAssessmentExpiredDialog(String expiryDate) {
        if (!isPageActive()) return;
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_risk_assessment_expired_message, expiryDate),
                context.getString(TradeStringRes.up_trade_risk_assessment_now),
                context.getString(TradeStringRes.up_trade_dialog_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastMaker.makeText(context, "", 0).show();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyTransactionInterrupted();
                    }
                });
    }

    /**
     * Progress is hidden on this early exit because the suitability callback left it visible.
     */
    private void queryAccountInfo(UPTradeCncpsdxjyRsp.FhxxBean riskBean) {
        if (requestInFlight || riskBean == null) {
            hideProgress();
            return;
        }
        requestInFlight = true;
        String fundPwd = isCredit ? "" : "";
        TradeApi.queryAccountProfile(context, fundPwd, new TradeRequestCallback<UPTradeZhywGrxxcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeZhywGrxxcxRsp> result) {
                // Clearing the flag here, before fetchAgreementText runs, is required; otherwise
                // that method's own requestInFlight guard would stop the chain.
                requestInFlight = false;
                if (!isPageActive()) return;
                // A failed or empty profile response does not block the order; the host's entrust
                // confirmation opens instead.
                if (!result.isSuccess() || result.getData() == null) {
                    hideProgress();
                    showEntrustSureDialog();
                    return;
                }
                UPTradeZhywGrxxcxRsp rsp = result.getData();
                if (rsp.fhxx == null || rsp.fhxx.isEmpty()) {
                    hideProgress();
                    showEntrustSureDialog();
                    return;
                }
                UPTradeZhywGrxxcxRsp.FhxxBean acctDetail = rsp.fhxx.get(0);
                fetchAgreementText(acctDetail, riskBean);
            }
        });
    }

    /**
     * Combines identity fields from the account profile with the client and product risk levels
     * from the suitability result, plus the display name of secAccount.
     */
    private void fetchAgreementText(UPTradeZhywGrxxcxRsp.FhxxBean acctDetail, UPTradeCncpsdxjyRsp.FhxxBean riskBean) {
        if (requestInFlight || acctDetail == null || riskBean == null) {
            hideProgress();
            return;
        }
        requestInFlight = true;
        String fundPwd = isCredit ? "" : "";
        TradeApi.fetchAgreementContent(context, fundPwd, acctDetail.khmc, acctDetail.zjlb, acctDetail.zjmc, acctDetail.zjhm, acctDetail.sjhm, "",
                riskBean.khfxdj, riskBean.cpfxdj, acctDetail.jgbz,
                StockDisplayUtils.getStockDisplayName(secAccount),
                new TradeRequestCallback<UPTradeHqxynrRsp>() {
                    @Override
                    public void onResult(TradeResult<UPTradeHqxynrRsp> result) {
                        requestInFlight = false;
                        if (!isPageActive()) return;
                        hideProgress();
                        // Each failure case here shows a toast and stops. Neither the confirmation
                        // nor an interruption is reported to the host.
                        if (!result.isSuccess() || result.getData() == null) {
                            ToastMaker.makeText(context, TradeStringRes.up_trade_get_agreement_error, 0).show();
                            return;
                        }
                        UPTradeHqxynrRsp rsp = result.getData();
                        if (rsp.fhxx == null || rsp.fhxx.isEmpty()) {
                            ToastMaker.makeText(context, TradeStringRes.up_trade_get_agreement_error, 0).show();
                            return;
                        }
                        UPTradeHqxynrRsp.FhxxBean item = rsp.fhxx.get(0);
                        if (item == null || TextUtils.isEmpty(item.xynr)) {
                            ToastMaker.makeText(context, TradeStringRes.up_trade_get_agreement_error, 0).show();
                            return;
                        }
                        // The two beans are saved only after the text is known to be non-empty, so
                        // submitRiskVerification never sees a profile from a failed fetch.
                        accountDetail = acctDetail;
                        riskResult = riskBean;
                        notifySuitabilityConfirmation(item.xynr);
                    }
                });
    }

    /**
     * Hands the agreement text to the host for display.
     */
    private void notifySuitabilityConfirmation(String agreementContent) {
        if (callback != null) {
            callback.onShowSuitabilityConfirmation(agreementContent);
        }
    }

    /**
     * Passes the saved profile and suitability beans to the host for its own higher-risk handling.
     */
    private void notifyRiskMoreThanR3(UPTradeZhywGrxxcxRsp.FhxxBean acctDetail, UPTradeCncpsdxjyRsp.FhxxBean riskBean) {
        if (callback != null) {
            callback.onShowRiskMoreThenR3(acctDetail, riskBean);
        }
    }

    /**
     * When the saved result has cpgfxbz "1", the beans go to the host and nothing is submitted.
     * This check runs before the null check and does not test requestInFlight.
     */
    public void submitRiskVerification() {
        if (riskResult != null && TextUtils.equals(riskResult.cpgfxbz, "1")) {
            notifyRiskMoreThanR3(accountDetail, riskResult);
            return;
        }
        // Without both saved beans, which only a successful agreement fetch provides, the call
        // returns with no feedback.
        if (riskResult == null || accountDetail == null) {
            return;
        }
        showProgress();
        requestInFlight = true;
        String fundPwd = isCredit ? "" : "";
        TradeApi.submitRiskVerificationInfo(context, fundPwd, accountDetail.khmc, accountDetail.zjlb, accountDetail.zjmc, accountDetail.zjhm, accountDetail.sjhm, "", "", accountDetail.dhhm,
                accountDetail.txdz, accountDetail.yzbm, accountDetail.dzyx, accountDetail.glr, accountDetail.tgr, accountDetail.jgbz,
                riskResult.khfxdj, riskResult.cpfxdj, StockDisplayUtils.getStockDisplayName(secAccount),
                new TradeRequestCallback<UPTradeYztzmRsp>() {
                    @Override
                    public void onResult(TradeResult<UPTradeYztzmRsp> result) {
                        requestInFlight = false;
                        if (!isPageActive()) return;
                        hideProgress();
                        UPTradeYztzmRsp rsp = result.getData();
                        UPTradeYztzmRsp.FhxxBean item = null;
                        if (result.isSuccess() && rsp != null && rsp.fhxx != null && !rsp.fhxx.isEmpty()) {
                            item = rsp.fhxx.get(0);
                        }
                        // Success requires an errcode of exactly "0" in the first result entry. A
                        // failed request or an empty result counts as failure.
                        boolean success = item != null && TextUtils.equals(item.errcode, "0");
                        if (success) {
                            showEntrustSureDialog();
                        } else {
                            // The server's errmsg is shown when present; otherwise the generic
                            // verification error string is used.
                            String errorMsg = context.getString(TradeStringRes.up_trade_risk_verify_code_error);
                            if (item != null && !TextUtils.isEmpty(item.errmsg)) {
                                errorMsg = item.errmsg;
                            }
                            showMessage(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fire-and-forget: it does not set requestInFlight, shows no progress, and ignores the
     * response. It does, however, skip sending while another request is pending.
     */
    public void submitTsywlh(MarketData stock, UPTradeLoginRsp.GdlbBean account) {
        if (stock == null || account == null || requestInFlight) {
            return;
        }
        String fundPwd = isCredit ? "" : "";
        String jysdm = account.jysdm;
        String zqdm = stock.symbol2;
        String gddm = account.gddm;
        TradeApi.recordSpecialBusiness(context, fundPwd, jysdm, zqdm, gddm,
                new TradeRequestCallback<UPTradeZhywTsywlhRsp>() {
                    @Override
                    public void onResult(TradeResult<UPTradeZhywTsywlhRsp> result) {
                    }
                });
    }

    /**
     * Does nothing while the page is inactive. A visible dialog is dismissed before being
     * reconfigured. A null or empty button text still installs that button, but with empty text
     * and a null listener. Outside-touch cancelling is disabled only when the dialog is first
     * created, so later reuse keeps that setting.
     */
    public void showDialog(String title, String message, String okBtn, String cancelBtn,
                           View.OnClickListener okListener, View.OnClickListener cancelListener) {
        if (!isPageActive()) return;
        if (dialog == null) {
            dialog = new MessageDialog(context);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (!TextUtils.isEmpty(okBtn)) {
            dialog.setConfirmButton(okBtn, okListener);
        } else {
            dialog.setConfirmButton("", null);
        }
        if (!TextUtils.isEmpty(cancelBtn)) {
            dialog.setCancelButton(cancelBtn, cancelListener);
        } else {
            dialog.setCancelButton("", null);
        }
        dialog.show();
    }

    /**
     * Shows a single confirm button with no listener and an empty cancel button.
     */
    public void showMessage(String message) {
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title), message,
                context.getString(TradeStringRes.up_trade_dialog_confirm), "", null, null);
    }

    /**
     * Product code and agreement id fall back to empty values when the saved item lacks them.
     * After the response, whether or not it succeeded, the suitability record is sent.
     */
    public void submitAgreement(final MarketData stock, final UPTradeLoginRsp.GdlbBean account) {
        if (stock == null || agreementItem == null || requestInFlight) {
            return;
        }
        requestInFlight = true;
        showProgress();
        String tjsj = isCredit ? "" : "";
        String jybh = !TextUtils.isEmpty(agreementItem.cpdm) ? agreementItem.cpdm : "";
        String xyslid = !TextUtils.isEmpty(agreementItem.xyslid) ? agreementItem.xyslid : "";
        TradeApi.submitAgreement(context, tjsj, "2", xyslid, jybh, "0", new TradeRequestCallback<UPTradeXytjRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeXytjRsp> result) {
                // Cleared before recordSuitability runs, whose own guard would otherwise return at
                // once.
                requestInFlight = false;
                if (!isPageActive()) return;
                hideProgress();
                recordSuitability(stock, account);
            }
        });
    }

    /**
     * Must be set before the permission response arrives for handlePostQueryRestriction to see it.
     */
    public void setSuitabilityPending(boolean suitabilityPending) {
        this.suitabilityPending = suitabilityPending;
    }

    /**
     * The response is not inspected; the callback only releases the guard and hides progress.
     */
    public void recordSuitability(MarketData stock, UPTradeLoginRsp.GdlbBean account) {
        if (stock == null || requestInFlight || account == null) {
            return;
        }
        requestInFlight = true;
        showProgress();
        String fundPwd = isCredit ? "" : "";
        String jysdm = account.jysdm;
        String zqdm = stock.symbol2;
        TradeApi.recordSuitability(context, fundPwd, jysdm, "0", zqdm, new TradeRequestCallback<UPTradeSdxlhRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeSdxlhRsp> result) {
                requestInFlight = false;
                if (!isPageActive()) return;
                hideProgress();
            }
        });
    }

    // Risk tip
    public void setRiskTip(boolean specialNoticeFlag, UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        // The flag and tip texts are read later, when the permission response is handled, so this
        // must be called before that point.
        this.specialNoticeFlag = specialNoticeFlag;
        if (restriction != null) {
            // A missing tip date shows as "--". A null restriction resets both texts.
            riskTipDate = !TextUtils.isEmpty(restriction.tsrq) ? restriction.tsrq : "--";
            riskTipDays = !TextUtils.isEmpty(restriction.tssyts) ? restriction.tssyts : "";
        } else {
            riskTipDate = "";
            riskTipDays = "";
        }
    }

    /**
     * Stores the stock first so the later agreement and verification requests use its display
     * name, then starts the check flow.
     */
    public void setSecAccountAndProceed(MarketData stock, UPTradeLoginRsp.GdlbBean account, boolean hasAccount, UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        secAccount = stock;
        proceedAfterRiskCheck(stock, account, restriction);
    }

    /**
     * Invalid input returns silently, with no message and no host notification.
     */
    public void submitEntrust(final MarketData stock, final UPTradeLoginRsp.GdlbBean account,
                              int priceType, long quantity, double price,
                              UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        if (requestInFlight || stock == null || account == null) {
            return;
        }
        // Price type 0 is rejected when its price is zero.
        if (priceType == 0 && NumberUtils.isZero(new double[]{price})) {
            return;
        }
        if (quantity == 0L) {
            return;
        }
        // When TradeDetailUtils.canTrade holds, a zero price is rejected whatever the price type.
        if (TradeDetailUtils.canTrade(stock, restriction) && NumberUtils.isZero(new double[]{price})) {
            return;
        }
        showProgress();
        requestInFlight = true;
        String fundPwd = isCredit ? "" : "";
        // Only the sCount mode sends "B"; every other mode sends "S".
        String tradeMode = this.tradeMode == TradeState.sCount ? "B" : "S";
        // The price string becomes "1" only when canTrade is false and priceType is non-zero.
        // Otherwise String.valueOf formats the double, so 10.5 is sent as "10.5" and 10 as "10.0".
        String priceStr = !TradeDetailUtils.canTrade(stock, restriction) && priceType != 0 ? "1" : String.valueOf(price);
        // Market id 47 or the isGgsxFlag0 restriction flag sends the order through the
        // share-transfer request instead of the regular entrust request.
        if (stock.marketId == 47 || TradeDetailUtils.isGgsxFlag0(restriction)) {
            // Only on this path, price type 0 is sent as 24 and any other type unchanged; for
            // example 0 gives "24" and 3 gives "3".
            int actualPriceType = priceType == 0 ? 24 : priceType;
            TradeApi.placeShareTransferOrder(context, fundPwd, account.jysdm, account.gddm, tradeMode, stock.symbol2,
                    String.valueOf(quantity), priceStr, String.valueOf(actualPriceType), "",
                    TradeDetailUtils.isGgsxFlag0(restriction), new TradeRequestCallback<UPTradeGfzrWtxdRsp>() {
                        @Override
                        public void onResult(TradeResult<UPTradeGfzrWtxdRsp> result) {
                            requestInFlight = false;
                            if (!isPageActive()) return;
                            hideProgress();
                            // A failed request shows a network-error toast and does not notify the
                            // host.
                            if (!result.isSuccess() || result.getData() == null) {
                                ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, 0).show();
                                return;
                            }
                            UPTradeGfzrWtxdRsp rsp = result.getData();
                            // Success needs both the response's own success flag and a non-empty
                            // fhxx list. The first entry's wtxh goes into the success message
                            // before the host is told.
                            if (rsp.isSuccess() && rsp.fhxx != null && !rsp.fhxx.isEmpty()) {
                                UPTradeGfzrWtxdRsp.FhxxBean htResult = rsp.fhxx.get(0);
                                showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                                        context.getString(TradeStringRes.up_trade_entrust_success_message, htResult.wtxh),
                                        context.getString(android.R.string.ok), null, null, null);
                                notifyTransactionSuccess();
                            } else {
                                // The server's result message is preferred; the generic
                                // order-failed string covers an empty one.
                                String errMsg = !TextUtils.isEmpty(rsp.getResultMessage())
                                        ? rsp.getResultMessage()
                                        : context.getString(TradeStringRes.up_trade_wtxd_failed);
                                showMessage(errMsg);
                            }
                        }
                    });
        } else {
            // The regular path reads its result from the htxx list and forwards allowPartial.
            TradeApi.placeEntrustOrder(context, fundPwd, account.jysdm, account.gddm, tradeMode, stock.symbol2,
                    String.valueOf(quantity), priceStr, String.valueOf(priceType), "",
                    allowPartial, new TradeRequestCallback<UPTradeWtxdRsp>() {
                        @Override
                        public void onResult(TradeResult<UPTradeWtxdRsp> result) {
                            requestInFlight = false;
                            if (!isPageActive()) return;
                            hideProgress();
                            if (!result.isSuccess() || result.getData() == null) {
                                ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, 0).show();
                                return;
                            }
                            UPTradeWtxdRsp rsp = result.getData();
                            // Same success rule as the share-transfer path, but checked against
                            // htxx.
                            if (rsp.isSuccess() && rsp.htxx != null && !rsp.htxx.isEmpty()) {
                                UPTradeWtxdRsp.HtxxBean htResult = rsp.htxx.get(0);
                                showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                                        context.getString(TradeStringRes.up_trade_entrust_success_message, htResult.wtxh),
                                        context.getString(android.R.string.ok), null, null, null);
                                notifyTransactionSuccess();
                            } else {
                                String errMsg = !TextUtils.isEmpty(rsp.getResultMessage())
                                        ? rsp.getResultMessage()
                                        : context.getString(TradeStringRes.up_trade_wtxd_failed);
                                showMessage(errMsg);
                            }
                        }
                    });
        }
    }

    /**
     * Without a callback the page always counts as inactive.
     */
    private boolean isPageActive() {
        if (callback != null) {
            return callback.isPageActiveState();
        }
        return false;
    }

    /**
     * The reference is cleared even when the dialog was not showing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Display message when DZ agreement signing fails.
     */
    public void showDzProtocolFailed() {
        if (!isPageActive()) return;
        // Confirm reports the interruption to the host; showDialog receives no cancel text, so
        // only one button is shown.
        showDialog(context.getString(TradeStringRes.up_trade_dialog_title),
                context.getString(TradeStringRes.up_trade_dz_protocol_fail),
                context.getString(TradeStringRes.up_trade_dialog_confirm), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyTransactionInterrupted();
                    }
                }, null);
    }

    /**
     * The same value is passed as the navigation argument and appended as the type query
     * parameter.
     */
    public String getAccountType() {
        return isCredit ? "credit" : "normal";
    }

    /**
     * Find the primary account marked with jysy=1.
     */
    public static UPTradeLoginRsp.GdlbBean findPrimaryAccount(List<UPTradeLoginRsp.GdlbBean> gdlbList) {
        // Returns the first account in list order whose jysy is "1". It returns null for a null or
        // empty list or when none matches.
        if (gdlbList == null || gdlbList.isEmpty()) {
            return null;
        }
        for (int i = 0; i < gdlbList.size(); i++) {
            UPTradeLoginRsp.GdlbBean acc = gdlbList.get(i);
            if (TextUtils.equals(acc.jysy, "1")) {
                return acc;
            }
        }
        return null;
    }

    /**
     * Find the preferred account by priority: primary (jysy=1) > lowest zcbz.
     */
    public static UPTradeLoginRsp.GdlbBean findPreferredAccount(List<UPTradeLoginRsp.GdlbBean> gdlbList) {
        // An account with jysy "1" is returned as soon as it is reached. Otherwise the account
        // with the smallest integer zcbz wins, and ties keep the earlier one. For example, [A zcbz
        // "3", B zcbz "1"] returns B, and [A "3", B "1", C jysy "1"] returns C. An unparsable or
        // null zcbz ends the scan and returns the best account so far, so later entries are never
        // checked. A single-element list returns its entry without parsing it.
        if (gdlbList == null || gdlbList.isEmpty()) {
            return null;
        }
        UPTradeLoginRsp.GdlbBean dzAcc = null;
        try {
            for (int i = 0; i < gdlbList.size(); i++) {
                if (TextUtils.equals(gdlbList.get(i).jysy, "1")) {
                    return gdlbList.get(i);
                }
                if (dzAcc == null) {
                    dzAcc = gdlbList.get(i);
                } else {
                    int zcbz = Integer.parseInt(gdlbList.get(i).zcbz);
                    int zcbzMy = Integer.parseInt(dzAcc.zcbz);
                    if (zcbz < zcbzMy) {
                        dzAcc = gdlbList.get(i);
                    }
                }
            }
            return dzAcc;
        } catch (NumberFormatException e) {
            return dzAcc;
        }
    }

    /**
     * Try multiple priority strategies to find the preferred account.
     */
    public static UPTradeLoginRsp.GdlbBean findPreferredAccount(List<UPTradeLoginRsp.GdlbBean> gdlbList, MarketData stock) {
        // Each code in priorities is tried in array order. Searching stops once an exchange yields
        // an account, and null is returned when none does.
        UPTradeLoginRsp.GdlbBean dzAcc = null;
        int[] priorities = {};
        for (int code : priorities) {
            if (dzAcc == null) {
                List<UPTradeLoginRsp.GdlbBean> filtered = filterByExchangeCode(gdlbList, code);
                dzAcc = findPreferredAccount(filtered);
            }
        }
        return dzAcc;
    }

    /**
     * Filter a list of accounts by exchange code.
     */
    public static List<UPTradeLoginRsp.GdlbBean> filterByExchangeCode(List<UPTradeLoginRsp.GdlbBean> gdlbList, int exchangeCode) {
        // A null or empty input returns null, not an empty list; findPreferredAccount handles that
        // null. Accounts whose jysdm is not an integer are skipped.
        if (gdlbList == null || gdlbList.isEmpty()) {
            return null;
        }
        List<UPTradeLoginRsp.GdlbBean> out = new ArrayList<>();
        for (int i = 0; i < gdlbList.size(); i++) {
            UPTradeLoginRsp.GdlbBean acc = gdlbList.get(i);
            try {
                int jysdm = Integer.parseInt(acc.jysdm);
                if (exchangeCode == jysdm) {
                    out.add(acc);
                }
            } catch (NumberFormatException e) {
                continue;
            }
        }
        return out;
    }

    /**
     * Find an account that matches the security exchange and account number.
     */
    public static UPTradeLoginRsp.GdlbBean findAccountForSecurity(MarketData stock, List<UPTradeLoginRsp.GdlbBean> gdlbList,
                                                                   UPTradeZqjyxxcxRsp.CxlbBean restriction) {
        // Returns the first account whose gddm and jysdm both equal the restriction's values
        // exactly.
        String querySecAccount = "";
        String queryJyAccount = "";
        if (restriction != null) {
            querySecAccount = restriction.gddm;
            queryJyAccount = restriction.jysdm;
        }
        if (gdlbList == null || gdlbList.isEmpty()) {
            return null;
        }
        for (int i = 0; i < gdlbList.size(); i++) {
            if (TextUtils.equals(gdlbList.get(i).gddm, querySecAccount)
                    && TextUtils.equals(gdlbList.get(i).jysdm, queryJyAccount)) {
                return gdlbList.get(i);
            }
        }
        return null;
    }

    /**
     * Sort a list of accounts by exchange code.
     */
    public static List<UPTradeLoginRsp.GdlbBean> sortByExchangeCode(List<UPTradeLoginRsp.GdlbBean> gdlbList) {
        // Sorts the given list in place and returns that same list. An unparsable jysdm leaves its
        // key at 0, unless parsing already succeeded for o1: comparing "2" with "x" gives 2
        // against 0, so "x" sorts first. Collections.sort is stable, so accounts with equal keys
        // keep their order.
        if (gdlbList == null || gdlbList.isEmpty()) {
            return gdlbList;
        }
        Collections.sort(gdlbList, new Comparator<UPTradeLoginRsp.GdlbBean>() {
            @Override
            public int compare(UPTradeLoginRsp.GdlbBean o1, UPTradeLoginRsp.GdlbBean o2) {
                int i1 = 0;
                int i2 = 0;
                try {
                    i1 = Integer.parseInt(o1.jysdm);
                    i2 = Integer.parseInt(o2.jysdm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Integer.compare(i1, i2);
            }
        });
        return gdlbList;
    }

    /**
     * Sorts a copy, so the caller's list keeps its order; a null or empty input is returned as the
     * same object.
     */
    public static List<UPTradeLoginRsp.GdlbBean> sortedCopy(List<UPTradeLoginRsp.GdlbBean> gdlbList) {
        if (gdlbList == null || gdlbList.isEmpty()) {
            return gdlbList;
        }
        List<UPTradeLoginRsp.GdlbBean> out = new ArrayList<>(gdlbList);
        sortByExchangeCode(out);
        return out;
    }

    /**
     * Implemented by the host screen. isPageActiveState is consulted before each dialog and after
     * each response, and the other methods receive progress, confirmation, interruption, success
     * and suitability events.
     */
    public interface TradeCallback {
        void onHideProgress();
        void onShowEntrustSureDialog();
        void onShowProgress();
        void onTransactionInterrupt();
        void onTransactionSuccess();
        boolean isPageActiveState();
        void onShowRiskMoreThenR3(com.velrodor.sdk.trade.data.UPTradeZhywGrxxcxRsp.FhxxBean fhxxBean,
                                  UPTradeCncpsdxjyRsp.FhxxBean fhxxBean1);
        void onShowSuitabilityConfirmation(String agreementContent);
    }
}
