/*
 * A to-do item with a title, optional description and completion flag, which isCompleted reads
 * back.
 */
package com.belleno.app.data.model

data class TaskItem(
    val id: Int = 0,
    val title: String,
    val description: String? = null,
    val completed: Boolean = false,
    val createdAt: String? = null
) {
    val isCompleted: Boolean get() = completed
}
