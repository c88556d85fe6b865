/*
 * Holds one menu entry's label, icon, color list and click action; its toString prints under the
 * name Entry.
 */
package app.ui3

data class MenuEntry(
    @JvmField val label: String,
    @JvmField val icon: String,
    @JvmField val colors: List<*>,
    @JvmField val click: O5.a_2,
) {
    override fun toString(): String = "Entry(label=$label, icon=$icon, colors=$colors, click=$click)"
}
