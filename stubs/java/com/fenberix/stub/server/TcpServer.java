/*
 * Stand-in server (local TCP server of the app's protocol): the app's TCP server on loopback, an
 * Apache MINA acceptor speaking the client's protocol (see TlvFrameCodec). It keeps the connected
 * clients and a handler table filled by the areas (Area): a request class is answered by the
 * handler registered for it, whether it comes as a frame of its own (@TlvMsg classes) or as the
 * body of a ProxyEsbReq (ESB body classes with moduleId/msgCode fields), whose reply goes back in a
 * ProxyEsbResp. ProxySccReq goes to the SCC handlers by (module, command). The proxy's own
 * heartbeat is answered here. A request with no handler, or whose handler fails, is answered with
 * a ProxyErrorNotify naming the reply the client waits for, so the client gets a failed reply.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.constant.ByteMapping;
import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.TlvAccessHeader;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvStore;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyErrorNotify;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccResp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public final class TcpServer {

	/** Session attribute holding the Client. */
	static final String CLIENT = "stub.client";

	/** Error code of a ProxyErrorNotify for a request this server has no handler for. */
	public static final long CODE_NOT_SERVED = 404L;

	/** Error code of a ProxyErrorNotify for a request whose handler failed. */
	public static final long CODE_FAILED = 500L;

	/** A connection idle this long (the client sends a heartbeat every 20 s) is closed. */
	private static final int IDLE_SECONDS = 120;

	private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private final DefaultTlvStore store = new DefaultTlvStore();

	private final Map<Long, Route<?>> direct = new ConcurrentHashMap<Long, Route<?>>();

	private final Map<Long, Route<?>> esb = new ConcurrentHashMap<Long, Route<?>>();

	private final Map<String, Area.SccHandler> scc = new ConcurrentHashMap<String, Area.SccHandler>();

	private final List<Area> areas = new CopyOnWriteArrayList<Area>();

	private final List<Client> clients = new CopyOnWriteArrayList<Client>();

	private final SecureRandom random = new SecureRandom();

	private final boolean verbose = Boolean.getBoolean("yaya.stub.verbose");

	/**
	 * The network's delay in milliseconds (setting yaya.stub.latency, default 40): a request is
	 * handled that long after it arrived, as over a real network. The app's screens count on it: a
	 * screen that sends a request and closes leaves the reply to the screen then back on top.
	 */
	private final long latency = Long.getLong("yaya.stub.latency", 40L);

	/**
	 * Handles the requests and closes, each the latency after it arrived, in the order they
	 * arrived; the sessions' reading goes on meanwhile, so a client's stream of requests (the
	 * voice of a live mic) is delayed, not held up behind one delay per request.
	 */
	private ScheduledExecutorService arrivals;

	private NioSocketAcceptor acceptor;

	private static final class Route<Q extends TlvSignal> {
		final Class<Q> type;
		final Area.Handler<Q> handler;

		Route(Class<Q> type, Area.Handler<Q> handler) {
			this.type = type;
			this.handler = handler;
		}

		TlvSignal handle(TlvSignal request, Client client) throws Exception {
			return handler.handle(type.cast(request), client);
		}
	}

	public TcpServer() {
		on(HeartBeatReq.class, new Area.Handler<HeartBeatReq>() {
			@Override
			public TlvSignal handle(HeartBeatReq request, Client client) {
				HeartBeatResp resp = new HeartBeatResp();
				return Signals.set(resp, "seqNo", Signals.get(request, "seqNo"));
			}
		});
		try {
			store.addTypeMetaCache(ProxyEsbReq.class);
			store.addTypeMetaCache(ProxySccReq.class);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Adds an area: it registers its handlers now. Returns it. */
	public <A extends Area> A add(A area) {
		areas.add(area);
		area.register(this);
		return area;
	}

	/** The area of the given class, or null. */
	public <A extends Area> A area(Class<A> type) {
		for (Area area : areas) {
			if (type.isInstance(area)) {
				return type.cast(area);
			}
		}
		return null;
	}

	/**
	 * Registers the handler of a request class: a @TlvMsg class is answered when it comes as its
	 * own frame, an ESB body class (moduleId/msgCode fields) when it comes inside a ProxyEsbReq.
	 */
	public <Q extends TlvSignal> void on(Class<Q> requestClass, Area.Handler<Q> handler) {
		TlvMsg msg = Signals.msg(requestClass);
		if (msg != null) {
			try {
				store.addTypeMetaCache(requestClass);
			} catch (Exception e) {
				throw new IllegalArgumentException(requestClass.getName(), e);
			}
			direct.put(key(msg.moduleId() & 0xff, msg.msgCode()), new Route<Q>(requestClass, handler));
		} else {
			int[] ids = Signals.esbIds(requestClass);
			esb.put(key(ids[0], ids[1]), new Route<Q>(requestClass, handler));
		}
	}

	/** Registers the handler of ProxySccReq with the given module name and command string. */
	public void onScc(String module, String command, Area.SccHandler handler) {
		scc.put(module + "\n" + command, handler);
	}

	public TlvStore store() {
		return store;
	}

	/** Starts listening on the given port (0: a free one) of the given host; returns the port. */
	public synchronized int start(String host, int port) throws IOException {
		acceptor = new NioSocketAcceptor();
		acceptor.setReuseAddress(true);
		acceptor.getSessionConfig().setTcpNoDelay(true);
		acceptor.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, IDLE_SECONDS);
		acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new TlvFrameCodec(store)));
		acceptor.setHandler(new Handler());
		arrivals = Executors.newSingleThreadScheduledExecutor(task -> {
			Thread thread = new Thread(task, "stub-tcp-requests");
			thread.setDaemon(true);
			return thread;
		});
		acceptor.bind(new InetSocketAddress(host, port));
		return acceptor.getLocalAddress().getPort();
	}

	public synchronized void stop() {
		if (acceptor != null) {
			acceptor.unbind();
			acceptor.dispose(true);
			acceptor = null;
			arrivals.shutdownNow();
		}
	}

	/** The connected clients. */
	public List<Client> clients() {
		return new ArrayList<Client>(clients);
	}

	/** The connected clients logged in as the given account. */
	public List<Client> clientsOf(long userId) {
		List<Client> result = new ArrayList<Client>();
		for (Client client : clients) {
			Long id = client.userId();
			if (id != null && id.longValue() == userId) {
				result.add(client);
			}
		}
		return result;
	}

	/** Sends a signal to every client logged in as the account; returns how many got it. */
	public int pushTo(long userId, TlvSignal signal) {
		int count = 0;
		for (Client client : clientsOf(userId)) {
			if (client.push(signal)) {
				count++;
			}
		}
		return count;
	}

	private static long key(int module, int code) {
		return ((long) module << 32) | (code & 0xffffffffL);
	}

	private String newKey() {
		StringBuilder key = new StringBuilder(TlvFrameCodec.HANDSHAKE_LENGTH);
		for (int i = 0; i < TlvFrameCodec.HANDSHAKE_LENGTH; i++) {
			key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
		}
		return key.toString();
	}

	void log(String message) {
		if (verbose) {
			System.out.println("[stub-tcp] " + message);
		}
	}

	private void dispatch(Client client, TlvSignal signal) {
		client.markReady();
		if (signal instanceof ProxyEsbReq) {
			dispatchEsb(client, (ProxyEsbReq) signal);
		} else if (signal instanceof ProxySccReq) {
			dispatchScc(client, (ProxySccReq) signal);
		} else {
			TlvAccessHeader header = signal.getHeader();
			int module = header.getTag() & 0xff;
			int code = header.getMsgCode();
			Route<?> route = direct.get(key(module, code));
			log(client + " <- " + signal.getClass().getSimpleName());
			if (route == null) {
				notServed(client, module, code, signal.getClass().getSimpleName());
				return;
			}
			client.beginRequest();
			TlvSignal reply = null;
			try {
				reply = route.handle(signal, client);
			} catch (Exception e) {
				failed(client, module, code, e);
			} finally {
				client.endRequest(reply);
			}
		}
	}

	private void dispatchEsb(Client client, ProxyEsbReq request) {
		int module = request.getModuleid() == null ? 0 : request.getModuleid().intValue();
		int code = request.getMsgId() == null ? 0 : request.getMsgId().intValue();
		Route<?> route = esb.get(key(module, code));
		Byte replyModule = replyModule(module);
		if (route == null) {
			log(client + " <- ESB " + Integer.toHexString(module) + "/" + Integer.toHexString(code));
			if (replyModule != null) {
				notServed(client, replyModule & 0xff, code, "ESB " + Integer.toHexString(module));
			} else {
				System.err.println("[stub-tcp] no reply module for ESB module " + Integer.toHexString(module));
			}
			return;
		}
		client.beginRequest();
		ProxyEsbResp response = null;
		try {
			TlvSignal body = TlvCodecUtil.decodeTlvSignal(request.getData(), route.type, store.getTlvFieldMeta(route.type), store);
			log(client + " <- ESB " + route.type.getSimpleName());
			TlvSignal reply = route.handle(body, client);
			if (reply != null) {
				TlvMsg msg = Signals.msg(reply.getClass());
				response = Signals.set(new ProxyEsbResp(), "msgId", Long.valueOf(msg.msgCode()), "moduleid",
						Long.valueOf(module), "uuid", request.getUuid(), "result", 0L, "token", client.token(), "data",
						TlvCodecUtil.encodeTlvSignal(reply, store.getTlvFieldMeta(reply.getClass()), store));
			}
		} catch (Exception e) {
			if (replyModule != null) {
				failed(client, replyModule & 0xff, code, e);
			}
		} finally {
			client.endRequest(response);
		}
	}

	private void dispatchScc(Client client, ProxySccReq request) {
		Area.SccHandler handler = scc.get(request.getMoudle() + "\n" + request.getCmdstr());
		log(client + " <- SCC " + request.getMoudle() + " " + request.getCmdstr());
		ProxySccResp response = new ProxySccResp();
		client.beginRequest();
		try {
			if (handler == null) {
				Signals.set(response, "uuid", request.getUuid(), "result", CODE_NOT_SERVED);
				System.err.println("[stub-tcp] no handler for SCC " + request.getMoudle() + " " + request.getCmdstr());
			} else {
				Signals.set(response, "uuid", request.getUuid(), "result", 0L, "packet", handler.handle(request, client));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Signals.set(response, "uuid", request.getUuid(), "result", CODE_FAILED);
		} finally {
			client.endRequest(response);
		}
	}

	private static Byte replyModule(int esbModule) {
		try {
			return ByteMapping.lookupByte(esbModule);
		} catch (NullPointerException e) {
			return null;
		}
	}

	private void notServed(Client client, int replyModule, int code, String what) {
		System.err.println("[stub-tcp] no handler for " + what + " msgCode 0x" + Integer.toHexString(code));
		client.push(errorNotify(CODE_NOT_SERVED, "not served by the local server", replyModule, code));
	}

	private void failed(Client client, int replyModule, int code, Exception e) {
		System.err.println("[stub-tcp] handler of msgCode 0x" + Integer.toHexString(code) + " failed");
		e.printStackTrace();
		client.push(errorNotify(CODE_FAILED, String.valueOf(e.getMessage()), replyModule, code));
	}

	private static ProxyErrorNotify errorNotify(long errorCode, String error, int replyModule, int requestCode) {
		return Signals.set(new ProxyErrorNotify(), "code", errorCode, "error", error, "type", Long.valueOf(replyModule),
				"request", requestCode & 0xffffffffL, "respon",
				Signals.plusOne(requestCode) & 0xffffffffL);
	}

	private final class Handler extends IoHandlerAdapter {

		@Override
		public void sessionCreated(IoSession session) {
			Client client = new Client(session, newKey());
			session.setAttribute(CLIENT, client);
			clients.add(client);
		}

		@Override
		public void messageReceived(IoSession session, Object message) {
			Client client = (Client) session.getAttribute(CLIENT);
			if (message instanceof String) {
				client.deviceId((String) message);
				log(client + " connected");
				// the key alone: the client reads nothing else until it has sent its first frame
				session.write(client.key().getBytes(Charset.forName("US-ASCII")));
			} else if (message instanceof TlvSignal) {
				later(session, () -> dispatch(client, (TlvSignal) message));
			} else if (message instanceof TlvFrameCodec.UnknownFrame) {
				later(session, () -> {
					client.markReady();
					TlvAccessHeader header = ((TlvFrameCodec.UnknownFrame) message).header;
					notServed(client, header.getTag() & 0xff, header.getMsgCode(), "module 0x" + Integer.toHexString(header.getTag() & 0xff));
				});
			}
		}

		/** Runs what arrived on a session the latency from now (a failure closes it, as a failed read does). */
		private void later(IoSession session, Runnable task) {
			arrivals.schedule(() -> {
				try {
					task.run();
				} catch (RuntimeException e) {
					exceptionCaught(session, e);
				}
			}, latency, TimeUnit.MILLISECONDS);
		}

		@Override
		public void sessionIdle(IoSession session, IdleStatus status) {
			session.closeNow();
		}

		@Override
		public void sessionClosed(IoSession session) {
			Client client = (Client) session.getAttribute(CLIENT);
			// after the requests that came before it
			later(session, () -> {
				if (client != null && clients.remove(client)) {
					log(client + " closed");
					for (Area area : areas) {
						area.closed(client);
					}
				}
			});
		}

		@Override
		public void exceptionCaught(IoSession session, Throwable cause) {
			System.err.println("[stub-tcp] " + session.getAttribute(CLIENT) + ": " + cause);
			session.closeNow();
		}
	}
}
