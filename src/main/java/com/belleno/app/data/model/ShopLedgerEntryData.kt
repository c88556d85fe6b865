/*
 * Holds one ledger entry as an immutable value.
 */
package com.belleno.app.data.model

/**
 * Every field has a default, so it can be built with no arguments; direction falls back to "out".
 */
data class ShopLedgerEntryData(
    val id: Int = 0,
    val traceNo: String = "",
    val refType: String = "",
    val refId: Int? = null,
    val direction: String = "out",
    val amount: Double = 0.0,
    val remark: String? = null,
    val status: String? = null,
    val createdAt: String? = null
)
