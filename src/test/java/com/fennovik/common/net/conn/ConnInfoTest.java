/*
 * Checks that ConnInfo.getUrl(true) builds an https URL on the site's https port when one is set.
 * A site whose https port is 0 stays on its http address.
 */
package com.fennovik.common.net.conn;

import static org.junit.Assert.assertEquals;

import com.fennovik.common.net.serverinfo.ServerInfo;

import org.junit.Test;

public class ConnInfoTest {

    private static String url(int httpsPort) {
        ServerInfo si = new ServerInfo("s", 204, "s", "http://127.0.0.1:18204", true, httpsPort);
        si.setSubFunUrl("/api/init");
        // The sub-function path is appended after the host and port in either case.
        return new ConnInfo(si, true, 1000).getUrl(true);
    }

    @Test
    public void httpsGoesToTheSitesHttpsPort() {
        assertEquals("https://127.0.0.1:18443/api/init", url(18443));
    }

    @Test
    public void siteWithoutHttpsPortStaysOnHttp() {
        assertEquals("http://127.0.0.1:18204/api/init", url(0));
    }
}
