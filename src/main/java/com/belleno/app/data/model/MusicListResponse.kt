/*
 * One page of music posts with the overall total and page number.
 */
package com.belleno.app.data.model

data class MusicListResponse(
    val list: List<MusicPost>? = null,
    val total: Int = 0,
    val page: Int = 1
)
