/*
 * One page of wallet transactions with the overall total and page number.
 */
package com.belleno.app.data.model

data class WalletTransactionList(
    val list: List<WalletTransaction>? = null,
    val total: Int = 0,
    val page: Int = 1
)
