/*
 * Returns the smaller of two numbers, each truncated with toInt first; 5.7 and 6 give 5.
 */
package app.shop.ui

object MinIntReference : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val i = Math.min((p1 as Number).toInt(), (p2 as Number).toInt())
        return i
    }

}
