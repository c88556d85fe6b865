/*
 * Builds the block settings UI for one target id: a card of four switches driven by a map of
 * flags, and removable chips for a list of blocked words. Both pass the target id, the shared
 * loading and message state holders, the scope and the context into click handlers cached with
 * remember. The composables only read state; changes show up when those handlers assign new values
 * to it.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.BlockedWordClick
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/** List item with a card holding the switches for ads, links, QR codes and sensitive content. */
@Composable
fun LazyItemScope.BlockSettingsCard(
    targetId: Int,
    settings: MutableState<Map<String, Boolean>>,
    loadingState: MutableState<*>,
    messageState: MutableState<*>,
    scope: CoroutineScope,
    context: Context,
) {
    // Every switch reads settings.value while composing, so assigning a new map recomposes the
    // card with the new checked states.
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(2131821037),
                color = Color(0xFF6B7280),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            BlockToggle(
                stringResource(2131821032),
                settings.value["blockAds"] == true,
                remember(scope, targetId, context) {
                    // The index picks the option: 0 to 3 follow the order of the toggles in this
                    // card.
                    BlockOptionToggle(targetId, 0, settings, loadingState, messageState, scope, context)
                },
            )
            BlockToggle(
                stringResource(2131821035),
                settings.value["blockLinks"] == true,
                remember(scope, targetId, context) {
                    BlockOptionToggle(targetId, 1, settings, loadingState, messageState, scope, context)
                },
            )
            BlockToggle(
                stringResource(2131821036),
                settings.value["blockQRCode"] == true,
                remember(scope, targetId, context) {
                    BlockOptionToggle(targetId, 2, settings, loadingState, messageState, scope, context)
                },
            )
            BlockToggle(
                stringResource(2131821038),
                settings.value["blockSensitive"] == true,
                remember(scope, targetId, context) {
                    BlockOptionToggle(targetId, 3, settings, loadingState, messageState, scope, context)
                },
            )
        }
    }
}

/** One chip per blocked word. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.BlockedWordChips(
    targetId: Int,
    words: MutableState<List<String>>,
    loadingState: MutableState<*>,
    messageState: MutableState<*>,
    scope: CoroutineScope,
    context: Context,
) {
    // An empty list draws no chips, and assigning a new list recomposes the set.
    for (word in words.value) {
        // The word is a remember key, so when a position in the list holds a different word, the
        // chip there gets a handler for that word rather than the old one.
        val onClick = remember(word, scope, targetId, context) {
            BlockedWordClick(scope, words, word, targetId, context, loadingState, messageState)
        }
        // The close icon has no handler of its own, so a click anywhere on the chip runs the
        // word's handler.
        AssistChip(
            onClick = onClick,
            label = { Text(word) },
            trailingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
            colors = AssistChipDefaults.assistChipColors(
                containerColor = Color(0xFFFEF2F2),
                labelColor = Color(0xFFDC2626),
            ),
        )
    }
}
