/*
 * Finds a function's bottom-bar slot by parsing the live config and scanning the KDS_Common_Tabbar
 * items in order, returning the first match.
 */
package kds.fennovik.commons.android.config;

import java.util.List;
import java.util.Map;

/**
 * Lookups in the page configuration.
 */
public class ConfigsUtil {

    /** Position of the function in the bottom bar (KDS_Common_Tabbar), -1 when it has none. */
    public static int getMainBottomConfigIndex(String functionCode) {
        ConfigsManager configs = OtherPageConfigsManager.getInstance();
        if (configs == null) {
            return -1;
        }
        List<Map<String, String>> tabs = JsonConfigsParser.getJsonConfigInfo(configs.getConfig(), "KDS_Common_Tabbar",
                new String[]{"functionCode"});
        for (int i = 0; i < tabs.size(); i++) {
            // A missing functionCode field comes back as "", never null, so equals cannot throw
            // here; a null argument simply never matches.
            if (tabs.get(i).get("functionCode").equals(functionCode)) {
                return i;
            }
        }
        return -1;
    }
}
