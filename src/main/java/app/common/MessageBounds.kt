package app.common

import androidx.compose.ui.geometry.Rect

/** Where each shown message lies in its window, by message id (MessageMatcher 3 writes it, its effects drop it). */
val messageBounds = HashMap<Int, Rect>()
