package app.layout

import androidx.compose.ui.Modifier

/**
 * The element that app/ui/ContactScreens.java chains onto the 1 x 40 divider between its two counts (written: no file
 * holds it). The divider's size and colour come from the calls around it, so the element adds nothing of its own.
 */
class DividerModifier : Modifier.Element
