/*
 * Holds one user's nickname, avatar, exp, level and rank, all with defaults.
 */
package com.belleno.app.data.model

data class StarPathEntry(
    val userId: Int = 0, val nickname: String? = null, val avatar: String? = null,
    val exp: Int = 0, val level: Int = 0, val rank: Int = 0
)
