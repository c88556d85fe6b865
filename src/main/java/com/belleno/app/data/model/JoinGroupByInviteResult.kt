/*
 * The group joined through an invite: its id and name.
 */
package com.belleno.app.data.model

data class JoinGroupByInviteResult(
    val groupId: Int = 0,
    val groupName: String? = null
)
