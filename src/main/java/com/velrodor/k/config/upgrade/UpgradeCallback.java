package com.velrodor.k.config.upgrade;

/**
 * 版本更新回调
 */
public interface UpgradeCallback {
    /**
     * 请求发生错误
     *
     * @param code 错误码
     */
    void onFailed(int code);

    /**
     * 版本最新
     */
    void onUpToDate();

    /**
     * 版本更新
     *
     * @param upgradeInfo 更新信息
     */
    void onUpgrade(UpgradeInfo upgradeInfo);
}
