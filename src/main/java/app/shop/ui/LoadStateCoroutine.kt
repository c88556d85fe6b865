package app.shop.ui

import O0.s2_2
import O0.v2_2

/** Copies the values of [shopState] into this object, then runs its suspending `b()`. */
public suspend fun v2_2.loadState(shopState: s2_2) {
    a_5 = shopState.a
    b = shopState.b
    // c and d are filled crosswise, from shopState.d and shopState.c, not name for name.
    c = shopState.d
    d = shopState.c
    b()
}
