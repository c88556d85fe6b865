/*
 * Immutable value holding a name and a list of levels alongside icon and color fields.
 */
package app.asr

import graphicslayer.t_2
import app.graphics.f_2

data class Evolution(@JvmField val icon: f_2, @JvmField val name: String, val levels: List<Int>, val color: t_2) {
    // Star Path reads the name as its title, the level page the colour as its main colour.
    val title: String get() = name
    val mainColor: t_2 get() = color
}
