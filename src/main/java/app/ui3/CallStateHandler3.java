/*
 * Reacts once to a call-state string held in $state. For "rejected" or "ended" it tears the call
 * down and empties the shared session state. For "connected" it looks up the peer's nickname and
 * remark and posts a CallStateLog through CallManager. create builds a fresh copy bound to a new
 * continuation, and invoke runs that copy's invokeSuspend at once, so each run works on its own
 * instance. The body finishes in one pass and never returns coroutineSuspended.
 */
package app.ui3;

import android.util.Log;

import app.api.ContactLookup;
import app.call.CallManager;
import app.call.WebRtcSession;
import app.chat2.CallViewModel;

public final class CallStateHandler3 extends H5.j_2 implements O5.d_2 {
    public final CallViewModel $client;
    public final S0.c0_2 $session$delegate;
    public final String $state;

    public CallStateHandler3(String str, CallViewModel callViewModel, S0.c0_2 mutableState, F5.d_2 continuation) {
        super(2, continuation);
        this.$state = str;
        this.$client = callViewModel;
        this.$session$delegate = mutableState;
    }

    @Override
    public final F5.d_2 create(Object obj, F5.d_2 continuation) {
        CallViewModel callViewModel = this.$client;
        S0.c0_2 mutableState = this.$session$delegate;
        return new CallStateHandler3(this.$state, callViewModel, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CallStateHandler3) create((Y5.x_2) p1, (F5.d_2) p2)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G5.a_2 coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(obj);
        // A null $state makes the String switch throw NullPointerException; any string not listed
        // falls through and changes nothing.
        switch (this.$state) {
            case "rejected":
            case "ended":
                // The session read from the shared state is closed before the state is set to
                // null, so the only reference held here is used before it is dropped. The callback
                // holder is cleared last.
                CallManager.cleanup();
                WebRtcSession value = (WebRtcSession) this.$session$delegate.getValue();
                if (value != null) {
                    value.close();
                }
                this.$session$delegate.setValue(null);
                this.$client.callbackHolder = null;
                break;
            case "connected":
                // If either the call id or the target user id is null, the branch ends silently
                // with nothing posted and nothing logged.
                String callId = this.$client.getCallId();
                if (callId != null) {
                    Integer targetUserId = this.$client.getTargetUserId();
                    if (targetUserId != null) {
                        int intValue = targetUserId.intValue();
                        String lookupNickname = ContactLookup.lookupNickname(intValue);
                        String lookupRemark = ContactLookup.lookupRemark(intValue);
                        // A missing remark is sent as an empty string. The nickname is required: a
                        // null one, or one for which V5.q_2.E returns true, logs an error instead
                        // of posting.
                        if (lookupRemark == null) {
                            lookupRemark = "";
                        }
                        if (lookupNickname != null && !V5.q_2.E(lookupNickname)) {
                            CallManager.post(new CallStateLog(1, callId, lookupNickname, lookupRemark));
                            break;
                        } else {
                            H5.g_2.a(Log.e("VoiceCall", "找不到对方用户编号，无法发语音"));
                            break;
                        }
                    }
                }
                break;
        }
        return B5.C_2.a;
    }
}
