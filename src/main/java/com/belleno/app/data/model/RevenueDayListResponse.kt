/*
 * One page of CreatorRevenueDay entries plus counts; all fields may be null.
 */
package com.belleno.app.data.model

data class RevenueDayListResponse(
    val days: List<CreatorRevenueDay>? = null,
    val total: Int? = null,
    val page: Int? = null,
    val totalPages: Int? = null,
)
