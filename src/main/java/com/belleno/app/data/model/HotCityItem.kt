/*
 * City entry with every field defaulted; latitude and longitude stay null when omitted.
 */
package com.belleno.app.data.model

data class HotCityItem(
    val id: Int = 0,
    val name: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val sortOrder: Int = 0
)
