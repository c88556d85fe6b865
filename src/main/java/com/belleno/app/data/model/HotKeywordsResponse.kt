/*
 * Wraps a nullable keyword list, so readers must handle null as well as an empty list.
 */
package com.belleno.app.data.model

data class HotKeywordsResponse(
    val keywords: List<HotKeywordItem>? = null
)
