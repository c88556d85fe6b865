/*
 * Wraps the matched contacts list, which is empty rather than null when not given.
 */
package com.belleno.app.data.model

data class MatchContactsData(
    val matched: List<MatchedContactItem> = emptyList(),
)
