/*
 * Plain value record for one recent target entry, with value-based equality and copy.
 */
package app.ui2

data class ViewerRecentTarget(val targetId: Int, val chatType: String, val name: String, val avatar: String)
