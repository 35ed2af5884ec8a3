// Stands in for the video-witness XMPP (fastpath) server, on 127.0.0.1 only: stream open, SASL PLAIN
// for one account, resource bind, session, an empty roster, and the agent audio-server query
// (agentaudioserver-list-request), answered with the servers it was given. Other IQs get an error.
package fastpath.server;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LocalFastpathServer implements Runnable {

    static final String AUDIO_SERVER_NS = "http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agentaudioserver";

    private final String user;
    private final String password;
    /** Each entry "domain|name|ip" becomes one agentaudioserver element. */
    private final String[] audioServers;
    private final ServerSocket serverSocket;

    public LocalFastpathServer(String user, String password, String... audioServers) throws IOException {
        this.user = user;
        this.password = password;
        this.audioServers = audioServers;
        serverSocket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this, "fastpath-server");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread session = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "fastpath-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            Reader in = new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            String jid = null;
            boolean authenticated = false;
            XmlPullParser parser = openStream(in, out, false);
            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.END_DOCUMENT || event == XmlPullParser.END_TAG) {
                    return; // the client closed its stream
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("auth".equals(name)) {
                    String[] plain = new String(Base64.getDecoder().decode(parser.nextText().trim()),
                            StandardCharsets.UTF_8).split("\u0000", -1);
                    if (plain.length == 3 && plain[1].equals(user) && plain[2].equals(password)) {
                        write(out, "<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
                        authenticated = true;
                        parser = openStream(in, out, true);
                    } else {
                        write(out, "<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
                    }
                } else if ("iq".equals(name) && authenticated) {
                    jid = answerIq(parser, out, jid);
                } else {
                    skip(parser);
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // connection dropped
        }
    }

    /** Reads the client's stream header and answers with ours and the features of this stage. */
    private XmlPullParser openStream(Reader in, OutputStream out, boolean afterAuth)
            throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in);
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        String domain = parser.getAttributeValue(null, "to");
        String features = afterAuth
                ? "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>"
                : "<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>";
        write(out, "<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                + " id='fp" + System.nanoTime() + "' from='" + domain + "' version='1.0'><stream:features>"
                + features + "</stream:features>");
        return parser;
    }

    private String answerIq(XmlPullParser parser, OutputStream out, String jid)
            throws XmlPullParserException, IOException {
        String id = parser.getAttributeValue(null, "id");
        String type = parser.getAttributeValue(null, "type");
        String to = parser.getAttributeValue(null, "to");
        String child = null;
        String ns = null;
        String resource = null;
        int depth = parser.getDepth();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (child == null) {
                child = parser.getName();
                ns = parser.getNamespace();
            } else if ("resource".equals(parser.getName())) {
                resource = parser.nextText();
            }
        }
        String head = "<iq type='result' id='" + id + "'" + (to == null ? "" : " from='" + to + "'")
                + (jid == null ? "" : " to='" + jid + "'") + ">";
        if ("result".equals(type) || "error".equals(type)) {
            return jid;
        } else if ("urn:ietf:params:xml:ns:xmpp-bind".equals(ns)) {
            jid = user + "@" + (to == null ? "127.0.0.1" : to) + "/" + (resource == null ? "local" : resource);
            write(out, "<iq type='result' id='" + id + "'><bind xmlns='" + ns + "'><jid>" + jid + "</jid></bind></iq>");
        } else if ("jabber:iq:roster".equals(ns)) {
            write(out, head + "<query xmlns='jabber:iq:roster'/></iq>");
        } else if ("urn:ietf:params:xml:ns:xmpp-session".equals(ns)) {
            write(out, head + "</iq>");
        } else if (AUDIO_SERVER_NS.equals(ns)) {
            StringBuilder list = new StringBuilder(head).append("<agentaudioserver-list-request xmlns='")
                    .append(AUDIO_SERVER_NS).append("'>");
            for (String server : audioServers) {
                String[] part = server.split("\\|");
                list.append("<agentaudioserver domain='").append(part[0]).append("' name='").append(part[1])
                        .append("'><ip>").append(part[2]).append("</ip></agentaudioserver>");
            }
            write(out, list.append("</agentaudioserver-list-request></iq>").toString());
        } else {
            write(out, "<iq type='error' id='" + id + "'><error type='cancel'><service-unavailable"
                    + " xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
        }
        return jid;
    }

    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
        }
    }

    private static void write(OutputStream out, String xml) throws IOException {
        out.write(xml.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
