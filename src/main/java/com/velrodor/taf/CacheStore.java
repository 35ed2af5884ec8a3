/*
 * Holds the TAF client's local configuration and persisted state. The constructor reads the
 * environment choice from a one-byte file. It then parses velrodor_taf_config.xml from assets for
 * the module, channel, build, encryption flag, server addresses for that environment and name
 * mappings. Other methods read and write small files for addresses, GUID, token, channel, public
 * IP and package data in a directory chosen by the environment, so test and pre-release data stay
 * apart from production. getAddressList prefers saved addresses over configured ones.
 */
package com.velrodor.taf;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Xml;

import com.velrodor.taf.login.Address;
import com.velrodor.taf.login.LoginParamBuilder;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.FileIo;
import com.velrodor.taf.util.HexUtil;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class CacheStore {
    private final Context context;

    private File getFile(String fileName) {
        return getFileInDir(fileName, false);
    }

    /**
     * force selects the production directory whatever the environment. Otherwise environment 2,
     * for example, uses files/com.velrodor.taf_2.
     */
    private File getFileInDir(String fileName, boolean force) {
        File dir = null;
        if (environment == 0 || force) {
            dir = new File(context.getFilesDir(), "com.velrodor.taf");
        } else {
            dir = new File(context.getFilesDir(), "com.velrodor.taf_" + environment);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Uses the same per-environment naming as getFileInDir, but is rooted at
     * ContextUtil.getRootDir() and has no force option.
     */
    private File getDataDir(String fileName) {
        File dir = null;
        if (environment == 0) {
            dir = new File(ContextUtil.getRootDir(), "com.velrodor.taf");
        } else {
            dir = new File(ContextUtil.getRootDir(), "com.velrodor.taf_" + environment);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * These defaults stay when the config lacks, leaves empty or rejects the matching attribute.
     */
    private String module = "sdk";
    private String channel = "";
    private String build = "GA";
    private boolean encrypted = false;
    // 0: production, 1: pre-release, 2: test
    private final int environment;
    private List<Address> addresses;
    private Map<String, String> mappings;

    public CacheStore(Context context) {
        this.context = context;
        byte[] data = FileIo.readBytes(new File(this.context.getFilesDir(), "velrodor_taf_env.dat"), 1L);
        if (data != null && data.length > 0) {
            // Only the first byte counts, reduced mod 3: a stored 5 gives environment 2. Java's %
            // keeps the sign, so a byte above 127, read as negative, gives a negative value.
            this.environment = data[0] % 3;
        } else {
            this.environment = 0;
        }

        addresses = new ArrayList<Address>(4);
        mappings = new HashMap<>(1);
        // parseConfig runs after environment is assigned because it picks each address attribute
        // by environment.
        parseConfig();
    }

    public int getEnvironment() {
        return environment;
    }

    /**
     * Writes the file the constructor reads. environment is final, so the change applies only to
     * instances created afterwards; choosing 0 deletes the file, which the constructor reads as
     * production.
     */
    public void setEnvironment(int env) {
        File file = new File(context.getFilesDir(), "velrodor_taf_env.dat");
        if (env == 0) {
            if (file.exists()) {
                file.delete();
            }
            return;
        }

        FileIo.writeBytes(new byte[]{(byte) env}, file);
    }

    public String getModule() {
        return this.module;
    }

    public String getChannel() {
        return this.channel;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public List<Address> getAddressCache() {
        // Returns a copy of the configured addresses, or null rather than an empty list when the
        // config gave none.
        if (this.addresses != null && !this.addresses.isEmpty()) {
            return new ArrayList<Address>(this.addresses);
        }

        return null;
    }

    public Map<String, String> getMappings() {
        // Returns a copy, so callers cannot change the stored mappings.
        return new HashMap<String, String>(mappings);
    }

    /**
     * Reads velrodor_taf_config.xml from assets. Any exception ends parsing silently and keeps
     * whatever was read before it. The stream is closed either way.
     */
    private void parseConfig() {
        Closeable closeable = null;
        try {
            AssetManager manager = context.getAssets();
            closeable = manager.open("velrodor_taf_config.xml");

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput((InputStream) closeable, "UTF-8");

            String moduleName = null, channel = null, build = null, encrypt = null;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("taf-config".equals(name)) {
                        moduleName = parser.getAttributeValue(null, "module");
                        channel = parser.getAttributeValue(null, "channel");
                        build = parser.getAttributeValue(null, "build");
                        encrypt = parser.getAttributeValue(null, "encrypt");

                        // Empty attributes leave the defaults; build is accepted only as DB or GA,
                        // and encrypt can only turn encryption on, never off.
                        if (!TextUtils.isEmpty(moduleName)) {
                            this.module = moduleName;
                        }
                        if (!TextUtils.isEmpty(channel)) {
                            this.channel = channel;
                        }
                        if (!TextUtils.isEmpty(build) && (build.equals("DB") || build.equals("GA"))) {
                            this.build = build;
                        }
                        if (HexUtil.isEqual(encrypt, "true")) {
                            this.encrypted = true;
                        }
                    } else if ("address".equals(name)) {
                        // A missing or non-numeric type throws NumberFormatException, which ends
                        // the whole parse; entries with type 0 or less are skipped.
                        int type = Integer.parseInt(parser.getAttributeValue(null, "type"));
                        if (type > 0) {
                            String addrName = parser.getAttributeValue(null, "name");
                            String addr;
                            // Environment 0 reads production, 1 reads pre, and any other value
                            // reads test; an address with no value for that attribute is dropped.
                            if (environment == 0) {
                                addr = parser.getAttributeValue(null, "production");
                            } else if (environment == 1) {
                                addr = parser.getAttributeValue(null, "pre");
                            } else {
                                addr = parser.getAttributeValue(null, "test");
                            }
                            String svrs = parser.getAttributeValue(null, "servants");

                            String[] servants = null;
                            if (!TextUtils.isEmpty(svrs)) {
                                servants = svrs.split(",");
                            }

                            if (!TextUtils.isEmpty(addr)) {
                                Address address = new Address();
                                address.type = type;
                                address.name = addrName;
                                address.address = addr;
                                address.servants = servants;
                                address.priority = 1;

                                addresses.add(address);
                            }
                        }
                    } else if ("mapping".equals(name)) {
                        String srcName = parser.getAttributeValue(null, "from");
                        String dstName = parser.getAttributeValue(null, "to");
                        // Both ends must be non-empty; a repeated from name keeps the last to
                        // value.
                        if (!TextUtils.isEmpty(srcName) && !TextUtils.isEmpty(dstName)) {
                            this.mappings.put(srcName, dstName);
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
        } finally {
            FileIo.closeQuietly(closeable);
        }
    }

    /**
     * Decodes address.dat at tag 0, the tag saveAddressList writes, with the one-element list
     * holding a blank Address passed to read as its template. A missing file or any decode failure
     * yields null.
     */
    public List<Address> loadAddressCache() {
        byte[] addrData = FileIo.readBytes(getFile("address.dat"), 1024 * 1024);
        if (addrData != null) {
            List<Address> addrs = new ArrayList<Address>();
            addrs.add(new Address());

            try {
                JceInputStream is = new JceInputStream(addrData);
                return (List<Address>) is.read(addrs, 0, false);
            } catch (Exception e) {
            }
            return null;
        }
        return null;
    }

    public boolean saveAddressList(List<Address> addressList) {
        File file = getFile("address.dat");

        try {
            JceBuffer buffer = new JceBuffer();
            buffer.write(addressList, 0);
            // Returns false instead of throwing when encoding fails, otherwise FileIo.writeBytes's
            // result.
            return FileIo.writeBytes(buffer.toByteArray(), file);
        } catch (Exception e) {
        }

        return false;
    }

    public List<Address> getAddressList() {
        List<Address> list = loadAddressCache();
        if (list == null || list.isEmpty()) {
            // Falls back to the parsed config list itself, not a copy, so a caller's changes reach
            // the stored list; it is empty rather than null when the config gave no addresses.
            list = addresses;
        }
        return list;
    }

    public byte[] getGuid() {
        return FileIo.readBytes(getFile("guid.dat"), 1024);
    }

    public boolean saveGuid(byte[] guid) {
        return FileIo.writeBytes(guid, getFile("guid.dat"));
    }

    public byte[] getToken() {
        return FileIo.readBytes(getFile("token.dat"), 2048);
    }

    public boolean saveToken(byte[] token) {
        return FileIo.writeBytes(token, getFile("token.dat"));
    }

    public String readChannel() {
        byte[] data = FileIo.readBytes(getFile("channel.dat"), 2048);
        String value = null;
        if (data != null) {
            try {
                // Decoded with the platform default charset, which matches saveChannel's getBytes.
                value = new String((byte[]) data);
            } catch (Exception e) {
            }
        }
        // With no stored channel, the config channel is returned and written to channel.dat so
        // later reads find it; when both are empty the stored value, possibly null, is returned.
        if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(this.channel)) {
            value = this.channel;
            saveChannel(this.channel);
        }
        return value;
    }

    public boolean saveChannel(String channel) {
        return FileIo.writeBytes(channel.getBytes(), getFile("channel.dat"));
    }

    public byte[] readPackageData() {
        // Stored under ContextUtil.getRootDir() rather than the files directory, in a file named
        // after the package.
        return FileIo.readBytes(getDataDir(this.context.getPackageName() + ".dat"), 1024);
    }

    public boolean savePackageData(byte[] pkgData) {
        return FileIo.writeBytes(pkgData, getDataDir(this.context.getPackageName() + ".dat"));
    }

    public boolean savePublicIp(String ip) {
        return FileIo.writeBytes(ip.getBytes(), getFile("public_ip.dat"));
    }

    public String getSpecifiedWupAddress() {
        // force is true, so this always reads the production directory, whatever the environment;
        // a missing or unreadable file gives an empty string.
        byte[] data = FileIo.readBytes(getFileInDir("specified_wup_address.dat", true), 1024 * 1024);
        String value = "";
        if (data != null) {
            try {
                value = new String((byte[]) data);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public String buildLoginInfo() {
        // readChannel may write channel.dat as a side effect; both the stored channel and the
        // config channel are passed.
        return LoginParamBuilder.buildRequestParams(this.context, this.module, this.build, readChannel(), this.channel);
    }
}
