/*
 * Loads a list of allowed function codes from a bundled asset JSON and adds icon download handling
 * for several sections of a downloaded config. The constructor reads the asset through
 * getAssetsJson and parses it at once, so the list is ready as soon as newInstance has run. Until
 * newInstance is called, getInstance returns null. During an update, checkMisssingIconAndDownload
 * first totals the expected icons and sets that count. It then hands every entry's two icon keys
 * to downloadForSvgIcon and finishes in the superclass.
 */
package kds.fennovik.commons.android.config;

import android.content.Context;
import android.content.res.AssetManager;

import common.mobile.base.log.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherPageConfigsManager extends ConfigsManager {

    /**
     * The asset is parsed before the constructor returns, so getLocalHQOtherFunctionCodeList is
     * valid on any instance built here.
     */
    public OtherPageConfigsManager(Context context, ConfigInfo configInfo) {
        super(context, configInfo);
        mContext = context;
        //行情页面更多模块的本地功能列表
        initLocalHQOtherFunctionCodeList(LOCALKEYFILENAME, context);
    }

    /**
     * 初始化行情模块内功能码集合列表
     * @param lOCALKEYFILENAME
     */
    private void initLocalHQOtherFunctionCodeList(String lOCALKEYFILENAME, Context context) {
        // If the asset cannot be opened, the string is empty and JSONObject rejects it in
        // parseJson, which leaves an empty list rather than a null one.
        String configJsonContent = getAssetsJson(lOCALKEYFILENAME, context);
        parseJson(configJsonContent);
    }

    public Context mContext;
    public static OtherPageConfigsManager mConfigsManager;

    /**
     * Each call replaces the shared static instance; callers holding the previous one keep using
     * it.
     */
    public static void newInstance(Context context, ConfigInfo configInfo) {
        mConfigsManager = new OtherPageConfigsManager(context, configInfo);
    }

    public static final String LOCALKEYFILENAME = "hangqingotherkey/HangQingOtherVersionKey.json";
    public ArrayList<String> mLocalHQOtherFunctionCodeList;

    public static ConfigsManager getInstance() {
        return mConfigsManager;
    }

    @Override
    public boolean checkMisssingIconAndDownload(ConfigsDownloader configsDownloader, String jsonContent) {
        LogUtil.log(logTag, "开始更新：检测没有的图片，并开始下载...");
        final int ERROR_IMAGE_MESSAGE = 0;
        //检测底部tab
		List<Map<String, String>> tabbarConfigs = JsonConfigsParser.getJsonConfigInfo(jsonContent, "KDS_Common_Tabbar",
				new String[] { "functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel" });
        List<Map<String, String>> oftenFunctionConfigs = JsonConfigsParser.getJsonConfigInfo(jsonContent, "KDS_HomePage_ShortcutMenu",
                new String[] { "functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel" });
        // Every entry counts twice because each has a normal and a selected icon. For example, 3
        // tabbar, 4 shortcut, 6 settings children, 1 background and 0 guide entries give 28.
        int maxCheckitemCount = 0;
        maxCheckitemCount += tabbarConfigs.size() * 2;
        maxCheckitemCount += oftenFunctionConfigs.size() * 2;
        List<Map<String, String>> settingFunctionParents = JsonConfigsParser.getJsonConfigInfo(jsonContent, "KDS_Me_FunctionList",
                new String[] { "functionCode" });

		List<Map<String, String>> settingFunctionConfigs;
        // Each parent's functionCode names another top-level section of the same JSON, whose
        // entries carry the icons; the loop at 105 parses those sections a second time to
        // download.
        for (Map<String, String> mItem : settingFunctionParents) {
            settingFunctionConfigs = JsonConfigsParser.getJsonConfigInfo(jsonContent, mItem.get("functionCode"), new String[] { "iconUrlNor", "iconUrlSel" });
            maxCheckitemCount += settingFunctionConfigs.size() * 2;
        }
        //添加背景图
        List<Map<String, String>> backgroundImageConfigs = JsonConfigsParser.getJsonConfigInfo(jsonContent, "KDS_Init_backgroundImage",
                new String[] { "iconUrlNor", "iconUrlSel" });
        maxCheckitemCount += backgroundImageConfigs.size() * 2;

        //添加操作指引背景图
        List<Map<String, String>> guideImageConfigs = JsonConfigsParser.getJsonConfigInfo(jsonContent, "KDS_Oper_Guide",
                new String[] { "iconUrlNor", "iconUrlSel" });
        maxCheckitemCount += guideImageConfigs.size() * 2;
        // The total is set before any download is started, so progress can be measured against it
        // from the first icon.
        this.setMaxDownloadIconCount(maxCheckitemCount + ERROR_IMAGE_MESSAGE);

        // The sections are processed in a fixed order: tabbar, shortcut menu, background, guide,
        // then the settings children.
        for (Map<String, String> mItem : tabbarConfigs) {
            calculateMaxIconCount(mItem);
            downloadForSvgIcon(mItem, configsDownloader, "iconUrlNor");
            downloadForSvgIcon(mItem, configsDownloader, "iconUrlSel");
        }
        for (Map<String, String> mItem : oftenFunctionConfigs) {
            calculateMaxIconCount(mItem);
            downloadForSvgIcon(mItem, configsDownloader, "iconUrlNor");
            downloadForSvgIcon(mItem, configsDownloader, "iconUrlSel");
        }
        //添加背景图
        for (Map<String, String> mItem : backgroundImageConfigs) {
            calculateMaxIconCount(mItem);
            downloadForSvgIcon(mItem, configsDownloader, "iconUrlNor");
            downloadForSvgIcon(mItem, configsDownloader, "iconUrlSel");
        }
        //添加操作指引背景图
        for (Map<String, String> mItem : guideImageConfigs) {
            calculateMaxIconCount(mItem);
            downloadForSvgIcon(mItem, configsDownloader, "iconUrlNor");
            downloadForSvgIcon(mItem, configsDownloader, "iconUrlSel");
        }
        for (Map<String, String> mItem : settingFunctionParents) {
            settingFunctionConfigs = JsonConfigsParser.getJsonConfigInfo(jsonContent, mItem.get("functionCode"), new String[] { "iconUrlNor", "iconUrlSel" });
            for (Map<String, String> subItem : settingFunctionConfigs) {
                calculateMaxIconCount(subItem);
                downloadForSvgIcon(subItem, configsDownloader, "iconUrlNor");
                downloadForSvgIcon(subItem, configsDownloader, "iconUrlSel");
            }
        }
        // The superclass step runs only after all icons here have been passed to
        // downloadForSvgIcon, and its result is returned as this method's result.
        return super.checkMisssingIconAndDownload(configsDownloader, jsonContent);
    }


    public static String getAssetsJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try {
            // Lines are appended without separators, so the returned text is the file joined into
            // one line.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure, whatever was read so far is still returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private void parseJson(String json) {
        JSONObject jsonObject;
        JSONArray tabbarList;
        // The list is created before parsing, so it stays non-null even when the JSON fails to
        // parse.
        mLocalHQOtherFunctionCodeList = new ArrayList<>();
        try {
            jsonObject = new JSONObject(json);
            tabbarList = jsonObject.optJSONArray("KDS_HangQingOther_AllowKey");
            int count = tabbarList.length();
            for (int i = 0; i < count; i++) {
                JSONObject jo = tabbarList.optJSONObject(i);
                // optString yields an empty string when functionCode is absent, and that empty
                // string is still added to the list.
                String removeKey_functionCode = jo.optString("functionCode");
                mLocalHQOtherFunctionCodeList.add(removeKey_functionCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ArrayList<String> getLocalHQOtherFunctionCodeList() {
        // The constructor always assigns this field, so the superclass list is used only if the
        // public field is later set to null.
        if (mLocalHQOtherFunctionCodeList != null) {
            return mLocalHQOtherFunctionCodeList;
        } else {
            return super.getLocalHQOtherFunctionCodeList();
        }
    }
}
