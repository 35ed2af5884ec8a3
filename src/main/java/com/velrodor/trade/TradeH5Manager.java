/*
 * Keeps a downloaded copy of the trade web pages up to date and builds page URLs from it.
 * checkUpgrade sends the stored version to UpgradeApi, with this singleton as the callback.
 * onUpgrade downloads the package under files/trade_h5 and unzips it into a folder named after the
 * new version. Only after that does it record the folder and version in TradePreferences, and
 * buildUrl reads that recorded folder.
 */
package com.velrodor.trade;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.download.DownloadCallback;
import com.velrodor.common.download.DownloadManager;
import com.velrodor.common.download.DownloadResult;
import com.velrodor.k.config.upgrade.UpgradeApi;
import com.velrodor.k.config.upgrade.UpgradeCallback;
import com.velrodor.k.config.upgrade.UpgradeInfo;
import com.velrodor.taf.TafConfig;
import com.velrodor.trade.util.TradePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 交易H5资源：检查更新并下载解压到本地，页面地址优先使用本地资源，否则使用交易HTTP服务器
 */
public class TradeH5Manager implements UpgradeCallback {

    private static TradeH5Manager instance;

    private final Context context;

    private TradeH5Manager(Context context) {
        this.context = ActivityUtils.getAppContext(context);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized TradeH5Manager getInstance(Context context) {
        if (instance == null) {
            instance = new TradeH5Manager(context);
        }
        return instance;
    }

    public void checkUpgrade() {
        UpgradeApi.checkUpgradeH5(context, "", "trade", TradePreferences.getTradeVersion(context), this);
    }

    /**
     * 交易页面地址，path为页面路由，如/ptjy
     */
    public String buildUrl(String path) {
        String dir = TradePreferences.getTradePath(context);
        if (!TextUtils.isEmpty(dir) && new File(dir, "index.html").exists()) {
            return "file://" + dir + "/index.html#" + path;
        }
        String server = TafConfig.selectAddressForType(context, 3);
        // Returns null when selectAddressForType gives no address, so callers must handle null.
        return TextUtils.isEmpty(server) ? null : server + "/index.html#" + path;
    }

    @Override
    public void onUpgrade(final UpgradeInfo upgradeInfo) {
        final File root = new File(context.getFilesDir(), "trade_h5");
        DownloadManager.download(context, upgradeInfo.url, root, new DownloadCallback() {
            @Override
            public void onDownloadResult(DownloadResult result) {
                File dir = new File(root, upgradeInfo.verName);
                // Preferences change only after both the download and the whole unzip succeed, so
                // a failure leaves the previous version in use.
                if (result.isSuccess() && unzip(result.getFile(), dir)) {
                    TradePreferences.setTradePath(context, dir.getAbsolutePath());
                    TradePreferences.setTradeVersion(context, upgradeInfo.verName);
                }
            }
        });
    }

    @Override
    public void onUpToDate() {
    }

    @Override
    public void onFailed(int code) {
    }

    private static boolean unzip(File zip, File dir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // 不解压到目录之外
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Creates parent folders for file entries whose directory entries were not listed
                // first.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
