/*
 * A daily task keyed by actionKey with exp, count and dailyMax (default 1).
 */
package com.belleno.app.data.model

data class DailyTask(
    val actionKey: String,
    val label: String? = null,
    val exp: Int = 0,
    val count: Int = 0,
    val dailyMax: Int = 1,
    val completed: Boolean = false
)
