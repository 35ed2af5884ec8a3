/*
 * Manages one XMPP connection through which a customer-side client joins a workgroup queue, meets
 * an agent in a group chat and starts a video call. The static block registers the packet parsers
 * when the class loads. getInstance creates the connection without opening it, and callers then
 * use setEngineManager, connect, login and joinQueue. The invitation handler stores the session ID
 * as roomId and joins the chat, and a JoinConference presence from the agent sets agentID and
 * triggers sendCustomerInfo. The server queries block for replies, and connectMediaServer uses
 * agentID, roomId and their results to message the agent and start the call through EngineManager,
 * with progress reported as numeric notify codes.
 */
package com.evvirio.vchat.api;

import com.evvirio.vchat.bean.AgentAudioServerBean;
import com.evvirio.vchat.bean.CheckVersionBean;
import com.evvirio.vchat.bean.QueryAgentAudioRoomBean;
import com.evvirio.vchat.packet.AgentVideoWitness;
import com.evvirio.vchat.packet.AgentaudioServer;
import com.evvirio.vchat.packet.CheckVersion;
import com.evvirio.vchat.packet.CustomerInfo;
import com.evvirio.vchat.packet.NoAgentIQProvider;
import com.evvirio.vchat.packet.QueryAgentAudioChatRoom;
import com.evvirio.vchat.param.AgentAudioServerParam;
import com.evvirio.vchat.param.AgentVideoWitnessParam;
import com.evvirio.vchat.param.CheckVersionParam;
import com.evvirio.vchat.param.QueryAgentAudioRoomParam;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.workgroup.WorkgroupInvitation;
import org.jivesoftware.smackx.workgroup.WorkgroupInvitationListener;
import org.jivesoftware.smackx.workgroup.packet.QueueUpdate;
import org.jivesoftware.smackx.workgroup.packet.SessionID;
import org.jivesoftware.smackx.workgroup.user.Workgroup;

/**
 * Also acts as the workgroup invitation listener, registered on the Workgroup in joinQueue, so
 * invitationReceived runs on this same object and shares its fields.
 */
public class SendPacketManager implements WorkgroupInvitationListener {
    public String agentID;
    public XMPPConnection connection;
    public ExpandForm form;
    /**
     * Session ID from the workgroup invitation; sendCustomerInfo, serchServerRoom and
     * connectMediaServer read it, so it stays null until an invitation arrives.
     */
    public String roomId;
    /**
     * timer and timerTask are shared between HourMeter, which schedules the wait, and
     * invitationReceived, which cancels it once an agent invites.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * One provider for every instance; setEngineManager passes each new engine to it, so the most
     * recent call wins.
     */
    public static NoAgentIQProvider noAgentIQProvider = new NoAgentIQProvider();
    static {//静态修饰的方法在该类加载的时候就会被执行，所以我们可以把下列添加扩展元素和Iq元素的方法放到这里
        // Each parser is matched by element name plus namespace, so both strings must equal the
        // incoming XML exactly for the packet to be parsed into the listed class.
        ProviderManager.addExtensionProvider("queue-status",
                "http://jabber.org/protocol/workgroup",
                new QueueUpdate.Provider());
        ProviderManager.addExtensionProvider("session",
                "http://jivesoftware.com/protocol/workgroup",
                new SessionID.Provider());

        ProviderManager.addIQProvider("agentvideowitness-result",
                "http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agent-video-witness",
                new AgentVideoWitness.Provider());
        ProviderManager.addIQProvider("agentaudioserver-list-request",
                "http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agentaudioserver",
                new AgentaudioServer.Provider());
        ProviderManager.addIQProvider("checkVersion",
                "jabbe:iq:checkVersion",
                new CheckVersion.Provider());
        ProviderManager.addIQProvider("query",
                "http://selmelin.com.cn/xmpp/extend-protocol/agentaudioserver",
                new QueryAgentAudioChatRoom.Provider());
        // Replies to join-queue requests go to the shared noAgentIQProvider instance rather than a
        // fresh one, which lets setEngineManager reach it later.
        ProviderManager.addIQProvider("join-queue",
                "http://jabber.org/protocol/workgroup",
                noAgentIQProvider);
    }

