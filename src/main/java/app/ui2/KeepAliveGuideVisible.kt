package app.ui2

import androidx.compose.runtime.mutableStateOf

/** Whether the keep-alive guide card is shown; its "later" button (AutoStartGuideAction 1) hides it. */
val keepAliveGuideVisible = mutableStateOf(true)
