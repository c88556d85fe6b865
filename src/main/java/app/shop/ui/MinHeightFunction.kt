/*
 * Wraps minIntrinsicHeight as a two-argument function reference with one shared instance.
 */
package app.shop.ui

import callbacks.Callback2
import kotlin.jvm.internal.FunctionReferenceImpl
import measure.IntrinsicMeasurable

class MinHeightFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Callback2 {

    /**
     * The first argument must be an IntrinsicMeasurable and the second any Number, truncated to
     * Int before the call.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return (p0 as IntrinsicMeasurable).minIntrinsicHeight((p1 as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = MinHeightFunction(
            2,
            IntrinsicMeasurable::class.java,
            "minIntrinsicHeight",
            "minIntrinsicHeight(I)I",
            0
        )
    }
}
