/*
 * Holds a reviewer's nickname and avatar, both optional and null by default.
 */
package com.belleno.app.data.model

data class ReviewUser(
    val nickname: String? = null,
    val avatar: String? = null,
)
