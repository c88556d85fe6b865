package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The placeholders of ComposeLambda's two report fields (the description, and the chat evidence
 * under "聊天记录证据（粘贴或描述）"), in the placeholder slot's compiled form. Their words are taken
 * from the labels above them.
 */
@Suppress("UNCHECKED_CAST")
object FieldPlaceholders {
    @JvmField
    val description = (@Composable { Text("请填写详细说明") } as (Composer, Int) -> Unit)

    @JvmField
    val evidence = (@Composable { Text("粘贴聊天记录，或描述经过") } as (Composer, Int) -> Unit)
}
