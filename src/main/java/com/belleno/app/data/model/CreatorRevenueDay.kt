/*
 * Holds one creator's revenue for one day, split by source, with a total and activity counts.
 */
package com.belleno.app.data.model

/**
 * Every field except id defaults to null, so a missing value stays distinct from zero.
 */
data class CreatorRevenueDay(
    val id: Int = 0,
    val creatorId: Int? = null,
    val dateKey: String? = null,
    val trafficShareSingBean: Int? = null,
    val tipSingBean: Int? = null,
    val subscriptionSingBean: Int? = null,
    val paidCollectionSingBean: Int? = null,
    val taskSingBean: Int? = null,
    val totalSingBean: Int? = null,
    val videoCount: Int? = null,
    val viewCount: Int? = null,
    val newFollowerCount: Int? = null
)
