package com.belleno.app.data.model

data class AIChatResponse(
    val reply: String? = null
)
