/*
 * An immutable triple read by ConfigsManager: localDir is resolved under the app's files
 * directory, assetConfigFile is read when no local copy exists, and downloadUrl is fetched on a
 * version change.
 */
package kds.fennovik.commons.android.config;

/**
 * Where one page configuration lives: the JSON shipped in assets, and the folder (under the
 * app's files) that holds a downloaded newer copy and its icons, and where the online copy is.
 */
public class ConfigInfo {
    public final String assetConfigFile;
    public final String localDir;
    public final String downloadUrl;

    public ConfigInfo(String assetConfigFile, String localDir, String downloadUrl) {
        this.assetConfigFile = assetConfigFile;
        this.localDir = localDir;
        this.downloadUrl = downloadUrl;
    }
}
