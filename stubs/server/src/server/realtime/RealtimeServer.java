/*
 * Realtime server replacement (stubs/server), standing for the app's socket host
 * (api.chat.example:443, then chat.example:80), which can't be had. It speaks the protocol of
 * app.api.RealtimeClient on 127.0.0.1: TLS on both ports (the client dials both with connectTls),
 * frames of a 4-byte big-endian length and a protobuf-wire body (see Wire).
 *
 * Frames the client sends: 31 auth {1 token}, 10 ping {1 ms}, 53 pull {1 cursor, 2 limit},
 * 55 ack {1 conversation, 2 message id, 3 status}, 70 call signal or call payload {1 call id,
 * 2 code, 3 conversation, 4 receiver, 6 media kind, 7 nick, 8 avatar, 9 ms, 10 duration, 11 payload}.
 * Frames it answers with: 32 auth reply {2 status {1 code, 2 message}} (a non-zero code refuses),
 * 11 pong, 54 pull reply {1 next seq, 2 has more, 3 message...}, 70 relayed with 5 = the sender,
 * and pushes 52 message (RealtimeMessage) and 44 friend notice {1 type, 2 actor, 4 accepted}.
 */
package server.realtime;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class RealtimeServer {
    static final int PING = 10;
    static final int PONG = 11;
    static final int AUTH = 31;
    static final int AUTH_REPLY = 32;
    static final int FRIEND_NOTICE = 44;
    static final int MESSAGE = 52;
    static final int PULL = 53;
    static final int PULL_REPLY = 54;
    static final int ACK = 55;
    static final int SIGNAL = 70;

    /** Call-signal codes that the server itself uses (RealtimeClient.handleKind70). */
    static final int CALL_OFFER = 1;
    static final int CALL_USER_OFFLINE = 9;

    /** The client drops the connection on a frame longer than this. */
    static final int MAX_FRAME = 1024 * 1024;
    static final int DEFAULT_PAGE = 50;
    /** The client pings after 15 s of silence, so a minute without a frame means the peer is gone. */
    static final int IDLE_TIMEOUT_MS = 60_000;
    static final int AUTH_TIMEOUT_MS = 15_000;

    /** The key store that stubs/server/resources ships; tests trust realtime-truststore.p12 beside it. */
    static final String KEY_STORE = "/realtime-keystore.p12";
    static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();

    /** A message kept for a user until a pull passes its seq or the client acknowledges it. */
    private record Stored(long seq, String messageId, String conversationId, byte[] body) {
    }

    private final TokenVerifier verifier;
    private final ServerSocket tlsListener;
    private final ServerSocket fallbackListener;
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, Set<Session>> online = new ConcurrentHashMap<>();
    /** Per user, by seq; guarded by itself. */
    private final Map<String, NavigableMap<Long, Stored>> inboxes = new HashMap<>();
    private final AtomicLong lastSeq = new AtomicLong();
    private volatile boolean stopped;

    private RealtimeServer(TokenVerifier verifier, ServerSocket tlsListener, ServerSocket fallbackListener) {
        this.verifier = verifier;
        this.tlsListener = tlsListener;
        this.fallbackListener = fallbackListener;
    }

    /**
     * Listens on 127.0.0.1; a port of 0 takes a free one (see the getters). Both ports speak TLS,
     * as the client's second endpoint (chat.example:80) also goes through connectTls.
     */
    public static RealtimeServer start(int tlsPort, int fallbackPort, TokenVerifier verifier) throws IOException {
        SSLContext context = sslContext();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ServerSocket tls = context.getServerSocketFactory().createServerSocket(tlsPort, 50, loopback);
        ServerSocket fallback;
        try {
            fallback = context.getServerSocketFactory().createServerSocket(fallbackPort, 50, loopback);
        } catch (IOException e) {
            tls.close();
            throw e;
        }
        RealtimeServer server = new RealtimeServer(verifier, tls, fallback);
        server.listen(tls);
        server.listen(fallback);
        return server;
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = RealtimeServer.class.getResourceAsStream(KEY_STORE)) {
            if (in == null) throw new IOException(KEY_STORE + " is not on the class path");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEY_STORE_PASSWORD);
            // The JDK's own provider, whatever the process under test has put first.
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot set up TLS", e);
        }
    }

    public int getTlsPort() {
        return tlsListener.getLocalPort();
    }

    public int getFallbackPort() {
        return fallbackListener.getLocalPort();
    }

    public void stop() {
        stopped = true;
        closeQuietly(tlsListener);
        closeQuietly(fallbackListener);
        for (Session session : sessions) session.close();
    }

    /** Presence: whether the user has an authenticated connection now. */
    public boolean isOnline(String userId) {
        Set<Session> live = online.get(userId);
        return live != null && !live.isEmpty();
    }

    /**
     * Keeps the message for the recipient's next pull and pushes it to each connection the
     * recipient has. A private message stays kept until the client acknowledges it; a group
     * message, which the client does not acknowledge, counts as delivered once pushed. Returns
     * whether it reached a connection.
     */
    public boolean deliver(String recipientUserId, RealtimeMessage message) {
        byte[] body = message.encode();
        Stored stored = new Stored(lastSeq.incrementAndGet(), message.messageId, message.conversationId, body);
        synchronized (inboxes) {
            inboxes.computeIfAbsent(recipientUserId, k -> new TreeMap<>()).put(stored.seq(), stored);
        }
        boolean pushed = push(recipientUserId, MESSAGE, body) > 0;
        if (pushed && message.chatKind == RealtimeMessage.GROUP) {
            synchronized (inboxes) {
                NavigableMap<Long, Stored> inbox = inboxes.get(recipientUserId);
                if (inbox != null) inbox.remove(stored.seq());
            }
        }
        return pushed;
    }

    /** A friend notice (kind 44); the client reports an accepted request as friend_accepted. Not kept for offline users. */
    public boolean notifyFriend(String recipientUserId, String type, String actorUserId, boolean accepted) {
        byte[] body = new Wire.Writer()
                .string(1, type)
                .string(2, actorUserId)
                .number(4, accepted ? 1 : 0)
                .toByteArray();
        return push(recipientUserId, FRIEND_NOTICE, body) > 0;
    }

    /** A notice that carries an event (its JSON under field 3) to the user's connections. */
    public boolean notifyEvent(String recipientUserId, String type, String eventJson) {
        return push(recipientUserId, FRIEND_NOTICE, new Wire.Writer().string(1, type).string(3, eventJson).toByteArray()) > 0;
    }

    /** Sends one frame to each connection of the user; returns how many took it. */
    private int push(String userId, int kind, byte[] body) {
        Set<Session> live = online.get(userId);
        if (live == null) return 0;
        byte[] frame = Wire.frame(kind, null, body);
        int count = 0;
        for (Session session : live) {
            if (session.send(frame)) count++;
        }
        return count;
    }

    private void listen(ServerSocket listener) {
        Thread thread = new Thread(() -> {
            while (!stopped) {
                Socket socket;
                try {
                    socket = listener.accept();
                } catch (IOException e) {
                    if (stopped || listener.isClosed()) return;
                    continue;
                }
                Session session = new Session(socket);
                sessions.add(session);
                Thread worker = new Thread(session::run, "realtime-session-" + socket.getPort());
                worker.setDaemon(true);
                worker.start();
            }
        }, "realtime-accept-" + listener.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** One client connection: authenticates, then serves frames until the socket ends. */
    private final class Session {
        private final Socket socket;
        private volatile String userId;

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                socket.setSoTimeout(AUTH_TIMEOUT_MS);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                if (!authenticate(readFrame(in))) return;
                socket.setSoTimeout(IDLE_TIMEOUT_MS);
                while (!stopped) {
                    handle(readFrame(in));
                }
            } catch (SocketTimeoutException e) {
                // Silent for too long: the peer is gone.
            } catch (IOException e) {
                // Closed by either side, or a malformed frame.
            } finally {
                close();
            }
        }

        private Wire.Message readFrame(DataInputStream in) throws IOException {
            int length = in.readInt();
            if (length <= 0 || length > MAX_FRAME) throw new IOException("bad frame length " + length);
            byte[] data = new byte[length];
            in.readFully(data);
            return Wire.parse(data);
        }

        /** The first frame must be an auth frame with a token that the verifier knows. */
        private boolean authenticate(Wire.Message frame) throws IOException {
            String requestId = frame.string(2);
            String user = null;
            if (frame.kind() == AUTH) {
                String token = Wire.parse(frame.bytes(AUTH)).string(1).trim();
                if (token.startsWith("Bearer ")) token = token.substring("Bearer ".length()).trim();
                if (!token.isEmpty()) user = verifier.userIdFor(token);
            }
            if (user == null || user.isBlank()) {
                // RealtimeClient.authenticate counts a non-zero code or a message as a refusal.
                byte[] status = new Wire.Writer().number(1, 401).string(2, "invalid token").toByteArray();
                send(Wire.frame(AUTH_REPLY, requestId, new Wire.Writer().bytes(2, status).toByteArray()));
                return false;
            }
            byte[] status = new Wire.Writer().number(1, 0).toByteArray();
            if (!send(Wire.frame(AUTH_REPLY, requestId, new Wire.Writer().bytes(2, status).toByteArray()))) return false;
            userId = user;
            online.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet()).add(this);
            if (stopped || socket.isClosed()) {
                close();
                return false;
            }
            return true;
        }

        private void handle(Wire.Message frame) throws IOException {
            int kind = frame.kind();
            byte[] body = frame.bytes(kind);
            String requestId = frame.string(2);
            switch (kind) {
                case PING:
                    long clientTime = Wire.parse(body).number(1);
                    send(Wire.frame(PONG, requestId, new Wire.Writer()
                            .number(1, clientTime)
                            .number(2, System.currentTimeMillis())
                            .toByteArray()));
                    break;
                case PULL:
                    pull(Wire.parse(body), requestId);
                    break;
                case ACK:
                    ack(Wire.parse(body));
                    break;
                case SIGNAL:
                    relay(body);
                    break;
                default:
                    // Other kinds carry nothing this server serves.
                    break;
            }
        }

        /**
         * A pull with cursor c means the client holds everything up to c, so those are dropped;
         * the page then holds the next kept messages, as many as asked and as fit in one frame.
         */
        private void pull(Wire.Message request, String requestId) {
            long cursor = request.number(1);
            long asked = request.number(2);
            int limit = asked <= 0 ? DEFAULT_PAGE : (int) Math.min(asked, Integer.MAX_VALUE);
            List<Stored> page = new ArrayList<>();
            boolean hasMore = false;
            synchronized (inboxes) {
                NavigableMap<Long, Stored> inbox = inboxes.get(userId);
                if (inbox != null) {
                    inbox.headMap(cursor, true).clear();
                    int size = 0;
                    for (Stored stored : inbox.values()) {
                        // Room is kept for the frame's own fields and each entry's tag and length.
                        if (page.size() == limit || size + stored.body().length + 16 > MAX_FRAME - 1024) {
                            hasMore = true;
                            break;
                        }
                        page.add(stored);
                        size += stored.body().length + 16;
                    }
                }
            }
            Wire.Writer reply = new Wire.Writer();
            if (!page.isEmpty()) reply.number(1, page.get(page.size() - 1).seq());
            reply.number(2, hasMore ? 1 : 0);
            for (Stored stored : page) reply.bytes(3, stored.body());
            send(Wire.frame(PULL_REPLY, requestId, reply.toByteArray()));
        }

        /** The client acknowledges a private message it has shown; it is no longer kept. */
        private void ack(Wire.Message request) {
            String conversationId = request.string(1);
            String messageId = request.string(2);
            if (messageId.isEmpty()) return;
            synchronized (inboxes) {
                NavigableMap<Long, Stored> inbox = inboxes.get(userId);
                if (inbox == null) return;
                inbox.values().removeIf(stored -> stored.messageId().equals(messageId)
                        && (conversationId.isEmpty() || conversationId.equals(stored.conversationId())));
            }
        }

        /**
         * Hands a call signal or call payload to the receiver's connections with field 5 set to
         * the sender (appended, so it wins over any field 5 the sender wrote). A call offer to a
         * user with no connection is answered with code 9, which the client shows as user_offline.
         */
        private void relay(byte[] body) throws IOException {
            Wire.Message signal = Wire.parse(body);
            String receiver = signal.string(4);
            if (receiver.isEmpty()) return;
            byte[] sender = new Wire.Writer().string(5, userId).toByteArray();
            byte[] relayed = new byte[body.length + sender.length];
            System.arraycopy(body, 0, relayed, 0, body.length);
            System.arraycopy(sender, 0, relayed, body.length, sender.length);
            if (push(receiver, SIGNAL, relayed) == 0 && signal.number(2) == CALL_OFFER) {
                byte[] offline = new Wire.Writer()
                        .string(1, signal.string(1))
                        .number(2, CALL_USER_OFFLINE)
                        .stringIfAny(3, signal.string(3))
                        .string(4, userId)
                        .string(5, receiver)
                        .number(6, signal.number(6))
                        .number(9, System.currentTimeMillis())
                        .toByteArray();
                send(Wire.frame(SIGNAL, null, offline));
            }
        }

        /** Writes one frame; a failed write ends the session. */
        boolean send(byte[] frame) {
            try {
                OutputStream out = socket.getOutputStream();
                synchronized (this) {
                    out.write(new byte[] {
                            (byte) (frame.length >>> 24), (byte) (frame.length >>> 16),
                            (byte) (frame.length >>> 8), (byte) frame.length});
                    out.write(frame);
                    out.flush();
                }
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            sessions.remove(this);
            String user = userId;
            if (user != null) {
                online.computeIfPresent(user, (k, live) -> {
                    live.remove(this);
                    return live.isEmpty() ? null : live;
                });
            }
            closeQuietly(socket);
        }
    }
}
