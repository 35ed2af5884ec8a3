/*
 * Each test starts a local fastpath server with one account and one audio server entry, connects a
 * SendPacketManager to the port the server reports, and records the event codes the EngineManager
 * callback passes on. A login followed by a server-list query yields event 1001 and one bean
 * carrying the entry's domain and IP; a wrong password yields false and event 1002.
 */
package com.evvirio.vchat.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evvirio.vchat.bean.AgentAudioServerBean;

import fastpath.server.LocalFastpathServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video-witness client against the local fastpath server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendPacketManagerTest {

    private LocalFastpathServer server;
    private SendPacketManager client;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void connect() throws Exception {
        // The client turns Smack's debugger on: its console form prints the XML on a headless host.
        System.setProperty("smack.debuggerClass", "org.jivesoftware.smack.debugger.ConsoleDebugger");
        // The third argument describes one server as fields split by '|': the first comes back as
        // getDomain and the last as getServerIP.
        server = new LocalFastpathServer("witness", "secret", "av.local|video-1|127.0.0.1");
        client = new SendPacketManager("127.0.0.1", server.getPort());
        client.setEngineManager(new EngineManager(null, (event, text, v1, v2) -> events.add(event)));
        assertTrue(client.connect());
    }

    @After
    public void close() throws Exception {
        client.getConnection().disconnect();
        server.close();
    }

    @Test
    public void logsInAndQueriesTheAgentAudioServers() {
        assertTrue(client.login("witness", "secret", "android"));
        List<AgentAudioServerBean> servers = client.serchServerList("room@127.0.0.1", "", "1.0", "");
        assertEquals(1, servers.size());
        assertEquals("av.local", servers.get(0).getDomain());
        assertEquals("127.0.0.1", servers.get(0).getServerIP());
        // Exactly one event, 1001, is recorded across the successful login and the query.
        assertEquals(Arrays.asList(1001), events);
    }

    @Test
    public void wrongPasswordIsReportedAsLoginFailure() {
        assertFalse(client.login("witness", "wrong", "android"));
        assertEquals(Arrays.asList(1002), events);
    }
}
