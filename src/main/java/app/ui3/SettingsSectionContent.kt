/*
 * Renders two checkable options separated by a LoadingPlaceholder, each bound to boolean states
 * owned by the caller. The first option mirrors dispatchWorker and gets a StateActionHandler built
 * from the view model, the target and that state. The second option mirrors overlayLock, shows
 * overlayLockLoading as its loading flag, and gets a ToggleCallback carrying the secondary key and
 * value plus all three overlay states.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.chat2.ChatViewModel
import app.dispatch2.PrimarySettingIcon
import app.dispatch2.SecondarySettingIcon
import app.ui.compose.StateActionHandler
import com.belleno.app.R

private class SettingsSectionContent(
    private val singleHinge: ChatViewModel,
    private val targetId: String,
    private val targetType: Int,
    private val secondaryKey: String,
    private val secondaryValue: String,
    private val dispatchWorker: MutableState<Boolean>,
    private val overlayLock: MutableState<Boolean>,
    private val overlayLockLoading: MutableState<Boolean>,
    private val overlayLockState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val columnScope = columnScope
        CheckableOption(
            icon = PrimarySettingIcon.getIcon(),
            title = stringResource(R.string.gallery_select_all),
            badge = if (dispatchWorker.value) stringResource(R.string.gallery_deselect_all) else null,
            checked = dispatchWorker.value,
            callback = run {
                val toggleState = dispatchWorker
                // The handler is keyed on the view model and target only, so it survives
                // recomposition and is recreated only when one of those changes; the state object
                // is captured once.
                remember(singleHinge, targetId, targetType) { StateActionHandler(singleHinge, targetId, targetType, toggleState, 5) }
            }
        )

        LoadingPlaceholder()

        CheckableOption(
            icon = SecondarySettingIcon.getIcon(),
            title = stringResource(R.string.gallery_new_album_name),
            badge = if (overlayLock.value) stringResource(R.string.gallery_new_album_placeholder) else null,
            checked = overlayLock.value,
            loading = overlayLockLoading.value,
            callback = run {
                // The keys add the secondary key and value; the three overlay states are captured
                // at creation and are not part of the keys.
                remember(singleHinge, secondaryKey, targetId, targetType, secondaryValue) {
                    ToggleCallback(
                        singleHinge,
                        secondaryKey,
                        targetId,
                        targetType,
                        overlayLockLoading,
                        overlayLockState,
                        overlayLock,
                        secondaryValue
                    )
                }
            }
        )
    }
}
