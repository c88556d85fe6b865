/*
 * Returns the smaller of two numbers, each converted with toInt first; 2.9 and 3 give 2.
 */
package app.shop.ui

object MinReference : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val i = Math.min((p1 as Number).toInt(), (p2 as Number).toInt())
        return i
    }

}
