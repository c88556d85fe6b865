package app.ui3

import com.belleno.app.data.model.Friend

/** The contact list's row keys: UiCallback2's cases 5 (fixed accounts) and 6 (contacts); UiCallback2 itself is out. */
class ContactKeySelector(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        5 -> "system_" + (arg as Friend).id
        else -> "contact_" + (arg as Friend).id
    }
}
