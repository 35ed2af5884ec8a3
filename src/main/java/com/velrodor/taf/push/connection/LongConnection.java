/*
 * Keeps one TCP socket to a push server. Request or heartbeat bytes are written on the caller's
 * thread, while length-prefixed replies are read on a background thread started by the
 * constructor. The socket and its address are shared through lock: setConnection publishes or
 * clears them and wakes the reader, which blocks in waitForSocket until a socket exists. Any read
 * failure closes the socket, and the reader then waits until the next sendPacket reconnects;
 * destroy ends the read loop.
 */
package com.velrodor.taf.push.connection;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velrodor.taf.protocol.Push.FeedBackInfo;
import com.velrodor.taf.protocol.Push.PushRsp;
import com.velrodor.taf.push.codec.PushDataCodec;
import com.velrodor.taf.util.Log2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import javax.net.SocketFactory;

public class LongConnection extends PushPacketBuilder implements Runnable {

    private final Object lock = new Object();
    private final ResponseListener listener;
    private final Thread readThread;
    private final byte[] readBuffer;
    /**
     * Reused for every frame and touched only by the read thread, so it needs no locking.
     */
    private final ByteArrayOutputStream payloadBuffer;
    private final SocketFactory socketFactory;

    /**
     * Volatile so the read thread sees destroy's write without holding lock.
     */
    private volatile boolean stopped = false;

    private String connectedAddress;
    private Socket socket;

    public LongConnection(Context context, ResponseListener listener) {
        super(context);
        this.socketFactory = SocketFactory.getDefault();
        this.listener = listener;
        this.readBuffer = new byte[2048];
        this.payloadBuffer = new ByteArrayOutputStream(readBuffer.length);

        // The thread runs at once and parks in waitForSocket until the first connection is made.
        this.readThread = new Thread(this);
        this.readThread.setName("LongConnectionReadThread");
        this.readThread.setPriority(Thread.MIN_PRIORITY);
        this.readThread.start();
    }

    private void setConnection(String address, Socket socket) {
        synchronized (lock) {
            this.connectedAddress = address;
            this.socket = socket;
            // Wakes the reader in waitForSocket; when cleared with nulls, the reader wakes to a
            // null socket, returns no response and waits again.
            lock.notifyAll();
        }
    }

    private void closeSocket() {
        synchronized (lock) {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (Exception e) {
            } finally {
                // The fields are cleared even if close throws, so the next sendPacket always
                // reconnects; lock is reentrant, so the nested setConnection does not block.
                setConnection(null, null);
            }
        }
    }

    private boolean connectWithRetry() {
        // Makes up to three attempts; each failed one reports its address through saveAddress
        // before the next loadAddress call, and an empty address ends the loop with false.
        for (int i = 0; i < 3; i++) {
            String address = null;
            Socket client = null;
            try {
                address = loadAddress();
                if (TextUtils.isEmpty(address)) {
                    break;
                }
                String host = address;
                int port = 80;
                // Splits at the last colon, so "host:8080" gives host and 8080 and an address with
                // no colon uses port 80; a non-numeric port throws and counts as a failed attempt.
                int index = address.lastIndexOf(":");
                if (index >= 0) {
                    host = address.substring(0, index);
                    port = Integer.parseInt(address.substring(index + 1), 10);
                }
                InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                Log2.debug("TAF_PUSH", "[LongConnection] Connecting: " + socketAddress);
                client = socketFactory.createSocket();
                client.setKeepAlive(true);
                client.setTcpNoDelay(true);
                client.connect(socketAddress, 15000);
                setConnection(address, client);
                Log2.debug("TAF_PUSH", "[LongConnection] Connect success: " + socketAddress);
                return true;
            } catch (Exception e) {
                Log2.debug("TAF_PUSH", "[LongConnection] Connect failed: " + e.getMessage());
                saveAddress(address);
                if (client != null) {
                    try {
                        client.close();
                    } catch (Exception ignored) {
                    }
                }
                SystemClock.sleep(100);
            }
        }
        return false;
    }

    private Socket getSocket() {
        synchronized (lock) {
            return socket;
        }
    }

    private Socket waitForSocket() throws InterruptedException {
        synchronized (lock) {
            // Waits only once; after a wake-up from closeSocket the socket is still null, so null
            // is returned. An interrupt from destroy surfaces as InterruptedException.
            if (socket == null) {
                lock.wait();
            }
            return socket;
        }
    }

