package app.input

/** Written from TextFunctions.PermissionItem (kind 11): the switch's change callback, which runs the row's action. */
class ActionAdapter(private val action: () -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(checked: Any?) = action()
}
