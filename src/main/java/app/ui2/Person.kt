/*
 * Holds a person's name and an optional avatar string.
 */
package app.ui2

data class Person(val name: String, val avatar: String?)
