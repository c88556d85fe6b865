/*
 * Lets a caller that holds only untyped values draw one quick action. render casts the modifier
 * and composer, wraps Action in a composable lambda and invokes it with the given changed flags.
 * Action stacks the emoji over the label in a column that runs onClick when tapped.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One quick action of CacheSettingsContent kind 4's card, called in compiled form: its emoji over its label, tapped to run it. */
object QuickAction {
    @JvmStatic
    fun render(label: String, emoji: String, onClick: () -> Unit, modifier: Any?, composer: Any?, changed: Int) =
        (@Composable { Action(label, emoji, onClick, modifier as Modifier) } as (Composer, Int) -> Unit)(composer as Composer, changed)

    @Composable
    private fun Action(label: String, emoji: String, onClick: () -> Unit, modifier: Modifier) {
        // clickable comes before padding, so the 4dp padding lies inside the tap area.
        Column(modifier.clickable(onClick = onClick).padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(emoji, fontSize = 22.sp)
            Text(label, fontSize = 12.sp)
        }
    }
}
