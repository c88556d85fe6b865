package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply

/** Forwarder for a made-up name of the library icon Icons.AutoMirrored.Filled.Reply (CommentSheetKt's 回复 of a comment). */
fun createReplyIcon() = Icons.AutoMirrored.Filled.Reply