    public class HourMeter {//how long to wait before seating
        public HourMeter(int seconds) {
            // Overwrites the shared fields, so if an earlier meter is still pending,
            // invitationReceived can only cancel the newest one.
            timer = new Timer(); timerTask=new RemindTask();
            // One-shot delay in milliseconds; for example, 30 seconds schedules a run after 30000
            // ms.
            timer.schedule(timerTask, seconds*1000);
        }
        public class RemindTask extends TimerTask {
            public void run() {
                System.out.println("Time's up!");

                // Runs only if no invitation cancelled the task first, and reports code 1017 to
                // the engine.
                engineManager.getVchatEngine().OnMessageNotify(1017,new JsonMessage(1017, "坐席等待超时", null).toJson(), 0, 0);
                // Cancelling stops the Timer's background thread once the single run is done.
                timer.cancel(); //Terminate the timer thread
            }
        }
    }

    /**
     * Receives the type of the agent's JoinConference presence, after the customer info has been
     * sent.
     */
    public interface ResultPresence{
        void resultPresence(Presence.Type type);
    }

    public ResultPresence rp;
    /**
     * The callback must be set before joinQueue's listener sees a JoinConference presence, because
     * the listener calls it directly.
     */
    public void setTest(ResultPresence rp){
        this.rp = rp;
    }

    public EngineManager engineManager;

    public static SendPacketManager sendPacketManager;
    /**
     * Only builds the connection object; connect() and login() must be called before any packet is
     * sent.
     */
    public SendPacketManager(String ip,int port) {
        initConnect(ip,port);
    }
    /**
     * Lazily created single instance: ip and port matter only on the first call, and later calls
     * return the cached manager until reset clears it.
     */
    public static SendPacketManager getInstance(String ip,int port) {
        if (sendPacketManager == null) {
            sendPacketManager = new SendPacketManager(ip,port);
        }
        return sendPacketManager;
    }



    //连接服务器
    private void initConnect(String ip,int port) {
        // Create the configuration for this new connection
        ConnectionConfiguration config = new ConnectionConfiguration(ip, port);
        config.setDebuggerEnabled(true);
        // With the mode set to enabled, the connection uses TLS when the server offers it, rather
        // than requiring it.
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
        //实例化一个Connection
        connection = new XMPPTCPConnection(config);
    }

    /**
     * Returns true only if connect completes; every listed exception is swallowed, so the caller
     * learns only false.
     */
    public boolean connect() {
        boolean isConnect=false;
        try {
            connection.connect();
            isConnect=true;
        } catch (SmackException | IOException | XMPPException e) {
        }
        return isConnect;
    }
    //登陆

