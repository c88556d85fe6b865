/*
 * One page of moments with the total, page number and page count.
 */
package com.belleno.app.data.model

data class MomentsListResponse(
    val moments: List<Moment>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 0
)
