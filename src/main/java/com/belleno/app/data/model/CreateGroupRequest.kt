/*
 * Group creation body: a name, member ids and an optional avatar.
 */
package com.belleno.app.data.model

data class CreateGroupRequest(
    val name: String,
    val memberIds: List<Int>,
    val avatar: String? = null
)
