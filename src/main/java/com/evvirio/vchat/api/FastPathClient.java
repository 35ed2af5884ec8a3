/*
 * Wraps one XMPP connection for a customer who joins a workgroup queue and then opens a video
 * session with an agent. Call order: getInstance builds an unconnected client, then the two
 * setEventSink overloads, checkConnection to open the socket, and login. After that,
 * submitQuestion joins the queue and registers a presence listener. When that listener sees a
 * conference presence, it stores userName and sends the agent message. requestIdentity and
 * listAudioServers do request and reply round trips, and startVideoWitness uses their results.
 * Outcomes reach the caller as numbered StatusMessage posts on the EventSink queue.
 */
package com.evvirio.vchat.api;

import java.io.IOException;
import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.SmackException.NoResponseException;
import org.jivesoftware.smack.SmackException.NotConnectedException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.XMPPException.XMPPErrorException;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.workgroup.packet.QueueUpdate;
import org.jivesoftware.smackx.workgroup.packet.SessionID;

import com.lidroid.xutils.util.LogUtils;

import witness.client.core.model.AudioServer;
import witness.client.core.model.Identity;
import witness.client.core.packet.AgentVideoWitnessResult;
import witness.client.core.packet.AudioServerListRequest;
import witness.client.core.packet.CheckVersion;
import witness.client.core.packet.Dispatcher;
import witness.client.core.packet.IdentityRequest;
import witness.client.core.packet.JoinQueuePacket;
import witness.client.core.params.AudioServerListParams;
import witness.client.core.params.IdentityParams;
import witness.client.core.params.VideoWitnessInfo;
import workgroup.client.user.queue.QueueStatusListener;
import workgroup.client.user.queue.join.FormSubmitter;

/**
 * A process-wide singleton; every method uses the one connection field, and the userName and
 * agentCustomerInfo values that the presence listener shares.
 */
public class FastPathClient implements QueueStatusListener {

	/**
	 * Holds the single client; getInstance fills it and disconnect clears it.
	 */
	private static FastPathClient instance;

	private XMPPConnection connection;
	private String userName;
	private String workgroup;
	private EventSink eventSink;
	private PresenceListener statusListener;
	/**
	 * Non-null once submitQuestion has registered it, so later calls do not add a second listener.
	 */
	private PacketListener presenceListener;
	/**
	 * Rewritten on every submitQuestion call; the single listener reads it at the time it fires,
	 * so it always sends the latest customer info.
	 */
	private String agentCustomerInfo;
	/**
	 * Static and shared across instances; it is given the current EventSink in
	 * setEventSink(EventSink).
	 */
	private static Dispatcher dispatcher = new Dispatcher();
	Form submitForm;
	static {
		// Runs once when the class loads, before any connection exists. It ties each element name
		// and namespace pair to a provider object; the join-queue pair uses the shared dispatcher.
		ProviderManager.a("queue-status", "http://jabber.org/protocol/workgroup",
				new QueueUpdate.Provider());

		ProviderManager.a("session", "http://jivesoftware.com/protocol/workgroup",
				new SessionID.Provider());

		// 添加AgentVedioWitnessResult解析工厂
		ProviderManager.b("agentvideowitness-result",
				"http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agent-video-witness",
				new AgentVideoWitnessResult.AgentVideoWitnessResultProvider());

		// 添加AgentAudioServerListRequest解析工厂
		ProviderManager.b("agentaudioserver-list-request",
				"http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agentaudioserver",
				new AudioServerListRequest.AudioServerListRequestProvider());

		// 添加CheckVersionProvider解析工厂
		ProviderManager.b("checkVersion",
				"jabbe:iq:checkVersion", new CheckVersion.CheckVersionProvider());

		// 添加AudioServerInfoProvider解析工厂
		ProviderManager.b("query",
				"http://selmelin.com.cn/xmpp/extend-protocol/agentaudioserver",
				new IdentityRequest.AudioServerInfoProvider());

		// 添加JOINQUEUE MESSAGE解析工厂
		ProviderManager.b("join-queue",
				"http://jabber.org/protocol/workgroup", dispatcher);
	}

