package app.gesture

import androidx.navigation.NavBackStackEntry

/**
 * A callback over one captured value, picked by kind (in no file; written from RouteComposable's call, kind 6:
 * the World feed's toast has been shown, so the entry's "worldPublishToast" is cleared).
 */
class ClickHandlerFactory(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 6) (target as NavBackStackEntry).savedStateHandle["worldPublishToast"] = ""
    }
}
