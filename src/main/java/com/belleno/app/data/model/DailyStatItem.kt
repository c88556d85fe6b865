/*
 * Dated income and expense pair; amounts default to 0.0, while the date may stay null.
 */
package com.belleno.app.data.model

data class DailyStatItem(
    val date: String? = null,
    val income: Double = 0.0,
    val expense: Double = 0.0
)
