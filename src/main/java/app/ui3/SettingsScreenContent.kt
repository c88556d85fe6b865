/*
 * Renders one of four settings-screen pieces chosen by an integer kind: a comment sheet wired to
 * two click handlers, a clickable rounded surface, or one of two headed sections that show a
 * loading placeholder until isLoadingState turns false and then a bordered card. All pieces share
 * the scope and the two states given at construction.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TravelExplore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.ui.SpacerHelpers
import app.ui.SettingsIcons
import app.ui.SettingsScreens
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * The two secondary constructors take the same values in different parameter orders and forward
 * kind unchanged, so the kind argument alone picks the branch in invoke.
 */
private class SettingsScreenContent private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val isLoadingState: MutableState<Boolean>,
    private val editingState: MutableState<Any?>
) {
    constructor(isLoadingState: MutableState<Boolean>, scope: CoroutineScope, editingState: MutableState<Any?>, kind: Int) : this(kind, scope, isLoadingState, editingState)

    constructor(scope: CoroutineScope, isLoadingState: MutableState<Boolean>, editingState: MutableState<Any?>, kind: Int) : this(kind, scope, isLoadingState, editingState)

    @Composable
    operator fun invoke() {
        // Kinds 0, 1 and 2 have their own branches; every other value falls through to the last
        // section.
        when (kind) {
            0 -> {
                val scope = scope
                // Both handlers are wrapped in remember without keys, so CommentSheet receives the
                // same instances on every recomposition, even if the states passed in later
                // differ.
                val editTrigger = remember { ClickHandler(19, isLoadingState) }
                val editScope = remember { ClickHandler(20, editingState) }
                CommentSheet(scope, editTrigger, editScope)
            }

            1 -> {
                val margin = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 18.dp)
                // Keyed on scope only: a new handler is built when the scope changes, but a change
                // to either state alone keeps the old one.
                val click = remember(scope) {
                    ActionHandler2(scope, isLoadingState, editingState, 3)
                }
                Surface(
                    modifier = margin.clickable(onClick = click),
                    shape = RoundedCornerShape(16.dp),
                    color = AppColors.dividerColor,
                    content = ScreenComposables.surfaceContent
                )
            }

            2 -> {
                SettingsScreens.SectionHeader(
                    "附近信号",
                    "控制位置能力与附近的人可见范围",
                    SettingsIcons.nearbySignal()
                )
                Spacer(Modifier.height(12.dp))
                // Reading the state here subscribes this composable, so flipping isLoadingState
                // swaps the placeholder and the card on the next recomposition.
                val loading = isLoadingState.value
                if (loading) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        SpacerHelpers.LoadingPlaceholder(size = 72)
                    }
                } else {
                    // The card body comes from SettingsCardContent with variant 0; the last branch
                    // builds the same card with variant 2 and differs otherwise only in its
                    // header.
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor = SettingsScreens.themeAwareColor()),
                        border = BorderStroke(1.dp, AppColors.dividerColor.copy(alpha = 0.12f)),
                        content = SettingsCardContent(scope, editingState, 0)
                    )
                }
            }

            else -> {
                // Same layout as kind 2: header, a 12 dp gap, a 120 dp tall centered placeholder
                // while loading, otherwise the bordered card.
                SettingsScreens.SectionHeader(
                    "发现坐标",
                    "控制其他人通过哪些线索找到你",
                    Icons.Filled.TravelExplore
                )
                Spacer(Modifier.height(12.dp))
                val loading = isLoadingState.value
                if (loading) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        SpacerHelpers.LoadingPlaceholder(size = 72)
                    }
                } else {
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor = SettingsScreens.themeAwareColor()),
                        border = BorderStroke(1.dp, AppColors.dividerColor.copy(alpha = 0.12f)),
                        content = SettingsCardContent(scope, editingState, 2)
                    )
                }
            }
        }
    }
}
