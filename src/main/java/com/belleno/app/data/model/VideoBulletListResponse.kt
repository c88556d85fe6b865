/*
 * Wraps a nullable VideoBullet list; when the list is not given it stays null, not empty.
 */
package com.belleno.app.data.model

data class VideoBulletListResponse(
    val bullets: List<VideoBullet>? = null
)
