/*
 * Checks CallViewModel's status as call signals arrive through ConnectionManager.dispatchEvent
 * under the "call_signal" type. An outgoing call moves from calling to waiting to connected, and
 * only signals that carry its own callId move it. A call to an unknown contact is refused at once,
 * and an incoming offer is held both in the view model and in CallState until it is cancelled.
 * Refusals set an error text chosen by their reason. Each signal idles the main looper, so
 * handlers posted there have run before the next assertion.
 */
package app.chat2

import android.os.Looper
import app.api.ConnectionManager
import app.api.ContactLookup
import app.asr.CallState
import com.belleno.app.BellenoApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Starting a voice call and the other side's signals, as RealtimeClient hands them to ConnectionManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
class CallViewModelTest {
    /**
     * Builds a JSON event from the pairs and delivers it synchronously; the looper idle runs
     * whatever the dispatch posted to the main thread.
     */
    private fun signal(vararg pairs: Pair<String, Any>) {
        val event = JSONObject()
        for ((key, value) in pairs) event.put(key, value)
        ConnectionManager.dispatchEvent(event, "call_signal")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCallIsOfferedAndConnectsWhenTheOtherSideAnswers() {
        val peer = ContactLookup.localId("peer-user-1")
        // Binds the conversation to the peer before the call starts.
        ContactLookup.bindConversation("conversation-1", peer, false)
        val vm = CallViewModel()
        vm.startCall(peer, "voice")
        assertEquals("calling", vm.getStatus())
        val callId = vm.getCallId()!!
        signal("type" to "call-pending", "callId" to callId, "fromUserId" to peer)
        assertEquals("waiting", vm.getStatus())
        // An answer for another callId is ignored, so the status stays waiting.
        signal("type" to "call-answer", "callId" to "another-call", "fromUserId" to peer)
        assertEquals("waiting", vm.getStatus())
        signal("type" to "call-answer", "callId" to callId, "fromUserId" to peer)
        assertEquals("connected", vm.getStatus())
    }

    @Test
    fun aCallToAnUnknownContactIsRefusedAndAnOfferRingsUntilCancelled() {
        val vm = CallViewModel()
        // The test expects this id to be unknown: startCall refuses without assigning a call id.
        vm.startCall(ContactLookup.localId("nobody-known") + 1000, "video")
        assertEquals("rejected", vm.getStatus())
        assertNull(vm.getCallId())
        // The offer's fromUser nickname becomes the pending call's fromUserName.
        signal("type" to "call-offer", "callId" to "incoming-1", "callType" to "voice", "fromUserId" to 7,
            "fromUser" to JSONObject().put("nickname", "Caller"))
        val call = vm.getPendingCall()
        assertNotNull(call)
        assertEquals("Caller", call!!.fromUserName)
        // the ringing call is also held for the incoming-call screen until it is cancelled
        assertEquals(call, CallState.currentCall)
        signal("type" to "call-cancel", "callId" to "incoming-1", "fromUserId" to 7)
        assertNull(vm.getPendingCall())
        assertNull(CallState.currentCall)
    }

    @Test
    fun refusalsCarryTheirReasonAndAHangUpCancelsOnlyARunningCall() {
        val peer = ContactLookup.localId("peer-user-2")
        val vm = CallViewModel()
        // With no call running, hangUp leaves the status at idle.
        vm.hangUp()
        assertEquals("idle", vm.getStatus())
        vm.startCall(peer)
        // The reason "busy" maps to a fixed error text.
        signal("type" to "call-reject", "callId" to vm.getCallId()!!, "reason" to "busy")
        assertEquals("rejected", vm.getStatus())
        assertEquals("对方正忙", vm.errorMessage.value)
        // a refused call is over: no hang-up follows it
        vm.hangUp()
        assertEquals("rejected", vm.getStatus())
        // startCall is called without a type here, so requestedCallType is what the video case
        // relies on.
        vm.requestedCallType = "video"
        vm.startCall(peer)
        // Starting a new call clears the previous call's error message.
        assertNull(vm.errorMessage.value)
        // With an empty detail, the text shown comes from the reason alone.
        signal("type" to "call-reject", "callId" to vm.getCallId()!!, "reason" to "video_call_not_allowed", "detail" to "")
        assertEquals("对方关闭了视频通话功能", vm.errorMessage.value)
        vm.startCall(peer)
        // A pending signal without fromUserId still moves the call to waiting.
        signal("type" to "call-pending", "callId" to vm.getCallId()!!)
        assertEquals("waiting", vm.getStatus())
        // not answered yet: the hang-up is a cancel, and the screen's close readies the next call
        vm.hangUp()
        assertEquals("ended", vm.getStatus())
        // Closing the call screen resets the status to idle and forgets the call id, ready for the
        // next call.
        vm.onCallScreenClosed()
        assertEquals("idle", vm.getStatus())
        assertNull(vm.getCallId())
    }
}