	/**
	 * Only builds the connection object; nothing is opened until checkConnection.
	 */
	private FastPathClient(String server, int port) {
		this.connect(server, port);
	}

	public String getUserName() {
		return this.userName;
	}
	
	public XMPPConnection getConnection(){
		return this.connection;
	}
	
	public String getWorkgroup() {
		return this.workgroup;
	}

	/**
	 * Also clears the singleton, so the next getInstance call builds a fresh client with whatever
	 * server and port it is given.
	 */
	public void disconnect() {
		if (this.connection != null) {
			try {
				this.connection.disconnect();
			} catch (NotConnectedException e) {
				e.printStackTrace();
			}
		}
		this.connection = null;
		FastPathClient.instance = null;
	}

	/**
	 * Builds the connection with security mode enabled but does not connect it.
	 */
	private void connect(String server, int port) {
		ConnectionConfiguration cconf = new ConnectionConfiguration(server,
				port);
		cconf.a(true);
		cconf.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
		connection = new XMPPTCPConnection(cconf);
	}

	/**
	 * Requires setEventSink(EventSink) first, because both outcomes post to its queue: 1001 on
	 * success, and 1002 carrying the exception message on any Smack, IO or XMPP failure.
	 */
	public boolean login(final String user, final String passwd,
			final String workgroup) {

		boolean result = false;
		try {
			connection.login(user, passwd, workgroup);
			result = true;
			eventSink.getQueue().post(1001,
					new StatusMessage(1001, "登陆成功", null).build(), 0, 0);
		} catch (SmackException e) {
			eventSink.getQueue().post(1002,
					new StatusMessage(1002, "登陆失败", new Object[] { e.getMessage() }).build(), 0,
					0);
		} catch (IOException e) {
			e.printStackTrace();
			eventSink.getQueue().post(1002,
					new StatusMessage(1002, "登陆失败", new Object[] { e.getMessage() }).build(), 0,
					0);
		} catch (XMPPException e) {
			e.printStackTrace();
			eventSink.getQueue().post(1002,
					new StatusMessage(1002, "登陆失败", new Object[] { e.getMessage() }).build(), 0,
					0);
		}

		return result;
	}

