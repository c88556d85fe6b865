/*
 * Pairs a list of StarPathEntry items, empty by default, with a nullable me entry.
 */
package com.belleno.app.data.model

data class StarPathBoard(
    val list: List<StarPathEntry> = emptyList(),
    val me: StarPathEntry? = null
)
