package app.shop.ui

import O0.v2_2

/** Passes [action] on to this object and suspends until it returns. */
public suspend fun v2_2.invokeAction(action: m0.j_2) {
    a(action)
}
