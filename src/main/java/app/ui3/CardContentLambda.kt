/*
 * Renders one of two card bodies inside a Compose column, chosen when the object is built: an
 * invite summary showing how many entries a shared Set state holds, or a remark editor bound to a
 * shared String state. Each public constructor fixes `label` and stores its state as
 * MutableState<Any?>, so each content lambda casts `$state`.value back to the type its constructor
 * took. `invoke` may skip the group and otherwise hands its scope, composer and flags to the
 * chosen lambda, and edits in the field write back to the caller's state.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.inviteIcon
import app.theme.HintTextColor
import app.theme.TitleTextColor
import app.theme.accentColor

class CardContentLambda private constructor(
    private val label: Int,
    private val `$state`: MutableState<Any?>,
    private val `$err`: String,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The state-first parameter order picks this overload; label 1 routes to remarkContent, where
     * `title` becomes the field's placeholder.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(stateHolder: MutableState<String>, title: String) : this(
        1,
        stateHolder as MutableState<Any?>,
        title,
    )

    /**
     * The title-first overload takes a Set state; label 0 routes to inviteContent, where `title`
     * replaces the default description unless it is blank.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(title: String, stateHolder: MutableState<Set<String>>) : this(
        0,
        stateHolder as MutableState<Any?>,
        title,
    )

    /**
     * Reads the state as a Set of any element type; a state holding anything else throws
     * ClassCastException at composition.
     */
    private val inviteContent: @Composable ColumnScope.() -> Unit = {
        val selected = `$state`.value as Set<*>
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))),
                contentAlignment = Alignment.Center,
            ) {
                Icon(inviteIcon(), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text("邀请好友加入群聊", color = Color(0xFF1F2937), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // A blank `$err` falls back to the fixed prompt text; any other `$err` is shown as
                // is.
                val desc = if (`$err`.isBlank()) "选择要邀请的好友" else `$err`
                Text(desc, color = Color(0xFF9CA3AF), fontSize = 12.sp)
            }
            // The Set is read on each composition, so assigning a new Set to the state updates the
            // count.
            Text("已选${selected.size} 人", color = Color(0xFF111827), fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }

    private val remarkContent: @Composable ColumnScope.() -> Unit = {
        val name = `$state`.value as String
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .width(3.dp)
                        .height(20.dp)
                        .clip(RoundedCornerShape(50))
                        .background(accentColor()),
                )
                Spacer(Modifier.width(8.dp))
                Text("备注名", color = TitleTextColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(12.dp))
            Box {
                // Input is cut to its first 20 characters before it is stored, so pasting 25
                // characters keeps 20 and the trailing counter reads 20/20. The handler is
                // remembered, so the same lambda instance is passed across recompositions.
                OutlinedTextField(
                    value = name,
                    onValueChange = remember { { text: String -> `$state`.value = text.take(20) } },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(`$err`) },
                    trailingIcon = { Text("${(`$state`.value as String).length}/20", color = HintTextColor, fontSize = 12.sp) },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color(0xFFF9FAFB),
                        unfocusedContainerColor = Color(0xFFF9FAFB),
                        focusedBorderColor = accentColor(),
                        unfocusedBorderColor = Color(0xFFE5E7EB),
                    ),
                )
            }
            Text(
                "备注名仅自己可见，最多20个字符",
                modifier = Modifier.padding(top = 8.dp),
                color = HintTextColor,
                fontSize = 12.sp,
            )
        }
    }

    override fun invoke(
        `$cIsHit`: ColumnScope,
        `$this$invoke`: Composer,
        `$anonymous`: Int,
    ) {
        // The flags are masked with 0x11 and compared to 16: flags of 0x10 give 16 and skip only
        // when the composer reports skipping, while 0x11 gives 17 and always composes.
        if (`$anonymous` and 0x11 == 16 && `$this$invoke`.skipping) {
            `$this$invoke`.skipToGroupEnd()
        } else {
            // Any label other than 0 selects the remark editor; only the Set-state constructor
            // produces 0.
            val content = when (label) {
                0 -> inviteContent
                else -> remarkContent
            }
            // A composable lambda takes the composer and change flags at runtime (a cast to Function3 would throw:
            // Kotlin's arity check counts it as a Function2)
            (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(`$cIsHit`, `$this$invoke`, `$anonymous`)
        }
    }
}
