package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.api.SessionManager
import coil.compose.AsyncImage

/** The pictures of a message sent as a group (MessageBubble's image layout). */
object ImageGroupStrip {
    /**
     * The pictures side by side; a tap hands its index to onTap; overlay (composable content) is drawn
     * over the strip. Called in its compiled form: the composer is handed in.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun PhotoStrip(urls: List<String>, onTap: Function1<*, *>, modifier: Modifier, overlay: Function2<*, *, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Strip(urls, onTap, modifier, overlay as Function2<Composer, Int, Any?>) }
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Strip(urls: List<String>, onTap: Function1<*, *>, modifier: Modifier, overlay: Function2<Composer, Int, Any?>) {
        Box(modifier) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                urls.forEachIndexed { index, url ->
                    AsyncImage(
                        if (url.startsWith("/")) java.io.File(url) else SessionManager.resolveUrl(url), "图片",
                        Modifier.size(80.dp).clip(RoundedCornerShape(8.dp)).clickable { (onTap as (Int) -> Unit)(index) },
                        contentScale = ContentScale.Crop
                    )
                }
            }
            overlay(currentComposer, 0)
        }
    }
}
