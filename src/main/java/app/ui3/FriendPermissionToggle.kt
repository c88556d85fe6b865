/*
 * Implements a no-argument click callback that changes one shared MutableState in a way fixed by
 * the integer kind given at construction. Depending on kind, invoke negates a Boolean, writes a
 * constant true, false or null, or replaces a FriendPermissions value with a copy that has one
 * flag negated. The caller must pair each kind with a state that holds the matching type, since
 * the casts throw otherwise.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.FriendPermissions

/** Click handler that updates [state]; [kind] selects which update is applied. */
class FriendPermissionToggle(
    val kind: Int,
    val state: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kinds 0 and 24 need the state to hold a non-null Boolean; a null or any other type
            // makes the cast throw.
            0 -> state.value = !(state.value as Boolean)
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = null
            4 -> state.value = null
            // Kinds 5 to 10 each negate exactly one FriendPermissions field through copy and keep
            // the rest, so canChat true with canVoiceCall true becomes canChat false with
            // canVoiceCall still true.
            5 -> state.value = (state.value as FriendPermissions).copy(
                canChat = !(state.value as FriendPermissions).canChat
            )
            6 -> state.value = (state.value as FriendPermissions).copy(
                canVoiceCall = !(state.value as FriendPermissions).canVoiceCall
            )
            7 -> state.value = (state.value as FriendPermissions).copy(
                canVideoCall = !(state.value as FriendPermissions).canVideoCall
            )
            8 -> state.value = (state.value as FriendPermissions).copy(
                hideMyMoments = !(state.value as FriendPermissions).hideMyMoments
            )
            9 -> state.value = (state.value as FriendPermissions).copy(
                hideHisMoments = !(state.value as FriendPermissions).hideHisMoments
            )
            10 -> state.value = (state.value as FriendPermissions).copy(
                isBlocked = !(state.value as FriendPermissions).isBlocked
            )
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = true
            14 -> state.value = false
            15 -> state.value = false
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = false
            19 -> state.value = true
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.value = !(state.value as Boolean)
            25 -> state.value = true
            26 -> state.value = true
            27 -> state.value = false
            // Any kind not listed, including negative values or values above 28, falls to else and
            // writes false, the same as kind 28.
            28 -> state.value = false
            else -> state.value = false
        }
    }
}
