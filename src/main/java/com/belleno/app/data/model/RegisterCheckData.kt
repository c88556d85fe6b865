/*
 * Registration check result: a registered flag and an optional preview of an existing account.
 */
package com.belleno.app.data.model

data class RegisterCheckData(
    val registered: Boolean = false,
    val account: ExistingAccountPreview? = null
)
