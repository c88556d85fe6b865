/*
 * Describes one shop address by id, with nullable text parts; Gson reads isDefault from the JSON
 * key isDefault, and it stays false when absent.
 */
package com.belleno.app.data.model

import com.google.gson.annotations.SerializedName

data class ShopAddress(
    val id: Int,
    val name: String? = null,
    val phone: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val detail: String? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean = false
)
