/*
 * A list of NearbyUser entries plus myLocation, a NearbyLocation of city and optional coordinates.
 */
package com.belleno.app.data.model

data class NearbyUsersPayload(
    val list: List<NearbyUser>? = null,
    val myLocation: NearbyLocation? = null
)

data class NearbyLocation(
    val city: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
