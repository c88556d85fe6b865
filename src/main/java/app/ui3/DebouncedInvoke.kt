/*
 * After a 260 ms pause, hands the current search keyword to the viewModel callback, first calling
 * keyboardController.b(). A null keyword ends the run and calls nothing. The keyword and callback
 * are stored in fields before suspending, so the resumed run at label 1 passes on the keyword read
 * at the start, not a newer one typed during the pause.
 */
package app.ui3

class DebouncedInvoke(
    @JvmField val searchKeywordState: S0.c0_2<Any?>,
    @JvmField val keyboardController: a0.d_2,
    @JvmField val viewModel: Function1<String?, Unit>,
    completion: F5.d_2?,
) : H5.j_2(2, completion), O5.d_2 {
    /**
     * callback and currentQuery are written only on the label 0 path just before the delay and
     * read back on resume, so they hold meaningful values only after that path has run.
     */
    lateinit var callback: Function1<String?, Unit>

    @JvmField
    var currentQuery: String? = null

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: F5.d_2): F5.d_2 {
        val controller = keyboardController
        val onQuery = viewModel
        return DebouncedInvoke(searchKeywordState, controller, onQuery, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Y5.x_2, p2 as F5.d_2) as DebouncedInvoke).invokeSuspend(B5.C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G5.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val query = currentQuery
            val onQuery = callback
            a.a_2.d(result)
            onQuery.invoke(query)
        } else {
            a.a_2.d(result)
            val spacing = SearchScreen.spacing
            val query = searchKeywordState.value as String?
            if (query != null) {
                keyboardController.b()
                val onQuery = viewModel
                callback = onQuery
                currentQuery = query
                label = 1
                // Short pause after hiding the keyboard before handing the query on
                if (Y5.z.i(260L, this) === suspended) {
                    return suspended
                }
                onQuery.invoke(query)
            }
        }
        return B5.C_2.a
    }
}
