/*
 * Check-in answer: exp and streak, 0 when absent, plus optional level info.
 */
package com.belleno.app.data.model

data class CheckinResponse(
    val exp: Int = 0,
    val streak: Int = 0,
    val levelInfo: LevelInfo? = null
)
