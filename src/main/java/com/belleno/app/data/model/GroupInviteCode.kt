/*
 * Invite data holder in which every field is optional; groupId falls back to 0 when absent.
 */
package com.belleno.app.data.model

data class GroupInviteCode(
    val code: String? = null,
    val token: String? = null,
    val inviteUrl: String? = null,
    val expiresAt: String? = null,
    val groupId: Int = 0,
    val groupName: String? = null
)