    /**
     * 读取推送返回数据对象
     *
     * @return 推送返回数据
     * @throws Exception 读取失败
     */
    private PushRsp readPushResponse() throws Exception {
        PushRsp resp = null;
        Socket client = waitForSocket();
        if (client != null) {
            InputStream is = client.getInputStream();
            int dataLength = readLength(is);
            // -1 covers end of stream and also a length byte of 0, since readLength returns that
            // byte minus 1.
            if (dataLength == -1) {
                throw new IOException("Read push data length failed");
            }
            if (dataLength > 0) {
                payloadBuffer.reset();
                // read may return fewer bytes than asked, so the loop continues until exactly
                // dataLength bytes are gathered, at most 2048 per read; a frame of length 0 yields
                // null.
                do {
                    int len = is.read(readBuffer, 0, Math.min(dataLength, readBuffer.length));
                    if (len == -1) {
                        throw new IOException("Read push data content failed");
                    }
                    dataLength -= len;
                    payloadBuffer.write(readBuffer, 0, len);
                } while (dataLength > 0);
                resp = PushDataCodec.parsePushRspAt(payloadBuffer.toByteArray(), 0);
            }
        }
        return resp;
    }

    /**
     * 发送数据到服务器
     *
     * @param guid            设备GUID
     * @param xua             xua参数
     * @param uid             用户ID
     * @param fundAccount     资金账号
     * @param feedBackInfoList 反馈消息列表
     * @return true - 成功，false - 失败
     */
    public boolean sendPacket(byte[] guid, String xua, String uid, String fundAccount, List<FeedBackInfo> feedBackInfoList) {
        boolean contentData = false;
        byte[] data = null;
        Socket client = getSocket();
        if (client != null) {
            // With a live socket, a full request is sent only when there is feedback; otherwise a
            // one-byte heartbeat is sent.
            contentData = feedBackInfoList != null && !feedBackInfoList.isEmpty();
        } else {
            if (!connectWithRetry()) {
                return false;
            }
            // A fresh connection always starts with a full request instead of a heartbeat.
            contentData = true;
        }
        if (contentData) {
            data = encodePacket(guid, xua, uid, fundAccount, feedBackInfoList);
        } else {
            data = buildHeartbeatPacket();
        }
        if (data != null && data.length > 0) {
            try {
                client = getSocket();
                if (client != null) {
                    OutputStream os = client.getOutputStream();
                    os.write(data);
                    os.flush();
                    return true;
                }
            } catch (Throwable t) {
                Log2.debug("TAF_PUSH", "[LongConnection] Write data failed: " + t.getMessage());
                // A write failure reports the current address and drops the socket, so the next
                // call reconnects.
                saveAddress(connectedAddress);
                closeSocket();
            }
        }
        return false;
    }

    public void disconnect() {
        closeSocket();
    }

    public void destroy() {
        // Set before interrupting, so the loop exits once the interrupted wait throws.
        stopped = true;
        try {
            readThread.interrupt();
        } catch (Exception e) {
        }
        closeSocket();
    }

    @Override
    public void run() {
        while (!stopped) {
            PushRsp resp = null;
            try {
                resp = readPushResponse();
            } catch (Exception e) {
                Log2.debug("TAF_PUSH", "[LongConnection] Read data failed: " + e.getMessage());
                closeSocket();
            }
            // The listener runs on the read thread, and the next frame is not read until it
            // returns.
            if (resp != null && listener != null) {
                listener.onResponse(resp);
            }
        }
    }

    /**
     * 读取返回的消息长度（不含长度字段）。第一个字节为长度，为0xff时后跟两字节的长度
     *
     * @param is 输入流
     * @return 推送结果返回的数据长度
     * @throws IOException 读取失败
     */
    private int readLength(InputStream is) throws IOException {
        // The first byte counts the whole frame including itself, so 0x10 leaves 15 bytes to read.
        int len = is.read(readBuffer, 0, 1);
        if (len == -1) {
            return -1;
        }
        int pos = readBuffer[0] & 0xff;
        // 0xff marks a two-byte big-endian length that counts the marker and both length bytes, so
        // 0xff 0x01 0x2c gives 300 - 3 = 297.
        if (pos == 255) {
            pos = 0;
            len = 2;
            do {
                int l = is.read(readBuffer, pos, len);
                if (l == -1) {
                    return -1;
                }
                pos += l;
                len -= l;
            } while (len > 0);
            return ((readBuffer[0] & 0xff) << 8 | (readBuffer[1] & 0xff)) - 3;
        } else {
            return pos - 1;
        }
    }

    public interface ResponseListener {
        void onResponse(PushRsp response);
    }
}
