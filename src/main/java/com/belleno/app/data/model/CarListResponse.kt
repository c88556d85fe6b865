/*
 * A page of cars with the total count; page defaults to 1.
 */
package com.belleno.app.data.model

data class CarListResponse(
    val cars: List<Car>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val totalPages: Int = 0
)
