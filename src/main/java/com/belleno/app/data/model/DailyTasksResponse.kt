/*
 * The daily tasks and a checkedIn flag that defaults to false.
 */
package com.belleno.app.data.model

data class DailyTasksResponse(
    val tasks: List<DailyTask>? = null,
    val checkedIn: Boolean = false
)
