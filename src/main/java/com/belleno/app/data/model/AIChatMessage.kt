/*
 * Holds one chat message as a role string paired with its text content.
 */
package com.belleno.app.data.model

data class AIChatMessage(
    val role: String,
    val content: String
)
