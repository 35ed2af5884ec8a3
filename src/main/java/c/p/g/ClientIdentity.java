/*
 * Static fields hold the client's version and ids; each stays an empty string until set is called.
 */
package c.p.g;

/**
 * The client identity the request layer sends with each request, set once by the Application.
 */
public class ClientIdentity {
    public static String clientVersion = "";
    public static String appId = "";
    public static String cpId = "";
    public static String deviceId = "";

    /**
     * Overwrites all four values together, so readers see whatever was set last.
     */
    public static void set(String version, String appid, String cpid, String deviceid) {
        clientVersion = version;
        appId = appid;
        cpId = cpid;
        deviceId = deviceid;
    }
}
