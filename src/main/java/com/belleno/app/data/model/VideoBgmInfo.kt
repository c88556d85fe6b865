/*
 * Holds an id, name and author, each nullable and defaulting to null.
 */
package com.belleno.app.data.model

data class VideoBgmInfo(
    val id: Int? = null,
    val name: String? = null,
    val author: String? = null
)
