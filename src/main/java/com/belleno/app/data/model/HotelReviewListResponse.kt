/*
 * One page of hotel reviews with the overall total and page number.
 */
package com.belleno.app.data.model

data class HotelReviewListResponse(
    val list: List<HotelReview>? = null,
    val total: Int = 0,
    val page: Int = 1
)
