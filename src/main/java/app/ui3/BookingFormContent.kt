/*
 * Draws one of six form blocks, chosen in invoke by the integer kind, from three untyped
 * MutableState values whose expected type and meaning change with the block. Each block reads the
 * states with unchecked casts on every recomposition, so a state of the wrong type throws a
 * ClassCastException while drawing. Writes go through listener and action objects that are built
 * once with remember and handed the states. Two blocks reuse others by creating a fresh instance:
 * the guest card wraps kind 0 inside a Card, and the tags card embeds kind 3 with its states in
 * rotated order, so the card and its editor share the same MutableState objects.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ConfirmCheckHandler
import app.shared.StatePairAction
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Person

/**
 * Composable content shared by several cards; [kind] selects which block is drawn,
 * the meaning of the three states depends on it.
 */
@Suppress("UNCHECKED_CAST")
class BookingFormContent(
    val kind: Int,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0 through 4 have their own branch, so any other value, for example 5 or -1, falls
        // through to the confirmation list.
        when (kind) {
            0 -> buildGuestInfoContent()
            1 -> buildGuestInfoCard()
            2 -> buildProfileCard()
            3 -> buildCustomTagEditor()
            4 -> buildTagsCard()
            else -> buildConfirmCard()
        }
    }

    // name, phone number and special requests
    @Composable
    private fun buildGuestInfoContent() {
        // In this block all three states must hold Strings, because each one is cast to String on
        // every recomposition.
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Filled.Person,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = GuestInfoForm.accentColor,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    "\u5165\u4f4f\u4eba\u4fe1\u606f",
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The weighted spacer takes up the row width that is left over, which pushes the
                // trailing note to the far edge.
                Spacer(Modifier.weight(1f))
                Text(
                    "* \u4e3a\u5fc5\u586b",
                    color = AppColors.textSecondary(),
                    fontSize = 11.sp,
                )
            }
            Spacer(Modifier.height(14.dp))
            // The name row passes true as its third argument while the phone row below passes
            // false. Its text is read from firstState, and edits go to a StateSetterListener built
            // with 12 and this state, which is remembered so it is created only once at this
            // position.
            GuestInfoForm.InputRow(
                Icons.Filled.Person,
                "\u5165\u4f4f\u4eba\u59d3\u540d",
                true,
                firstState.value as String,
                remember { StateSetterListener(12, firstState as MutableState<Any?>) },
                "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d",
                KeyboardType.Text,
            )
            HorizontalDivider(Modifier.padding(vertical = 2.dp), color = AppColors.divider())
            // Same row shape as the name row, but it uses the phone keyboard type and a listener
            // built with 13 over secondState.
            GuestInfoForm.InputRow(
                Icons.Filled.Phone,
                "\u624b\u673a\u53f7\u7801",
                false,
                secondState.value as String,
                remember { StateSetterListener(13, secondState as MutableState<Any?>) },
                "\u9009\u586b\uff0c\u65b9\u4fbf\u9152\u5e97\u8054\u7cfb",
                KeyboardType.Phone,
            )
            HorizontalDivider(Modifier.padding(vertical = 2.dp), color = AppColors.divider())
            Column(Modifier.padding(top = 10.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        app.ui.C5_2.a(),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = GuestInfoForm.accentColor,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        "\u7279\u6b8a\u8981\u6c42",
                        color = AppColors.textSecondary(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(Modifier.weight(1f))
                    // The clip comes before the background so the tinted fill follows the rounded
                    // corners, and the padding comes after it so the space sits inside the fill.
                    Text(
                        "\u9009\u586b",
                        Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(GuestInfoForm.accentColor.copy(alpha = 0.1f))
                            .padding(horizontal = 7.dp, vertical = 2.dp),
                        color = GuestInfoForm.accentColor,
                        fontSize = 11.sp,
                    )
                }
                Spacer(Modifier.height(8.dp))
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.inputBackground())
                        .padding(12.dp)
                ) {
                    // The Box stacks its children, so this placeholder sits beneath the text field
                    // and only exists while the text is empty. Typing a first character removes it
                    // on the next recomposition.
                    if ((thirdState.value as String).isEmpty()) {
                        Text(
                            "\u5982\u5927\u5e8a\u623f/\u9ad8\u697c\u5c42/\u5a74\u513f\u5e8a\u7b49\u9700\u6c42\u2026",
                            color = AppColors.placeholder(),
                            fontSize = 14.sp,
                        )
                    }
                    // The field shows between two and four lines. Edits reach thirdState through a
                    // remembered listener built with 14, and the cursor is painted with the accent
                    // color through a SolidColor brush.
                    BasicTextField(
                        value = thirdState.value as String,
                        onValueChange = remember { StateSetterListener(14, thirdState as MutableState<Any?>) },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppColors.textPrimary(), fontSize = 14.sp),
                        maxLines = 4,
                        minLines = 2,
                        cursorBrush = SolidColor(GuestInfoForm.accentColor),
                    )
                }
            }
        }
    }

    @Composable
    private fun buildGuestInfoCard() {
        // Wraps the kind 0 layout in a rounded Card by creating a new instance with the same three
        // states. Edits made inside the card therefore land in the caller's states.
        Card(
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
        ) {
            BookingFormContent(0, firstState, secondState, thirdState)(this)
        }
    }

    // avatar, nickname and account number
    @Composable
    private fun buildProfileCard() {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank or whitespace-only avatar value skips image loading entirely and shows a
            // grey circle with a person icon.
            if (!(firstState.value as String).isBlank()) {
                // relative paths are resolved against the media host
                val url = if ((firstState.value as String).startsWith("http")) {
                    // Any value that starts with http, including https, is used unchanged.
                    // Otherwise one leading slash is removed before the fixed base is prepended,
                    // so "/a.png" and "a.png" resolve to the same address.
                    firstState.value as String
                } else {
                    "https://media.example/" + (firstState.value as String).removePrefix("/")
                }
                // The image is loaded asynchronously and cropped to fill the 44 dp circle.
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.size(44.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFE5E7EB)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Filled.Person,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF9CA3AF),
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Column {
                // The display name is always drawn, even when it is empty. The account line below
                // appears only when thirdState is not blank.
                Text(
                    secondState.value as String,
                    color = Color(0xFF1F2937),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                if (!(thirdState.value as String).isBlank()) {
                    Text(
                        "\u661f\u8fb0\u53f7: " + (thirdState.value as String),
                        color = Color(0xFF9CA3AF),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }

    // input text, selected tags, editor visibility
    @Composable
    private fun buildCustomTagEditor() {
        // In this block firstState must be a String, secondState a list and thirdState a Boolean.
        // Only the first of these is cast here, while the others are passed straight to the add
        // action.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The single-line field is weighted so it takes all the width that the two buttons
            // leave.
            OutlinedTextField(
                value = firstState.value as String,
                onValueChange = remember { StateSetterListener(20, firstState as MutableState<Any?>) },
                modifier = Modifier.weight(1f),
                placeholder = TagEditorLambdas.placeholder,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFFF9FAFB),
                    unfocusedContainerColor = Color(0xFFF9FAFB),
                    focusedBorderColor = AppColors.primary(),
                    unfocusedBorderColor = Color(0xFFE5E7EB),
                ),
            )
            // Both gradient stops use the same color, so the brush paints a flat fill. It is
            // primary when the input has any non-whitespace character and the disabled color
            // otherwise.
            val buttonBrush = if (!(firstState.value as String).isBlank()) {
                Brush.linearGradient(listOf(AppColors.primary(), AppColors.primary()))
            } else {
                Brush.linearGradient(listOf(AppColors.disabled, AppColors.disabled))
            }
            // The click is disabled while the input is blank, so the add action only fires for
            // text with at least one non-whitespace character. That action is built once with 10
            // and all three states.
            Box(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(buttonBrush)
                    .clickable(
                        enabled = !(firstState.value as String).isBlank(),
                        onClick = remember { TagEditorAction(10, firstState, secondState, thirdState) },
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(
                    "\u6dfb\u52a0",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // The cancel button passes thirdState and firstState, in that order, to a
            // StatePairAction together with 17. The button is always enabled, whatever the input
            // holds.
            Box(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFF3F4F6))
                    .clickable(onClick = remember { StatePairAction(thirdState, firstState, 17) })
                    .padding(horizontal = 12.dp, vertical = 12.dp)
            ) {
                Text(
                    "\u53d6\u6d88",
                    color = AppColors.mutedText,
                    fontSize = 14.sp,
                )
            }
        }
    }

    // selected tags (at most 5), editor visibility, input text
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun buildTagsCard() {
        // Here firstState must be a list, secondState a Boolean and thirdState a String. The limit
        // of five tags is kept only through the counter and the disabled add button below.
        Column(Modifier.padding(16.dp)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier
                            .width(3.dp)
                            .height(20.dp)
                            .clip(RoundedCornerShape(50))
                            .background(AppColors.primary())
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "\u6807\u7b7e",
                        color = AppColors.titleText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // The counter shows the list size against five; for example, three selected tags
                // read as 3/5.
                Text(
                    "${(firstState.value as List<*>).size}/5",
                    color = AppColors.hintText,
                    fontSize = 12.sp,
                )
            }
            Spacer(Modifier.height(12.dp))
            // An empty list shows a hint line instead of the flow row.
            if ((firstState.value as List<*>).isEmpty()) {
                Text(
                    "\u8bf7\u9009\u62e9\u6216\u6dfb\u52a0\u6807\u7b7e",
                    Modifier.padding(vertical = 4.dp),
                    color = AppColors.hintText,
                    fontSize = 14.sp,
                )
            } else {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The row's content comes from a ComposeLambda built with 11 and the list
                    // state. It is invoked directly with the FlowRow scope, the current composer
                    // and 0.
                    ComposeLambda(11, firstState as MutableState<Any?>)(this, currentComposer, 0)
                }
            }
            Spacer(Modifier.height(16.dp))
            // The editor slides in and out following the Boolean in secondState. It receives
            // thirdState, firstState and secondState, so the editor's first, second and third
            // slots become the input text, the tag list and the visibility flag.
            AnimatedVisibility(visible = secondState.value as Boolean) {
                BookingFormContent(3, thirdState, firstState, secondState)(this)
            }
            // The add button appears as soon as the flag turns false, so it can show while the
            // editor is still animating out.
            if (!(secondState.value as Boolean)) {
                // At five or more tags, the border, icon and label switch to muted colors and the
                // click is disabled. For example, four tags keep the button active and five
                // disable it.
                val borderColor = if ((firstState.value as List<*>).size < 5) {
                    AppColors.primary().copy(alpha = 0.35f)
                } else {
                    AppColors.disabled
                }
                // When enabled, a click goes to a remembered StateLambdas built with 3 and the
                // visibility state.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .border(2.dp, borderColor, RoundedCornerShape(12.dp))
                        .clickable(
                            enabled = (firstState.value as List<*>).size < 5,
                            onClick = remember { StateLambdas(3, secondState as MutableState<Any?>) },
                        )
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            app.ui.I4_2.c(),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if ((firstState.value as List<*>).size < 5) AppColors.primary() else AppColors.hintText,
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            "\u6dfb\u52a0\u81ea\u5b9a\u4e49\u6807\u7b7e",
                            color = if ((firstState.value as List<*>).size < 5) AppColors.primary() else AppColors.hintText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Text(
                "\u63a8\u8350\u6807\u7b7e",
                Modifier.padding(bottom = 12.dp),
                color = AppColors.subtitleText,
                fontSize = 14.sp,
            )
            // This second flow row is always drawn, even when the list is empty or full. It gets
            // the same list state but is built with 12 instead of 11.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ComposeLambda(12, firstState as MutableState<Any?>)(this, currentComposer, 0)
            }
        }
    }

    // three confirmations that must be ticked
    @Composable
    private fun buildConfirmCard() {
        // In this block all three states must hold Booleans.
        Column(Modifier.padding(14.dp)) {
            Text(
                "\u8bf7\u786e\u8ba4\u4ee5\u4e0b\u5185\u5bb9",
                color = AppColors.subtitleText,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(10.dp))
            // Each entry pairs a current checked value with its label. Indexes 0, 1 and 2 line up
            // with firstState, secondState and thirdState, and that index is what the handlers
            // below receive.
            listOf(
                (firstState.value as Boolean) to
                    "\u6211\u4e86\u89e3\u6ce8\u9500\u540e\u6240\u6709\u6570\u636e\u5c06\u88ab\u6c38\u4e45\u5220\u9664\uff0c\u65e0\u6cd5\u6062\u590d",
                (secondState.value as Boolean) to
                    "\u6211\u4e86\u89e3 7 \u5929\u51b7\u9759\u671f\u5185\u53ef\u53d6\u6d88\uff0c\u5230\u671f\u81ea\u52a8\u6ce8\u9500",
                (thirdState.value as Boolean) to
                    "\u6211\u786e\u8ba4\u8d26\u53f7\u5185\u65e0\u4f59\u989d\uff0c\u5df2\u5b8c\u6210\u8d44\u91d1\u5904\u7406",
            ).forEachIndexed { index, (checked, label) ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = remember(index) {
                                // Tapping the row and tapping the checkbox go to two different
                                // handler classes, each built with the row index and all three
                                // states. Because remember is keyed by index, every row keeps its
                                // own handler across recompositions.
                                ConfirmToggleAction(index, firstState, secondState, thirdState)
                            },
                        )
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The checked color is fixed here rather than taken from the theme. Only
                    // checked is bound to state, so the box shows whatever the state currently
                    // holds.
                    Checkbox(
                        checked = checked,
                        onCheckedChange = remember(index) {
                            ConfirmCheckHandler(index, firstState, secondState, thirdState)
                        },
                        colors = CheckboxDefaults.colors(checkedColor = Color(0xFF158471)),
                    )
                    Spacer(Modifier.width(8.dp))
                    // The row aligns its children to the top, so the 12 dp top padding moves the
                    // label down beside the checkbox. Unchecked labels stay in the subtitle color
                    // and checked ones turn black.
                    Text(
                        label,
                        Modifier.padding(top = 12.dp),
                        color = if (checked) Color.Black else AppColors.subtitleText,
                        fontSize = 13.sp,
                    )
                }
            }
        }
    }
}