    public boolean login(String account, String password ,String serviceName) {
        // engineManager must be set first, since both outcomes notify it: success sends 1001 and
        // returns true, and each failure type sends 1002 with the exception message and returns
        // false.
        try {
            // Log into the server
            connection.login(account, password, serviceName);
            engineManager.getVchatEngine().OnMessageNotify(1001,new JsonMessage(1001, "登陆成功", null).toJson(), 0, 0);
            return true;
        } catch (SmackException e) {
            engineManager.getVchatEngine().OnMessageNotify(1002,new JsonMessage(1002, "登陆失败", new Object[]{e.getMessage()}).toJson(), 0, 0);
        } catch (IOException e) {
            e.printStackTrace();
            engineManager.getVchatEngine().OnMessageNotify(1002,new JsonMessage(1002, "登陆失败", new Object[]{e.getMessage()}).toJson(), 0, 0);
        } catch (XMPPException e) {
            e.printStackTrace();
            engineManager.getVchatEngine().OnMessageNotify(1002,new JsonMessage(1002, "登陆失败", new Object[]{e.getMessage()}).toJson(), 0, 0);
        }
        return false;
    }
    public EngineManager getEngineManager() {
        return engineManager;
    }
    // Add a packet listener to get messages sent to us
    public void joinQueue(String question_ex,String userID,final String customerInfo,String username,String workGroup) {
        // After reset the connection is null, and the join is skipped without any notification.
        if (connection == null) {
            return;
        }
        // Create and send the offer message.
        form = new ExpandForm("submit");

        // Fields sent with the join request; the empty strings are sent as present but blank.
        form.addDefaultField("userID", userID);
        form.addDefaultField("username", username);
        form.addDefaultField("email", "");
        form.addDefaultField("IP Address", "");
        form.addDefaultField("workgroup", workGroup);
        form.addDefaultField("Location", "");
        form.addDefaultField("referer", "");
        form.addDefaultField("question", "");
        form.addDefaultField("question_ex",question_ex);
        //添加参数external-video-proxy标识坐席可以收卡片
        form.addDefaultField("external-video-proxy","vchat");
        //ignore是坐席用户名
        form.addDefaultField("ignore","9999@apex");
        XmlUtil.loadCustomerInfoToForm(customerInfo, form);
        // The raw customerInfo string is also added as a single field after XmlUtil has processed
        // it.
        form.addDefaultField("customerInfo", customerInfo);
        Workgroup wg = new Workgroup(workGroup, connection);
        try {
            // Failures are all reported as 1005, with inner codes 151, 152 or 153 telling them
            // apart, and execution continues to register the listeners anyway.
            wg.joinQueue(form, userID);
        } catch (SmackException.NoResponseException e) {
            getEngineManager().getVchatEngine().OnMessageNotify(1005,new JsonMessage(151, "服务端未响应", null).toJson(), 0, 0);
        } catch (XMPPException.XMPPErrorException e) {
            getEngineManager().getVchatEngine().OnMessageNotify(1005 , new JsonMessage(152, "xmpp异常", null).toJson(), 0, 0);
        } catch (SmackException.NotConnectedException e) {
            getEngineManager().getVchatEngine().OnMessageNotify(1005 , new JsonMessage(153, "出错，未连接到服务器", null).toJson(), 0, 0);
        }
        wg.addInvitationListener(this);

        LogUtils.d("connection"+connection);
        if(connection == null) return;
        // The filter admits only Presence packets, which is what makes the cast below hold.
        connection.addPacketListener(new PacketListener() {
            @Override
            public void processPacket(Packet packet) throws SmackException.NotConnectedException {
                Presence pc= (Presence) packet;
                // Only presences whose packet ID begins with "JoinConference" are handled;
                // split("/")[1] takes the resource after the first slash of the sender.
                if((pc.getPacketID()).startsWith("JoinConference")){
                    agentID = (pc.getFrom()).split("/")[1];
                    // Sent after agentID is assigned, so the message is addressed to the agent who
                    // just joined.
                    sendCustomerInfo(customerInfo);
                    rp.resultPresence(pc.getType());
                }
            }
        },new PacketTypeFilter(Presence.class));
    }
    @Override
    public void invitationReceived(WorkgroupInvitation workgroupInvitation) {
        // An invitation means an agent picked up the request, so the pending wait timeout is
        // stopped before it can report 1017.
        if(timer!=null) {
            timer.cancel();
        }
        if(timerTask!=null){
            timerTask.cancel();
        }
        // Stored for the later room query and the messages to the agent.
        roomId=workgroupInvitation.getSessionID();
        workgroupInvitation.getWorkgroupName();
        Presence packet = new Presence(Presence.Type.available);
        // The group chat JID plus a nickname taken from the local part of our own JID; for
        // example, "cust1@host/res" gives "<chat>/cust1".
        packet.setTo(workgroupInvitation.getGroupChatName() + "/" + connection.getUser().split("@")[0]);
        packet.setFrom(connection.getUser());
        // The toXML below writes the standard MUC x element, which makes this presence a request
        // to enter the group chat.
        packet.addExtension(new PacketExtension() {
            @Override
            public String getElementName() {
                return "x";
            }
            @Override
            public String getNamespace() {
                return null;
            }
            @Override
            public CharSequence toXML() {
                StringBuffer xml = new StringBuffer();
                xml.append("<muc:x xmlns:muc=\"http://jabber.org/protocol/muc\"/>");
                return xml;
            }
        });
        send(packet);
    }
    /**
     * Sends a chat message to the agent's CoWork resource, typed agentvideowitness, carrying the
     * customer info and the current roomId; agentID must already be set.
     */
    public void sendCustomerInfo(String customerInfo) {
        ExpandMessage message = new ExpandMessage();
        message.setTo(agentID + "@"
                + connection.getServiceName() + "/CoWork");
        message.setTypeEx("agentvideowitness");
        message.setType(Message.Type.chat);
        CustomerInfo ci = new CustomerInfo();
        ci.setCustomerInfo(customerInfo);
        ci.setRoomId(roomId);
        message.addExtension(ci);
        send(message);
    }
    // 查询服务器列表
    public List<AgentAudioServerBean> serchServerList(String domain,
                                                      String serverName, String serverDesc, String serverType) {
        AgentAudioServerParam param = new AgentAudioServerParam(domain, serverName,
                serverDesc, serverType);
        AgentaudioServer aas = new AgentaudioServer(param);
        // Addressed to the server's own service domain and sent from our full JID.
        aas.setTo(connection.getServiceName());
        aas.setFrom(connection.getUser());
        aas = (AgentaudioServer) sendAndResult(aas);
        // A timeout (null reply) and an empty list are both treated as failure: code 1013 is sent
        // and null is returned.
        if (null != aas && aas.getAgentaudioServers().size() > 0) {
            return aas.getAgentaudioServers();
        } else {
            getEngineManager().getVchatEngine().OnMessageNotify(1013,new JsonMessage(1013, "获取服务器列表失败", null).toJson(), 0, 0);
            return null;
        }
    }
    public QueryAgentAudioRoomBean serchServerRoom(String jid, String serverHost) {
        // Fixed request values apart from roomId and the caller's jid; the reply is matched by
        // packet ID in sendAndResult.
        QueryAgentAudioRoomParam param = new QueryAgentAudioRoomParam(
                "default", roomId,
                "true", jid, "true",
                "customer/worker", "身份正面", "zhengmian",
                "2.1.0.0/1.0.3.0");
        QueryAgentAudioChatRoom room = new QueryAgentAudioChatRoom(param);
        room.setTo(serverHost);
        room = (QueryAgentAudioChatRoom) sendAndResult(room);
        // Returns null without notifying the engine when no reply arrives in time.
        if(room == null) return null;
        return room.getBean();
    }

