/*
 * Supplies small composable blocks (mostly button labels, plus spacers and a few larger items) as
 * reusable function objects, each fixed to one integer kind when it is built. Callers pass an
 * instance wherever a one-argument composable lambda is expected, and invoke renders the branch
 * chosen by kind. The companion holds one prebuilt instance for each kind from 0 to 26, so call
 * sites can share those objects. Any other kind value falls through to a full-size gradient pill
 * with a resubmit label.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ui.TagLabel
import app.account.ui.SpacerHelpers
import app.ui.theme.AppColors

/** Shared composable content for dialog buttons and list items, selected by [kind]. */
class DialogButtonContent(val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    // in the compiled form of a one-argument composable lambda (a class can't extend the composable type: the
    // compose compiler leaves out its Function3 bridge); the body runs through a composable lambda.
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { content(scope) } as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Compose calls this with whatever argument the slot supplies, but the parameter is never
     * read, so one object can fill slots whose argument types differ.
     */
    @Composable
    private fun content(scope: Any?) {
        // Branches match exact integers, and several kinds render identical content (1, 3, 21, 24
        // and 26 all show a plain cancel label), so editing one branch leaves its twins unchanged.
        when (kind) {
            0 -> {
                Text("去认证")
            }
            1 -> {
                Text("取消")
            }
            2 -> {
                Text("去设置")
            }
            3 -> {
                Text("取消")
            }
            4 -> {
                // Only this branch and kind 16 set their own size and weight; most other labels
                // inherit the surrounding text style.
                Text(
                    text = "完  成",
                    color = Color(4279600241),
                    fontSize = 17.sp,
                    fontWeight = V1.k.g,
                )
            }
            5 -> {
                Text("取消", color = AppColors.pressedColor)
            }
            6 -> {
                Text("取消通话")
            }
            7 -> {
                Text("允许")
            }
            8 -> {
                Text("删除", color = Color(4293870660))
            }
            9 -> {
                Text("取消", color = AppColors.pressedColor)
            }
            10 -> {
                Text(text = "发送", fontSize = 13.sp)
            }
            11 -> {
                TagLabel("语音通话中", false)
            }
            12 -> {
                Text("取消通话")
            }
            13 -> {
                Text("允许")
            }
            14 -> {
                // Kinds 14 and 17 draw nothing visible and only reserve 32 dp or 80 dp of vertical
                // space.
                Spacer(Modifier.height(32.dp))
            }
            15 -> {
                Text("确定")
            }
            16 -> {
                Text(text = "完成", fontSize = 15.sp, fontWeight = V1.k.g)
            }
            17 -> {
                Spacer(Modifier.height(80.dp))
            }
            18 -> {
                Text("取消", color = AppColors.pressedColor)
            }
            19 -> {
                Text("添加")
            }
            20 -> {
                MomentRefs.showWorldCircleEmptyState(0)
            }
            21 -> {
                Text("取消")
            }
            22 -> {
                // The placeholder spans the full available width, sits 80 dp below the top and is
                // centred horizontally.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 80.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    SpacerHelpers.Placeholder(null)
                }
            }
            23 -> {
                Text("删除", color = Color(4292617766))
            }
            24 -> {
                Text("取消")
            }
            25 -> {
                Text("提交")
            }
            26 -> {
                Text("取消")
            }
            else -> {
                // This branch runs for any kind outside 0–26, such as -1 or 27, which no companion
                // instance uses. Because of fillMaxSize, it takes all the space its parent allows,
                // so the parent must bound its size.
                Box(
                    modifier = Modifier.fillMaxSize().background(
                        brush = Brush.verticalGradient(listOf(ButtonGradient.start, ButtonGradient.end)),
                        shape = RoundedCornerShape(50),
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "重新提交认证",
                        color = Color(n1.t_2.f.toULong()),
                        fontSize = 15.sp,
                        fontWeight = V1.k.f,
                    )
                }
            }
        }
    }

    /**
     * Each value only fixes a kind, and the branch for that kind decides what appears. Check the
     * branch rather than the property name when picking one: for example, kind 20 makes a single
     * call and draws no Box of its own.
     */
    companion object {
        val goAuthenticateButton = DialogButtonContent(0)
        val cancelButton = DialogButtonContent(1)
        val goSettingsButton = DialogButtonContent(2)
        val cancelDialogButton = DialogButtonContent(3)
        val completeButton = DialogButtonContent(4)
        val cancelIconButton = DialogButtonContent(5)
        val cancelCallButton = DialogButtonContent(6)
        val allowButton = DialogButtonContent(7)
        val deleteButton = DialogButtonContent(8)
        val cancelColorButton = DialogButtonContent(9)
        val sendButton = DialogButtonContent(10)
        val voiceCallingText = DialogButtonContent(11)
        val cancelCallOutlinedButton = DialogButtonContent(12)
        val allowButtonSecondary = DialogButtonContent(13)
        val itemSpacer32 = DialogButtonContent(14)
        @JvmField val confirmButton = DialogButtonContent(15)
        @JvmField val doneButton = DialogButtonContent(16)
        val itemSpacer80 = DialogButtonContent(17)
        val cancelTextButtonB = DialogButtonContent(18)
        val addButton = DialogButtonContent(19)
        val itemBoxColumn = DialogButtonContent(20)
        val cancelTextButtonC = DialogButtonContent(21)
        val itemColumnWithLayout = DialogButtonContent(22)
        val deleteButtonB = DialogButtonContent(23)
        val cancelTextButtonD = DialogButtonContent(24)
        val submitButton = DialogButtonContent(25)
        val cancelTextButtonE = DialogButtonContent(26)
    }
}
