package app.ui3

import androidx.compose.ui.graphics.Color

/** The group-buy member card's accent (GroupbuyMembersContent.kt): PhaseBScreens' accent of its group-buy pages. */
val groupbuyAccentColor: Color get() = approvalRed
