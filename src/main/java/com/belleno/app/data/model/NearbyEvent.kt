/*
 * A nearby event: its text, place, time, distance text, participant count and joined flag.
 */
package com.belleno.app.data.model

data class NearbyEvent(
    val id: Int,
    val title: String? = null,
    val description: String? = null,
    val location: String? = null,
    val time: String? = null,
    val distance: String? = null,
    val participants: Int = 0,
    val joined: Boolean = false
)
