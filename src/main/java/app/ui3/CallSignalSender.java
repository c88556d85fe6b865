/*
 * Builds one outgoing call-signalling message and queues it with the connection manager. invoke
 * takes a message type plus an optional offer, answer and ICE candidate. Each non-null part is
 * wrapped as a nested JSON object, next to the fixed target user, call id and "video" call type.
 * The result is enqueued under "call_signal".
 */
package app.ui3;

import java.util.LinkedHashMap;

import app.api.ConnectionManager;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public final class CallSignalSender implements O5.e_2 {
    /**
     * Both fields are fixed per instance, so every signal it sends carries the same call id and
     * recipient.
     */
    public final String callId;
    public final int targetUserId;

    public CallSignalSender(int i, String str) {
        this.targetUserId = i;
        this.callId = str;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        SessionDescription sessionDescription = (SessionDescription) obj2;
        SessionDescription sessionDescription2 = (SessionDescription) obj3;
        IceCandidate iceCandidate = (IceCandidate) obj4;
        H6.c_2 jsonObject = new H6.c_2();
        jsonObject.x("type", str);
        jsonObject.v(this.targetUserId, "targetUserId");
        jsonObject.x("callId", this.callId);
        jsonObject.x("callType", "video");
        // A null part is left out entirely rather than written as null, so a message carries only
        // the parts that were supplied.
        if (sessionDescription != null) {
            H6.c_2 jsonObject2 = new H6.c_2();
            jsonObject2.x("type", sessionDescription.type.canonicalForm());
            jsonObject2.x("sdp", sessionDescription.description);
            jsonObject.x("offer", jsonObject2);
        }
        if (sessionDescription2 != null) {
            H6.c_2 jsonObject3 = new H6.c_2();
            jsonObject3.x("type", sessionDescription2.type.canonicalForm());
            jsonObject3.x("sdp", sessionDescription2.description);
            jsonObject.x("answer", jsonObject3);
        }
        if (iceCandidate != null) {
            H6.c_2 jsonObject4 = new H6.c_2();
            jsonObject4.v(iceCandidate.sdpMLineIndex, "sdpMLineIndex");
            jsonObject4.x("candidate", iceCandidate.sdp);
            String str2 = iceCandidate.sdpMid;
            // A candidate's sdpMid may be null. The key is then omitted, while sdpMLineIndex and
            // the candidate string are still sent.
            if (str2 != null) {
                jsonObject4.x("sdpMid", str2);
            }
            jsonObject.x("candidate", jsonObject4);
        }
        // reading the field makes sure the manager class is initialised
        LinkedHashMap registry = ConnectionManager.registry;
        ConnectionManager.enqueueEvent(jsonObject, "call_signal");
        return B5.C_2.a;
    }
}
