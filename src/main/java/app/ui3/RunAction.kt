package app.ui3

/** Runs a captured action (MessageBubble kind 0: the password notice's 立即修改密码). */
class RunAction(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
