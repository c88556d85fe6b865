/*
 * Runs one of twelve callback behaviours picked by kind, over a shared state and a coroutine
 * scope. Kind 0 registers a kind 1 listener for each entry of secretEventTypes and returns the
 * results inside an ActionListDisposable; kind 1 launches suspendAction. Kinds 2 to 9 take a
 * Boolean and save it as a privacy or search setting under a fixed key. Kind 10 adds the state's
 * list to a grid scope, and every other kind adds it to a list scope followed by a trailing item.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.ConnectionManager
import app.ui.compose.ItemIndexGetter
import com.belleno.app.data.model.PrivacySettings
import kotlinx.coroutines.launch

class SwitchLambda(
    private val state: S0.c0_2<*>,
    private val scope: Y5.x_2,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Same as the primary constructor with scope first; kind 0 uses it to build its kind 1
     * listeners.
     */
    constructor(scope: Y5.x_2, state: S0.c0_2<*>, kind: Int) : this(state, scope, kind)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // DisposableEffect body: register a listener for each event type
                return ActionListDisposable(0, secretEventTypes.map { type ->
                    ConnectionManager.addListener(type, SwitchLambda(scope, state, 1) as (org.json.JSONObject) -> Unit)
                })
            }
            1 -> {
                // The incoming event value is ignored; each event launches a new coroutine that
                // hands the state to suspendAction.
                scope.launch { suspendAction(state as S0.c0_2<Any?>) }
                return Unit
            }
            2 -> {
                // Kinds 2 to 9 expect a Boolean, and any other value throws ClassCastException at
                // this cast.
                val enabled = value as Boolean
                scope.launch { updateNearbyPrivacy(enabled, state as MutableState<PrivacySettings>) }
                return Unit
            }
            3 -> {
                val enabled = value as Boolean
                // Kinds 3 and 4 differ only in the setting key given to PrivacyToggleTask.
                scope.launch { PrivacyToggleTask("showTypingStatus", enabled, state as MutableState<PrivacySettings>).toggle() }
                return Unit
            }
            4 -> {
                val enabled = value as Boolean
                scope.launch { PrivacyToggleTask("showOnlineStatus", enabled, state as MutableState<PrivacySettings>).toggle() }
                return Unit
            }
            5 -> {
                val enabled = value as Boolean
                // Kinds 5 to 9 differ only in the key passed to launchPreferenceSave, which
                // receives the scope and the state directly.
                app.ui.SettingsScreens.launchPreferenceSave(scope, state, "searchByPhone", enabled)
                return Unit
            }
            6 -> {
                val enabled = value as Boolean
                app.ui.SettingsScreens.launchPreferenceSave(scope, state, "searchByAccount", enabled)
                return Unit
            }
            7 -> {
                val enabled = value as Boolean
                app.ui.SettingsScreens.launchPreferenceSave(scope, state, "searchByQRCode", enabled)
                return Unit
            }
            8 -> {
                val enabled = value as Boolean
                app.ui.SettingsScreens.launchPreferenceSave(scope, state, "searchByGroup", enabled)
                return Unit
            }
            9 -> {
                val enabled = value as Boolean
                app.ui.SettingsScreens.launchPreferenceSave(scope, state, "friendRequestNeedVerify", enabled)
                return Unit
            }
            10 -> {
                val lazyGridScope = value as r0.k
                // The item count and the list given to the adapters come from one read of
                // state.value, so they stay consistent within this call.
                @Suppress("UNCHECKED_CAST") val items = state.value as List<Any?>
                lazyGridScope.s(
                    items.size,
                    ItemKeyAdapter(LambdaSwitch2(26), 0, items),
                    null,
                    ItemIndexGetter(items, 17),
                    a1.e_2(-1117249557, ItemListRenderer(items, scope, state, 1), true)
                )
                return Unit
            }
            else -> {
                val lazyListScope = value as q0.h_2
                @Suppress("UNCHECKED_CAST") val items = state.value as List<Any?>
                lazyListScope.s(
                    items.size,
                    null,
                    ItemIndexGetter(items, 21),
                    a1.e_2(802480018, ItemListRenderer(items, scope, state, 2), true)
                )
                // After the items, one trailing entry from TrailingListItem.content is appended.
                q0.h_2.r(lazyListScope, null, TrailingListItem.content, 3)
                return Unit
            }
        }
    }
}
