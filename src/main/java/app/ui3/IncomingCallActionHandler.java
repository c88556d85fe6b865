/*
 * Acts on an incoming call: kind 0 accepts it and any other kind rejects it. Both paths stop the
 * ringing through CallAlertManager and CallRingLauncher and record the outcome and the call in
 * CallState. They then start MainActivity with the call's id, type and caller details as extras,
 * and finish the activity.
 */
package app.ui3;

import android.content.Intent;

import app.account.ui.CallRingLauncher;
import app.asr.CallAlertManager;
import app.asr.CallSession;
import app.asr.CallState;
import app.chat2.IncomingCall;
import com.belleno.app.MainActivity;
import com.belleno.app.ui.screens.IncomingCallActivity;

public final class IncomingCallActionHandler implements O5.a_2 {
    public final int kind;
    public final IncomingCallActivity activity;
    public final IncomingCall call;

    public IncomingCallActionHandler(IncomingCallActivity incomingCallActivity, IncomingCall incomingCall, int i) {
        this.kind = i;
        this.activity = incomingCallActivity;
        this.call = incomingCall;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                IncomingCallActivity incomingCallActivity = this.activity;
                IncomingCall incomingCall = this.call;
                CallAlertManager.INSTANCE.stopRingtone();
                CallRingLauncher.INSTANCE.stopCallRing(incomingCallActivity);
                // State is written before startActivity, so it is already set when MainActivity is
                // launched.
                CallState.accepted.setValue(Boolean.TRUE);
                CallState.currentCall = incomingCall;
                // Only the accept path sets CallSession.pendingCall. The reject path leaves it
                // unchanged.
                CallSession.pendingCall = incomingCall;
                Intent intent = new Intent(incomingCallActivity, (Class<?>) MainActivity.class);
                // setFlags replaces any flags already on the intent instead of adding to them.
                intent.setFlags(805306368);
                intent.putExtra("incoming_call_accept", true);
                intent.putExtra("call_id", incomingCall.callId);
                intent.putExtra("call_type", incomingCall.callType);
                intent.putExtra("call_from_user_id", incomingCall.fromUserId);
                intent.putExtra("call_from_user_name", incomingCall.fromUserName);
                intent.putExtra("call_from_user_avatar", incomingCall.fromUserAvatar);
                incomingCallActivity.startActivity(intent);
                // finish runs after startActivity, so the screen closes only once the start of
                // MainActivity has been requested.
                incomingCallActivity.finish();
                return B5.C_2.a;
            default:
                IncomingCallActivity incomingCallActivity2 = this.activity;
                CallAlertManager.INSTANCE.stopRingtone();
                CallRingLauncher.INSTANCE.stopCallRing(incomingCallActivity2);
                // Reject records its outcome in CallState.rejected and does not touch
                // CallState.accepted.
                CallState.rejected.setValue(Boolean.TRUE);
                IncomingCall incomingCall2 = this.call;
                CallState.currentCall = incomingCall2;
                Intent intent2 = new Intent(incomingCallActivity2, (Class<?>) MainActivity.class);
                intent2.setFlags(805306368);
                // Both paths send the same five call extras and differ only in this boolean key.
                intent2.putExtra("incoming_call_reject", true);
                intent2.putExtra("call_id", incomingCall2.callId);
                intent2.putExtra("call_type", incomingCall2.callType);
                intent2.putExtra("call_from_user_id", incomingCall2.fromUserId);
                intent2.putExtra("call_from_user_name", incomingCall2.fromUserName);
                intent2.putExtra("call_from_user_avatar", incomingCall2.fromUserAvatar);
                incomingCallActivity2.startActivity(intent2);
                incomingCallActivity2.finish();
                return B5.C_2.a;
        }
    }
}
