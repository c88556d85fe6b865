package com.belleno.app.data.model

/**
 * The pictures of an image message sent as a group: extra's "imageUrls" (as SendImageMessageCoroutine
 * puts them), or null for a single picture (MessageBubble then shows its mediaUrl).
 */
fun getImageGroupUrls(message: Message): List<String>? =
    ((message.extra as? Map<*, *>)?.get("imageUrls") as? List<*>)?.filterIsInstance<String>()?.takeIf { it.size > 1 }
