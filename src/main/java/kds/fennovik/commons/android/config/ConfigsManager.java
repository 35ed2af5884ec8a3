/*
 * Decides which config text is live and drives the staged switch to a newer one. pendingIcons ties
 * the steps together. It is seeded by setMaxDownloadIconCount and lowered by calculateMaxIconCount
 * for icons already present. downloadForSvgIcon fetches the rest, and each finished icon lowers
 * the count again. When the count reaches zero, or has already reached it when checkConfigUpdate's
 * download lands, config.json.new is renamed to config.json. All decrements run in download
 * callbacks on the main thread.
 */
package kds.fennovik.commons.android.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import core.svg.drawable.SvgIconDrawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * A page configuration (tab bar, shortcut menus, start-page images ...) as JSON: the copy in the
 * local folder when one was downloaded, else the one shipped in assets. A newer online version is
 * fetched to config.json.new and takes over once all the icons it names are present.
 */
public class ConfigsManager {
    public String logTag = "ConfigsManager";
    public final Context context;
    public final ConfigInfo configInfo;
    private int pendingIcons;

    public ConfigsManager(Context context, ConfigInfo configInfo) {
        this.context = context;
        this.configInfo = configInfo;
    }

    public File getLocalDir() {
        return new File(context.getFilesDir(), configInfo.localDir);
    }

    public String getConfig() {
        File local = new File(getLocalDir(), "config.json");
        // The downloaded copy wins whenever it is a regular file; if reading it throws, the
        // shipped asset copy is returned instead.
        if (local.isFile()) {
            try {
                return read(local);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return OtherPageConfigsManager.getAssetsJson(configInfo.assetConfigFile, context);
    }

    private static String read(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    public String getCurrentConfigVersion() {
        return JsonConfigsParser.getSimpleJson(getConfig(), "version");
    }

    /** Fetches the online config when its version differs from the one in use. */
    public void checkConfigUpdate(String currentVersion, String newVersion) {
        // Any difference counts, not only a higher version: a current "3" and a new "2" still
        // trigger a fetch. A null or empty new version never does.
        if (newVersion == null || newVersion.length() == 0 || newVersion.equals(currentVersion)) {
            return;
        }
        final ConfigsDownloader downloader = new ConfigsDownloader();
        // Fetched under a separate name so the config in use stays in place; getConfig never reads
        // the .new file.
        final File next = new File(getLocalDir(), "config.json.new");
        downloader.download(configInfo.downloadUrl, next, new ConfigsDownloader.OnDownloadCompleteListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    String json = read(next);
                    // Switches at once only when no icons are pending; otherwise the .new file
                    // waits for the last icon callback. A read failure leaves it in place.
                    if (checkMisssingIconAndDownload(downloader, json)) {
                        activateNewConfig();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed fetch keeps the current config, and nothing retries until checkConfigUpdate
            // is called again.
            @Override
            public void onDownloadError() {
            }
        });
    }

    private void activateNewConfig() {
        // The rename's result is not checked; with no .new file present it does nothing, so a
        // second activation has no effect.
        new File(getLocalDir(), "config.json.new").renameTo(new File(getLocalDir(), "config.json"));
    }

    /** true when nothing is left to download, so the new config can be used now. */
    public boolean checkMisssingIconAndDownload(ConfigsDownloader configsDownloader, String jsonContent) {
        return pendingIcons <= 0;
    }

    public void setMaxDownloadIconCount(int count) {
        pendingIcons = count;
    }

    /** Icons of the item that are already here need no download. */
    public void calculateMaxIconCount(Map<String, String> item) {
        // Icons with no name count as present too. Example: after setMaxDownloadIconCount(2), an
        // item whose iconUrlNor file is in the local folder and which has no iconUrlSel drops the
        // count to 0.
        for (String key : new String[]{"iconUrlNor", "iconUrlSel"}) {
            if (hasIcon(item.get(key))) {
                pendingIcons--;
            }
        }
    }

    public void downloadForSvgIcon(Map<String, String> item, ConfigsDownloader downloader, String key) {
        String name = item.get(key);
        // This must use the same hasIcon test as calculateMaxIconCount, because present icons were
        // already subtracted there and are not counted again here.
        if (hasIcon(name)) {
            return;
        }
        // The URL is the item's downloadUrl with the name appended as is; no separator is added.
        downloader.startDownloadForSvgIcon(context, this, item.get("downloadUrl") + name, name,
                new ConfigsDownloader.OnDownloadCompleteListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Only successes count down, so one failed icon keeps the new config
                        // waiting.
                        if (--pendingIcons <= 0) {
                            activateNewConfig();
                        }
                    }

                    @Override
                    public void onDownloadError() {
                    }
                });
    }

    private boolean hasIcon(String name) {
        // An icon is present when its name is empty, a file of that name exists in the local
        // folder, or a raw resource matches it.
        return name == null || name.length() == 0 || new File(getLocalDir(), name).isFile() || rawId(name) != 0;
    }

    /** Icons shipped with the app are raw resources named like the file without its extension. */
    private int rawId(String fileName) {
        // dot > 0 keeps a name that only starts with a dot whole, while "home.svg" becomes "home";
        // getIdentifier gives 0 when nothing matches.
        int dot = fileName.lastIndexOf('.');
        String name = dot > 0 ? fileName.substring(0, dot) : fileName;
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    public ArrayList<String> getLocalHQOtherFunctionCodeList() {
        return new ArrayList<String>();
    }

    public Bitmap getBitmap(Context ctx, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return null;
        }
        File local = new File(getLocalDir(), fileName);
        // Only downloaded files are read; bundled icons are not looked up here, and an undecodable
        // file yields null from decodeFile.
        return local.isFile() ? BitmapFactory.decodeFile(local.getPath()) : null;
    }

    public SvgIconDrawable getSVGParserRenderer(Context ctx, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return null;
        }
        int id = rawId(fileName);
        // Only bundled raw resources are used here; an SVG downloaded into the local folder is
        // not.
        return id == 0 ? null : new SvgIconDrawable(ctx, id);
    }
}
