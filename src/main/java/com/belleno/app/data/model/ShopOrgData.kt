package com.belleno.app.data.model

/**
 * 企业组织数据
 */
data class ShopOrgData(
    val id: Int = 0,
    val name: String = "",
    val type: String = "company",
    val licenseNo: String? = null,
    val status: String = "active",
    val ownerUserId: Int? = null,
    val myRole: String? = null,      // 当前用户在该组织中的角色
    val myDailyLimit: Double? = null, // 每日消费限额
    val myMonthlyLimit: Double? = null, // 每月消费限额
    val monthlyBudget: Double? = null,  // 月度预算
)
