package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Written from its calls (in no file): the label slot of LocaleField's field (kind 1) and of a
// dropdown's items (DropdownItemsContent, kinds 8 and up); each kind shows the text it holds.
class SelectionLambda(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (@Composable { Text(text) } as (Composer, Int) -> Unit)(composer, changed)
}
