/*
 * Three outcomes of a phone registration check; only Exists carries an account preview.
 */
package com.belleno.app.data.model

sealed class RegisterPhoneCheck {
    object InvalidCode : RegisterPhoneCheck()
    data class Exists(val account: ExistingAccountPreview) : RegisterPhoneCheck()
    object NewUser : RegisterPhoneCheck()
}