    public XMPPConnection getConnection() {
        return connection;
    }

    // 通知视频服务器,然后发起视频连接
    public void connectMediaServer(QueryAgentAudioRoomBean queryAgentAudioRoomBean,AgentAudioServerBean agentAudioServerBean)
    {

        // Code 1009 is reported before anything is sent to the agent.
        getEngineManager().getVchatEngine().OnMessageNotify(1009, new JsonMessage(1009, "视频连接初始化", null).toJson(), 0, 0);
        ExpandMessage message = new ExpandMessage();
        message.setType(Message.Type.chat);
        message.setTypeEx("agentvideowitness");
        message.setTo(agentID+ "@"+ connection.getServiceName()+ "/CoWork");
        // Built from the invitation's roomId and the chosen server's domain and name; toXML reads
        // these back when the message is serialised.
        AgentVideoWitnessParam param = new AgentVideoWitnessParam(roomId
                , agentAudioServerBean.getDomain()
                , agentAudioServerBean.getServerName());
        message.addExtension(new PacketExtension() {
            @Override
            public String getElementName() {
                return null;
            }
            @Override
            public String getNamespace() {
                return null;
            }
            @Override
            public CharSequence toXML() {
                String room_id = param.getRoom_id();
                String agentaudioserver_domain = param
                        .getAgentaudioserver_domain();
                String agentaudioserver_desc = param
                        .getAgentaudioserver_desc();
                StringBuilder sb = new StringBuilder();
                sb.append("<agentvideowitness-viaserver " +
                        " xmlns=\"http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agent-video-witness\" ");
                // Attributes are written only when non-null and non-empty; for example, room "r1",
                // domain "d" and an empty description give the element with only room-id and
                // agentaudioserver-domain attributes, closed by "/>".
                if (room_id != null && !"".equals(room_id)) {
                    sb.append(" room-id=\"" + room_id + "\" ");
                }
                if (agentaudioserver_domain != null
                        && !"".equals(agentaudioserver_domain)) {
                    sb.append(" agentaudioserver-domain=\""
                            + agentaudioserver_domain + "\" ");
                }
                if (agentaudioserver_desc != null
                        && !"".equals(agentaudioserver_desc)) {
                    sb.append(" agentaudioserver-desc=\"" + agentaudioserver_desc
                            + "\" ");
                }
                sb.append("/>");
                return sb.toString();
            }
        });

        send(message);
        // Both ports arrive as strings, and a non-numeric value throws NumberFormatException after
        // the message has already been sent.
        int srcPort=Integer.parseInt(queryAgentAudioRoomBean.getServer_port());
        int desPort=Integer.parseInt(queryAgentAudioRoomBean.getData_port());
        // Starts the call from our own JID to the agent's full CoWork JID, passing 1 and roomId
        // through to EngineManager.
        getEngineManager().startVCall(queryAgentAudioRoomBean.getServer_ip(), srcPort, desPort, connection.getUser(), agentID+"@"+connection.getServiceName()+"/CoWork",1,roomId);

    }

