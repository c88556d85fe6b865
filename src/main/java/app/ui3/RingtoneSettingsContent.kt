/*
 * Renders the ringtone settings page in Compose and picks one of two layouts by caseIndex. Any
 * index other than 0 draws a header, a card and a hint, and the card invokes this same class with
 * index 0 to draw its rows. Those rows are a default-tone row, a custom-tone row shown only while
 * the default is off, and a row that opens the picker launcher. The mutable states are shared with
 * the click handlers, so a choice changes the rows on the next recomposition.
 */
package app.ui3

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.LauncherCallback
import icons.MusicLibraryIcon
import app.asr.CallAlertManager as RingtonePlayer // the ringtone player
import app.ui3.ToneSettingsAction as RingtoneOptionClick // its kind 1, the reset to the default tone
import settings.RingtoneIcon
import app.ui.SettingsScreens
import app.ui.theme.AppColors

class RingtoneSettingsContent(
    private val context: Context,
    private val pickerLauncher: ActivityResultLauncher<String>,
    private val useDefaultState: MutableState<Boolean>,
    private val ringtoneUriState: MutableState<String>,
    private val caseIndex: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the card content below passes 0, so index 0 always renders inside the card.
        when (caseIndex) {
            // rows inside the ringtone card
            0 -> {
                Column {
                    // Reading the state here makes this composable recompose when the default flag
                    // changes.
                    val useDefault = useDefaultState.value
                    // Remembered so a new handler is not built on every recomposition; because the
                    // player object is a fixed key, it is rebuilt only when the context changes.
                    val onDefaultClick = remember(RingtonePlayer, context) {
                        RingtoneOptionClick(context, useDefaultState, ringtoneUriState, 1)
                    }
                    SettingsScreens.TitledItem(
                        title = "默认铃声",
                        active = useDefault,
                        onClick = onDefaultClick
                    )

                    HorizontalDivider(
                        Modifier.padding(horizontal = 16.dp),
                        color = AppColors.separator
                    )

                    // The custom row and its divider appear only while the default tone is off,
                    // titled with the stored ringtone text.
                    if (!useDefaultState.value) {
                        val ringtoneName = ringtoneUriState.value
                        val onCustomClick = remember(RingtonePlayer, context) {
                            coil.decode.c_2(context, 7)
                        }
                        SettingsScreens.TitledItem(
                            title = ringtoneName,
                            value = "自定义音乐",
                            active = true,
                            onClick = onCustomClick
                        )

                        HorizontalDivider(
                            Modifier.padding(horizontal = 16.dp),
                            color = AppColors.separator
                        )
                    }

                    // Keyed on the launcher, so a different launcher gets a fresh callback.
                    val onPickClick = remember(RingtonePlayer, pickerLauncher) {
                        LauncherCallback(pickerLauncher as e.i_2, 14) as () -> Unit
                    }
                    // The label depends on the default flag, offering a first pick while the
                    // default is on and a change otherwise.
                    SettingsScreens.LabeledRow(
                        icon = MusicLibraryIcon.imageVector(),
                        label = if (useDefaultState.value) "选择我的音乐…" else "更换音乐…",
                        onClick = onPickClick
                    )
                }
            }
            // page body: header, ringtone card and hint
            else -> {
                SettingsScreens.SettingsItem(
                    title = "来电声轨",
                    subtitle = "选择默认信号，或导入一段属于你的音乐",
                    icon = RingtoneIcon.imageVector()
                )

                Spacer(Modifier.height(12.dp))
                // Full width with 16dp side insets; the border uses the divider colour at 12%
                // opacity so it stays faint.
                Card(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = SettingsScreens.themeAwareColor()),
                    border = BorderStroke(1.dp, AppColors.getDividerColor().copy(alpha = 0.12f)),
                ) {
                    // Recursing with index 0 draws the rows inside the card, sharing the same
                    // context, launcher and states.
                    RingtoneSettingsContent(
                        context,
                        pickerLauncher,
                        useDefaultState,
                        ringtoneUriState,
                        0
                    )(this)
                }

                Spacer(Modifier.height(12.dp))
                Text(
                    text = "点按可试听。来电时将使用你选择的铃声。",
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = AppColors.focusColor,
                    fontSize = 12.sp
                )
            }
        }
    }
}