	/**
	 * Returns null when the send fails or when the collector yields nothing; the callers treat
	 * null as failure.
	 */
	private Packet sendRequest(Packet packet) {
		Packet response = null;
		try {
			connection.sendPacket(packet);
			// The collector filters on the value packet.h() returns for the sent packet, so only
			// the matching reply is taken.
			PacketCollector packetCollector = connection
					.createPacketCollector(new PacketIDFilter(packet.h()));
			response = packetCollector.a(SmackConfiguration.d());
		} catch (NotConnectedException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Returns true only when connect() completes without throwing; every failure is swallowed and
	 * gives false.
	 */
	public boolean checkConnection() {
		boolean result = false;
		try {
			this.connection.connect();
			result = true;

		} catch (SmackException | IOException | XMPPException e) {

		}
		return result;
	}

	/**
	 * 获取身份
	 * 
	 * @param workgroup
	 * @param applyID
	 * @return Identity
	 */
	public Identity requestIdentity(String workgroup, String applyID) {
		// Puts the field workgroup and the workgroup parameter in different positions; the
		// remaining arguments are fixed literals.
		IdentityParams params = new IdentityParams("default", this.workgroup,
				"true", workgroup, "true", "customer/worker", "身份正面", "zhengmian",
				"2.1.0.0/1.0.3.0");
		Packet iq = new IdentityRequest(params);
		iq.e(applyID);
		// A null reply means no identity, passed straight back to the caller.
		IdentityRequest result = (IdentityRequest) sendRequest(iq);
		if (result == null) {
			return null;
		}
		return result.getIdentity();
	}

	/**
	 * 发送视频呼叫请求
	 */
	public void startVideoWitness(Identity identity, AudioServer audioServer) {

		// Status 1009 is posted before anything is sent, so it appears even when the send below
		// fails.
		eventSink.getQueue().post(1009,
				new StatusMessage(1009, "视频连接初始化", null).build(), 0, 0);
		Message agentMsg = new Message();
		agentMsg
				.setType(org.jivesoftware.smack.packet.Message.Type.chat);

		agentMsg.i("agentvideowitness");
		// The target address is userName, then "@" plus connection.e(), then "/CoWork". userName
		// is set by the presence listener in submitQuestion, so that must have fired first.
		agentMsg.e(this.userName + "@" + connection.e()
				+ "/CoWork");
		final VideoWitnessInfo info = new VideoWitnessInfo(this.workgroup,
				audioServer.getDomain(), audioServer.getDescription());
		// The extension writes its whole element in toXML.
		agentMsg.a(new PacketExtension() {

			@Override
			public CharSequence toXML() {
				String roomID = info.getRoomId();
				String audioServerDomain = info.getAudioServerDomain();
				String desc = info.getDescription();
				StringBuilder xmb = new StringBuilder();
				xmb.append("<agentvideowitness-viaserver  ")
						.append("xmlns=")
						.append("\"")
						.append("http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agent-video-witness")
						.append("\" ");
				// Empty or null values are left out as attributes. For example, room "r1", an
				// empty domain and desc "d" give only the room-id and agentaudioserver-desc
				// attributes before "/>".
				if (roomID != null&& !"".equals(roomID)) {
					xmb.append(" room-id=\"").append(roomID)
							.append("\" ");
				}
				if (audioServerDomain != null&& !"".equals(audioServerDomain)) {
					xmb.append(" ")
							.append("agentaudioserver-domain")
							.append("=\"").append(audioServerDomain)
							.append("\" ");
				}
				if (desc != null && !"".equals(desc)) {
					xmb.append(" ").append("agentaudioserver-desc")
							.append("=\"").append(desc).append("\"");
				}
				xmb.append("/>");
				return xmb.toString();
			}

			@Override
			public String getNamespace() {
				return null;
			}

			@Override
			public String getElementName() {
				return null;
			}

		});
		try {
			connection.sendPacket(agentMsg);
		} catch (NotConnectedException e) {
			e.printStackTrace();
			// On a failed send, video is not started.
			return;
		}
		// The identity's strings must be plain integers, such as "96" giving 96; any other text
		// makes parseInt throw NumberFormatException out of this method.
		int payloadType = Integer.parseInt(identity.getPayloadType());		
		int videoFrameRation = Integer.parseInt(identity.getVideoFrameRate());
		eventSink.startVideo(identity.getServerAddress(), payloadType,videoFrameRation ,connection.f(),this.userName + "@" + connection.e()+ "/CoWork",1,workgroup);
	}

	/**
	 * 提交队列申请
	 * 
	 * @param question
	 * @param applyID
	 * @param customerInfo
	 * @param userName
	 * @param queueName
	 */
	public void submitQuestion(String question, String applyID,
			final String customerInfo, String userName, String queueName) {

		// Without a connection nothing is built, sent or registered.
		if (connection == null) { return; }
		submitForm = new Form("submit");
		submitForm.addField("userID", applyID);
		submitForm.addField("username", userName);
		submitForm.addField("email", "");
		submitForm.addField("IP Address", "");
		submitForm.addField("workgroup", queueName);
		submitForm.addField("Location", "");
		submitForm.addField("referer", "");
		submitForm.addField("question", "");
		submitForm.addField("question_ex", question);
		submitForm.addField("external-video-proxy", "vchat");
		submitForm.addField("ignore", "9999@vendor.example");

		// FormHelper.fill runs first, and the raw customerInfo string is then also added whole as
		// its own field.
		FormHelper.fill(customerInfo, submitForm);
		submitForm.addField("customerInfo", customerInfo);

		// Each failure is posted under code 1005, with inner status 151 for no response, 152 for
		// an XMPP error and 153 for not connected. Execution then continues either way.
		FormSubmitter submitter = new FormSubmitter(queueName, connection);
		try {
			submitter.submit(submitForm, applyID);
		} catch (NoResponseException e1) {
			eventSink.getQueue().post(
					1005,
					new StatusMessage(151, "服务端未响应", null).build(),
					0, 0);
		} catch (XMPPErrorException e1) {
			eventSink.getQueue().post(
					1005,
					new StatusMessage(152, "xmpp异常", null).build(),
					0, 0);
		} catch (NotConnectedException e1) {
			eventSink.getQueue().post(
					1005,
					new StatusMessage(153, "出错，未连接到服务器", null).build(),
					0, 0);
		}

		// 增加监听器监视排队等待进入会话的状态
		submitter.setListener(this);
		LogUtils.a("connection" + connection);
		if(connection == null){
			return;
		}
		
		// Stored before the guard, so a repeat call still updates what the existing listener will
		// send.
		this.agentCustomerInfo = customerInfo;
		if (presenceListener != null) {
			return;
		}
		presenceListener = new PacketListener() {

			@Override
			public void processPacket(Packet packet)
					throws NotConnectedException {
				Presence presence = (Presence) packet;
				// Only presences whose h() text starts with "JoinConference" are handled; every
				// other presence is ignored.
				if (presence.h().startsWith("JoinConference")) {
					// Takes the part after the first "/" of f(); for example "room@conf/alice"
					// gives "alice". A value with no "/" throws ArrayIndexOutOfBoundsException
					// here.
					FastPathClient.this.userName = presence.f().split("/")[1];

					sendAgentMessage(agentCustomerInfo);
					// statusListener is set only by setEventSink(PresenceListener); it must be
					// called before this presence arrives.
					statusListener.onPresenceChange(presence.l());
				}
			}

		};
		// Registered with a Presence type filter, so the cast inside processPacket holds.
		connection.a(presenceListener, new PacketTypeFilter(Presence.class));

	}

	/**
	 * 获取当前服务器视频列表
	 * 
	 * @param str
	 * @param roomID
	 * @param userID
	 * @param password
	 */
	public List<AudioServer> listAudioServers(String str, String roomID, String userID, String password) {
		AudioServerListParams params= new AudioServerListParams(str, roomID, userID, password);
		Packet audioServerListRequest = new AudioServerListRequest(params);
		audioServerListRequest.e(connection.e());
		audioServerListRequest.b(connection.f());
		AudioServerListRequest audioServerListResponse = (AudioServerListRequest)  sendRequest(audioServerListRequest);
		// A null reply and an empty list are both reported as 1013 and returned as null, so
		// callers never receive an empty list.
		if (audioServerListResponse == null || audioServerListResponse.getAudioServers().size() <= 0) {
			eventSink.getQueue().post(1013, new StatusMessage(1013, "获取服务器列表失败", null).build(),0,0);
			return null;

		}
		return audioServerListResponse.getAudioServers();
	}
	
	public void setEventSink(EventSink eventSink) {
		this.eventSink = eventSink;
		// Keeps the static dispatcher posting to the same sink as this client.
		dispatcher.setEventSink(eventSink);
	}

	private void sendPacket(Packet packet) {

		try {
			connection.sendPacket(packet);
		} catch (NotConnectedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sent to the same "/CoWork" address as startVideoWitness; the JoinQueuePacket carries the
	 * customer info and the workgroup field.
	 */
	public void sendAgentMessage(String customerInfo) {
		Message msg = new Message();
		msg.e(this.userName + "@" + connection.e()
				+ "/CoWork");
		msg.i("agentvideowitness");
		msg.setType(org.jivesoftware.smack.packet.Message.Type.chat);
		JoinQueuePacket extension = new JoinQueuePacket();
		extension.setCustomerInfo(customerInfo);
		extension.setWorkgroup(workgroup);
		msg.a(extension);
		sendPacket(msg);

	}

	/**
	 * The server and port are used only when no instance exists; later calls return the existing
	 * client and ignore them.
	 */
	public static FastPathClient getInstance(String server, int port) {
		if (instance == null) {
			instance = new FastPathClient(server, port);
		}
		return instance;
	}

	interface PresenceListener {
		public void onPresenceChange(Presence.Type presenceType);
	}

	/**
	 * An overload of setEventSink that sets only the presence callback; it does not touch the
	 * EventSink or the dispatcher.
	 */
	public void setEventSink(PresenceListener eventSink) {
		this.statusListener = eventSink;

	}

}
