/*
 * AI chat request body: the new message plus optional earlier history.
 */
package com.belleno.app.data.model

data class AIChatRequest(
    val message: String,
    val history: List<AIChatMessage>? = null
)
