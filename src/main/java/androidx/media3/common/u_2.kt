package androidx.media3.common

import app.media.Dispatcher

/**
 * Told when the launch splash exits, with the provider of the splash view, which it removes when
 * done (SplashBase, SplashHandler). The name is the one the splash files use.
 */
fun interface u_2 {
    fun onSplashScreenExit(provider: Dispatcher)
}
