/*
 * Part of the market server stand-in (see MarketServer): port 8083, the quote socket: length-prefixed packets of taf.protocol structs.
 * A packet is PacketCodec's frame (a 4-byte length that counts itself, then a BasePacket) whose sBuffer holds the
 * request struct at tag 1; the reply echoes iRequestId and carries return code 0 at tag 0 and the answer at tag 2
 * (QuoteReplies computes it from the quote data). A function not served here gets a reply without a body, which the
 * client takes as a failed request.
 */
package marketserver;

import brokersite.Data;

import com.velrodor.sdk.market.internal.convert.PacketCodec;
import com.velrodor.taf.protocol.HQSys.HServerInfoRsp;
import com.velrodor.taf.wup.BasePacket;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binds a loopback server socket and hands each accepted connection to its own daemon thread,
 * which reads length-prefixed frames in a loop and writes one reply frame for each request until
 * the stream fails. The shared copy-on-write client list feeds the connection count in serverInfo
 * replies and lets the returned Closeable shut both the listener and every open connection.
 * Closing the listener makes accept throw, which ends the accept thread.
 */
final class QuoteSocket {

    /** The connections serverInfo says it takes. */
    private static final int MAX_CONNECTIONS = 100;

    static Closeable start(int port, Data data) throws IOException {
        QuoteReplies replies = new QuoteReplies(data);
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        List<Socket> clients = new CopyOnWriteArrayList<>();
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        Socket client = server.accept();
                        clients.add(client);
                        Thread serving = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(client, replies, clients);
                            }
                        }, "QuoteSocket client");
                        serving.setDaemon(true);
                        serving.start();
                    }
                } catch (IOException closed) {
                    // the stand-in was closed
                }
            }
        }, "QuoteSocket " + port);
        accept.setDaemon(true);
        accept.start();
        return new Closeable() {
            @Override
            public void close() throws IOException {
                server.close();
                for (Socket client : clients) {
                    client.close();
                }
            }
        };
    }

    private static void serve(Socket client, QuoteReplies replies, List<Socket> clients) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] frame = new byte[in.readInt()];
                ByteBuffer.wrap(frame).putInt(frame.length);
                in.readFully(frame, 4, frame.length - 4);
                BasePacket request = PacketCodec.decodePacket(frame);
                JceStruct answer = "serverInfo".equals(request.sFuncName) ? new HServerInfoRsp(clients.size(), MAX_CONNECTIONS)
                        : replies.answer(request.sFuncName, request.sBuffer);
                if (answer == null) {
                    System.err.println("QuoteSocket: no answer for " + request.sServantName + "." + request.sFuncName);
                }
                out.write(reply(request, answer));
                out.flush();
            }
        } catch (IOException gone) {
            // the client closed the connection
        } finally {
            clients.remove(client);
        }
    }

    private static byte[] reply(BasePacket request, JceStruct answer) {
        BasePacket reply = new BasePacket();
        reply.iVersion = 1;
        reply.iRequestId = request.iRequestId;
        reply.sServantName = request.sServantName;
        reply.sFuncName = request.sFuncName;
        if (answer != null) {
            JceBuffer body = new JceBuffer();
            body.write(0, 0);
            body.write(answer, 2);
            reply.sBuffer = body.toByteArray();
        }
        JceBuffer packet = new JceBuffer();
        reply.writeTo(packet);
        byte[] bytes = packet.toByteArray();
        return ByteBuffer.allocate(4 + bytes.length).putInt(4 + bytes.length).put(bytes).array();
    }
}