    public void setEngineManager(EngineManager engineManager) {
        this.engineManager = engineManager;
        // Also hands the engine to the static join-queue parser so it can notify the same engine.
        noAgentIQProvider.setEngineManager(engineManager);
    }
    public String getRoomID()
    {
        return roomId;
    }
    public String getAgentID()
    {
        return agentID;
    }

    //检查版本
    public CheckVersionBean checkVersion() {
        // Sends fixed version, empty and platform values; the result is null if the server does
        // not answer within the default timeout.
        CheckVersionParam param = new CheckVersionParam("1.0.4.2", "", "apex_android");
        CheckVersion checkVersion = new CheckVersion(param);
        checkVersion= (CheckVersion) sendAndResult(checkVersion);
        if(checkVersion == null) return null;
        return checkVersion.getBean();
    }
    private void send(
            Packet packet) {
        try {
            // A NotConnectedException is only printed, so callers cannot tell whether the packet
            // went out.
            connection.sendPacket(packet);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }
    //发送并等待响应
    private Packet sendAndResult(Packet packet) {
        Packet result=null;
        try {
            // The collector filters on the outgoing packet's ID and is created before sending, so
            // a reply that arrives at once is not missed.
            PacketCollector collector = connection.createPacketCollector(new PacketIDFilter(
                    packet.getPacketID()));
            connection.sendPacket(packet);
            // Waits up to Smack's default reply timeout, and returns null on timeout or when the
            // connection is down.
            result = collector.nextResult(SmackConfiguration
                    .getDefaultPacketReplyTimeout());
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void reset() {
        // Clearing the static instance makes the next getInstance build a new manager and
        // connection; methods that use the null connection on this object will then fail or return
        // early.
        connection=null;
        sendPacketManager=null;
    }
}
