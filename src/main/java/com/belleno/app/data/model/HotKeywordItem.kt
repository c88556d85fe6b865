/*
 * Ranked keyword entry with every field defaulted; heat and badge default to null.
 */
package com.belleno.app.data.model

data class HotKeywordItem(
    val rank: Int = 0,
    val keyword: String = "",
    val heat: Int? = null,
    val badge: String? = null
)
