/*
 * Pairs a required peerId with a required messageId; neither has a default.
 */
package com.belleno.app.data.model

data class SecretScreenshotRequest(
    val peerId: Int,
    val messageId: Int,
)
