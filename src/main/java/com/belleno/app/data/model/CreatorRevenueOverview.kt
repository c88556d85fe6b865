/*
 * Holds a creator's revenue summary as nested nullable data: wallet, one day, one month and a list
 * of chart points. Every field defaults to null, so readers must handle any missing value.
 */
package com.belleno.app.data.model

data class CreatorRevenueOverview(
    val wallet: Wallet? = null,
    val today: Day? = null,
    val month: Month? = null,
    val chart30d: List<ChartPoint>? = null
) {
    data class Wallet(
        val singBean: Int? = null,
        val singBeanTotalIn: Int? = null,
        val singBeanTotalOut: Int? = null,
        val diamond: Int? = null,
        val balance: Double? = null,
        val isVerified: Boolean? = null
    )

    data class Day(
        val totalSingBean: Int? = null,
        val viewCount: Int? = null
    )

    /**
     * Total is its own field; nothing here computes it from tip, subscription and the other parts
     * or checks it against them.
     */
    data class Month(
        val tip: Int? = null,
        val subscription: Int? = null,
        val paidCollection: Int? = null,
        val traffic: Int? = null,
        val task: Int? = null,
        val total: Int? = null,
        val viewCount: Int? = null,
        val newFollowerCount: Int? = null
    )

    data class ChartPoint(
        val date: String? = null,
        val singBean: Int? = null,
        val viewCount: Int? = null
    )
}
