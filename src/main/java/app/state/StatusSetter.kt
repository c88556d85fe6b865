package app.state

/**
 * In no file; written from its one use, ProfileSyncAction (the publish page's send), which hands kinds 6 and 7
 * with the page's publishing flag to VideoScreens.publish: it sets that state to the value it gets.
 */
class StatusSetter(private val kind: Int, private val state: S0.c0_2<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
