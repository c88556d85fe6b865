/*
 * Wraps one page of follow-list users, with nullable total and paging counts.
 */
package com.belleno.app.data.model

data class FollowUserListResponse(
    val users: List<FollowUserListItem>? = null,
    val total: Int? = null,
    val page: Int? = null,
    val totalPages: Int? = null
)
