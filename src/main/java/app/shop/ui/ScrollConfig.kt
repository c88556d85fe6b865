/*
 * Holds a window configuration with a fixed Inherit flag policy and dismissible and focusable both
 * true. Since every field is a constant, any two instances compare equal.
 */
package app.shop.ui

import remap.Outlines
import app.window.FlagPolicy

class ScrollConfig {
    val mode: FlagPolicy = FlagPolicy.Inherit
    val dismissible: Boolean = true
    val focusable: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollConfig) return false
        if (mode != other.mode) return false
        if (focusable != other.focusable) return false
        return dismissible == other.dismissible
    }

    override fun hashCode(): Int {
        // Mode, dismissible and focusable all feed the hash, matching the three fields equals
        // compares.
        val result = Outlines.hashBoolean(mode.hashCode() * 31, 29791, dismissible)
        return focusable.hashCode() + result
    }
}
