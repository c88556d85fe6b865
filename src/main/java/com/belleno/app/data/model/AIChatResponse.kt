package com.belleno.app.data.model

/** An AI endpoint's answer, not wrapped in ApiResponse: the reply or content, signature suggestions, or the failure message. */
data class AIChatResponse(
    val reply: String? = null,
    val success: Boolean = false,
    val content: String? = null,
    val signatures: List<String>? = null,
    val message: String? = null
)
