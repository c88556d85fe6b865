package com.belleno.app.data.model

/**
 * Every field has a default, so an empty instance means level 0 with a maximum of 20.
 */
data class LevelInfo(
    val level: Int = 0,      // 当前等级
    val exp: Int = 0,        // 当前经验
    val nextLevelExp: Int = 0, // 下一级需要
    val maxLevel: Int = 20   // 最大等级
)
