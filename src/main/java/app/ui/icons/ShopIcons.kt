package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.ui.graphics.vector.ImageVector

// The checkout's address and merchant icons, which CheckoutScreens.kt takes from here.

fun locationIcon(): ImageVector = Icons.Outlined.LocationOn

fun storeIcon(): ImageVector = Icons.Outlined.Storefront
