package com.belleno.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.handlers.MainScreenContent

/**
 * The root of the UI: the theme, then the privacy consent until it is given (version 3), then the
 * navigation (app.account.ui.AppNavGraph.MainContent: splash, then login or main), the update
 * check and the youth-mode notice. consented says whether consent was given at launch; the
 * composition itself is MainScreenContent's. Over it, the youth-mode lock while it is set.
 */
@Composable
fun AppNavigation(activity: MainActivity, consented: Boolean) {
    MainScreenContent(activity, consented, 2).invoke(currentComposer, 0)
    app.asr.YouthLockScreen()
}
