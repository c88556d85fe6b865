/*
 * Wraps minIntrinsicWidth as a two-argument function reference with one shared instance.
 */
package app.shop.ui

import callbacks.Callback2
import kotlin.jvm.internal.FunctionReferenceImpl
import measure.IntrinsicMeasurable

class MinWidthFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Callback2 {

    /**
     * Casts the receiver and converts the numeric argument to Int; other argument types throw
     * ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return (p0 as IntrinsicMeasurable).minIntrinsicWidth((p1 as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = MinWidthFunction(
            2,
            IntrinsicMeasurable::class.java,
            "minIntrinsicWidth",
            "minIntrinsicWidth(I)I",
            0
        )
    }
}
