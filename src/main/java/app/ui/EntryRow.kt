/*
 * Draws one selectable list entry with a checkbox. It also lets callers that hold a raw composer
 * and change mask draw it: render wraps the private row in a composable lambda and invokes it with
 * that composer.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui3.ListEntry

/** One entry's row (CacheSettingsContent kind 1), called in compiled form: a tap selects it, the box toggles it. */
object EntryRow {
    /**
     * composer must be a Composer or the cast throws. changed is passed through as the lambda's
     * change mask.
     */
    @JvmStatic
    fun render(entry: ListEntry, selected: Boolean, expanded: Boolean, checked: Boolean, onClick: () -> Unit, onToggle: () -> Unit, composer: Any?, changed: Int) =
        (@Composable { Row(entry, selected, checked, onClick, onToggle) } as (Composer, Int) -> Unit)(composer as Composer, changed)

    @Composable
    private fun Row(entry: ListEntry, selected: Boolean, checked: Boolean, onClick: () -> Unit, onToggle: () -> Unit) {
        // The background comes before clickable and padding, so the light blue highlight and the
        // tap area cover the whole row, including its 8 dp padding.
        Row(Modifier.fillMaxWidth().background(if (selected) Color(0xFFE3F2FD) else Color.Transparent).clickable(onClick = onClick).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The checkbox ignores the value it is given and calls onToggle. The box changes only
            // when the caller flips checked.
            Checkbox(checked, { onToggle() })
            Text("${entry.id}")
        }
    }
}
