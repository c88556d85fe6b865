/*
 * Task creation body: a required title and an optional description.
 */
package com.belleno.app.data.model

data class CreateTaskRequest(
    val title: String,
    val description: String? = null
)
