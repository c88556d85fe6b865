/*
 * Part of the realtime server replacement (stubs/server): another account's phone on the realtime
 * socket, the other side of a call for runs and tests. It logs in with the account's access token
 * (frame 31), sends call signals and call payloads (frame 70: 1 call id, 2 code, 4 receiver, 6 media
 * kind, 7 nick, 11 payload) and keeps each frame 70 that the server relays to it.
 */
package server.realtime;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class RealtimePeer implements Closeable {
    /** A relayed frame 70: its call id, code, sender (field 5) and payload (empty when none). */
    public record Signal(String callId, int code, String sender, byte[] payload) {
    }

    public final List<Signal> received = new CopyOnWriteArrayList<>();
    private final SSLSocket socket;

    private RealtimePeer(SSLSocket socket) {
        this.socket = socket;
    }

    /** Connects to the server's TLS port (trusted through the default SSL context) and logs in. */
    public static RealtimePeer connect(int port, String token) throws IOException {
        SSLSocket socket;
        try {
            socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket("127.0.0.1", port);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        RealtimePeer peer = new RealtimePeer(socket);
        peer.send(Wire.frame(RealtimeServer.AUTH, null, new Wire.Writer().string(1, token).toByteArray()));
        DataInputStream in = new DataInputStream(socket.getInputStream());
        Wire.Message reply = read(in);
        if (reply.kind() != RealtimeServer.AUTH_REPLY
                || Wire.parse(Wire.parse(reply.bytes(RealtimeServer.AUTH_REPLY)).bytes(2)).number(1) != 0) {
            socket.close();
            throw new IOException("refused");
        }
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    Wire.Message frame = read(in);
                    if (frame.kind() != RealtimeServer.SIGNAL) continue;
                    Wire.Message signal = Wire.parse(frame.bytes(RealtimeServer.SIGNAL));
                    byte[] payload = signal.bytes(11);
                    peer.received.add(new Signal(signal.string(1), (int) signal.number(2), signal.string(5),
                            payload == null ? new byte[0] : payload));
                }
            } catch (IOException ended) {
                // closed
            }
        }, "realtime-peer");
        reader.setDaemon(true);
        reader.start();
        return peer;
    }

    /** Sends a call signal (code) or payload (code 10) of the call to the receiver's server id. */
    public void signal(String callId, int code, String receiver, int mediaKind, String nick, byte[] payload) throws IOException {
        Wire.Writer body = new Wire.Writer().string(1, callId).number(2, code).string(4, receiver)
                .number(6, mediaKind).stringIfAny(7, nick).number(9, System.currentTimeMillis());
        if (payload != null && payload.length > 0) body.bytes(11, payload);
        send(Wire.frame(RealtimeServer.SIGNAL, null, body.toByteArray()));
    }

    /** The codes of the relayed frames of one call, in order. */
    public List<Integer> codes(String callId) {
        return received.stream().filter(s -> s.callId().equals(callId)).map(Signal::code).toList();
    }

    private static Wire.Message read(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length <= 0 || length > RealtimeServer.MAX_FRAME) throw new IOException("bad frame length " + length);
        byte[] data = new byte[length];
        in.readFully(data);
        return Wire.parse(data);
    }

    private synchronized void send(byte[] frame) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(new byte[] {(byte) (frame.length >>> 24), (byte) (frame.length >>> 16), (byte) (frame.length >>> 8), (byte) frame.length});
        out.write(frame);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
