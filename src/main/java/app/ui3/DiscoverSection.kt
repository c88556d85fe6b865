/*
 * Holds one titled section of a discovery list whose items may be of any type.
 */
package app.ui3

data class DiscoverSection(
    val title: String,
    val items: List<Any>
)
