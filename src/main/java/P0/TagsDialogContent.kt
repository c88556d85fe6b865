/*
 * Draws the remark and tags dialog from two text states that the caller holds. Each field writes
 * every edit straight into its state, cancel runs onDismiss, and save hands onSave the current
 * remark and tags text. Nothing is copied, so the caller's states always hold what is typed.
 */
package P0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Dialog contents that R8 merged into one class; kind picks the body. Kind 2: the remark and tags
 * dialog of the friend's page (FriendProfileScreens.TagsSection): the remark, the tags as one
 * comma-separated text, cancel (onDismiss) and save (onSave with both texts).
 */
class TagsDialogContent(
    private val remark: Any?,
    private val tagsText: Any?,
    private val onDismiss: Any?,
    private val onSave: Function<*>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The kind is checked before the casts, so a wrong kind fails with its number rather than
        // a ClassCastException.
        if (kind != 2) throw IllegalStateException("P0.TagsDialogContent kind $kind")
        // A value that is not a MutableState fails here; a state of another value type fails only
        // when its value is read as a String.
        val remarkState = remark as MutableState<String>
        val tagsState = tagsText as MutableState<String>
        val content: @Composable () -> Unit = {
            Surface {
                Column(Modifier.padding(20.dp)) {
                    Text("设置备注和标签")
                    OutlinedTextField(remarkState.value, { remarkState.value = it }, Modifier.fillMaxWidth(), label = { Text("备注名") }, singleLine = true)
                    OutlinedTextField(tagsState.value, { tagsState.value = it }, Modifier.fillMaxWidth(), label = { Text("标签") }, singleLine = true)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = { (onDismiss as () -> Any?)() }) { Text("取消") }
                        // Both states are read when the button is clicked, not when the dialog is
                        // composed, so the save gets the text exactly as typed.
                        TextButton(onClick = { (onSave as (Any?, Any?) -> Any?)(remarkState.value, tagsState.value) }) { Text("保存") }
                    }
                }
            }
        }
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
        // The result is always Unit; the dialog reports its outcome only through onDismiss and
        // onSave.
        return Unit
    }
}
