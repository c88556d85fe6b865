/*
 * One month's income and expense totals, broken down by category and by day.
 */
package com.belleno.app.data.model

data class MonthlyStatsData(
    val year: Int = 0,
    val month: Int = 0,
    val income: Double = 0.0,
    val expense: Double = 0.0,
    val categories: List<StatCategory>? = null,
    val daily: List<DailyStatItem>? = null
)
