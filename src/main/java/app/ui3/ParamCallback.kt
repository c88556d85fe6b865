package app.ui3

/** The listener of SendRedPacketAction: the packet that the server took, as the chat message carries it. */
fun interface ParamCallback {
    fun onSent(redPacketId: Int, type: String, message: String, amount: Double, count: Int)
}
