/*
 * Builds the body of the permissions dialog. Each of the three flags has its own MutableState,
 * which a SwitchItem row toggles. Save packs the current values into a Triple for onSave, and
 * cancel calls onDismiss without reading them.
 */
package O0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.FriendProfileScreens

/**
 * Dialog contents that R8 merged into one class; kind picks the body. Kind 6: the permissions
 * dialog of the friend's page (FriendProfileScreens.PermissionsSection), three SwitchItem rows (hide
 * my moments, hide theirs, blocked), cancel (onDismiss) and save (onSave with the three flags).
 */
class PermissionsDialogContent(
    private val hideMine: MutableState<Boolean>,
    private val hideTheirs: MutableState<Boolean>,
    private val blocked: MutableState<Boolean>,
    private val onDismiss: () -> Any?,
    private val onSave: (Any?) -> Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Each row writes the checked value straight back into its own state and passes 0 as its
     * change flags.
     */
    @Composable
    private fun switch(label: String, state: MutableState<Boolean>) =
        FriendProfileScreens.SwitchItem(label, state.value, { checked: Boolean -> state.value = checked }, currentComposer as S0.o_2, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only kind 6 has a body, and any other kind throws before anything is composed.
        if (kind != 6) throw IllegalStateException("O0.PermissionsDialogContent kind $kind")
        // This composable lambda is invoked by hand below with the given composer and change flags
        // 1, and the changed argument goes unused.
        val content: @Composable () -> Unit = {
            Surface {
                Column(Modifier.padding(20.dp)) {
                    Text("朋友权限")
                    switch("不让他看我的动态", hideMine)
                    switch("不看他的动态", hideTheirs)
                    switch("加入黑名单", blocked)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = { onDismiss() }) { Text("取消") }
                        // The Triple order (hide mine, hide theirs, blocked) matches the order
                        // FriendPermissionsSave destructures it in.
                        TextButton(onClick = { onSave(Triple(hideMine.value, hideTheirs.value, blocked.value)) }) { Text("保存") }
                    }
                }
            }
        }
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
        return Unit
    }
}
