package app.ui

import com.belleno.app.data.model.Message

/**
 * The id of the message that this one quotes: extra's "replyToId", which the message parsers
 * (ApiBridgeInterceptor, RealtimeClient) set from the server's reply_to_message_id; null without one.
 */
fun Message.referencedMessageId(): Int? = ((extra as? Map<*, *>)?.get("replyToId") as? Number)?.toInt()
