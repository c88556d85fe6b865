/*
 * Pairs a nullable label with an amount and percentage, both defaulting to zero.
 */
package com.belleno.app.data.model

data class StatCategory(
    val label: String? = null, val amount: Double = 0.0, val percentage: Double = 0.0
)
