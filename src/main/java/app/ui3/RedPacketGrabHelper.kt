package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

/** The red packet's grab view, written from RedPacketGrabber's call (its other members are in no file). */
object RedPacketGrabHelper {
    /** A packet the user has already grabbed: the amount they got, from the packet's detail. */
    suspend fun onSuccess(
        packetId: Int,
        balanceState: MutableState<Any?>,
        pointsState: MutableState<Any?>,
        historyState: MutableState<Any?>,
        listState: MutableState<Any?>,
        claimedState: MutableState<Boolean>,
        amountState: MutableState<Double?>,
        refreshState: MutableState<Any?>,
    ) {
        val detail = runCatching { SessionManager.getAuthApi().getRedPacket(packetId).data }.getOrNull() ?: return
        amountState.value = detail.myGrabAmount
    }
}
