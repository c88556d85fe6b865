/*
 * Holds one country entry as three strings: flag, name and dial code.
 */
package app.ui3

data class CountryCode(val flag: String, val name: String, val dialCode: String)
