/*
 * Returns b of a b_2, recursing through a of c0_2, otherwise null.
 */
package app.account.ui

import j6.b_2
import j6.g_2
import l6.c0_2
import kotlin.reflect.KClass

fun g_2.getSerialClass(): KClass<*>? = when (this) {
    is b_2 -> b
    is c0_2 -> a.getSerialClass()
    else -> null
}
