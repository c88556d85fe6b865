package app.ui

import app.asr.BellenoHelper

/**
 * written from its one caller (app/ui3/PhoneCodeVerifier, in no file): the registration checks the full
 * number (dial code and phone) before asking the server. A number is valid when it holds a phone number as the
 * app's BellenoHelper.normalizePhone reads one (seven digits or more).
 */
object PhoneNumbers {
    fun isValidPhone(phone: String): Boolean = BellenoHelper.normalizePhone(phone).isNotEmpty()
}
