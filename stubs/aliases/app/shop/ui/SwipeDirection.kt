package app.shop.ui

// material3's SnackbarDuration, which AddressSelector (a copy of its SnackbarHostState) names under this name
typealias SwipeDirection = androidx.compose.material3.SnackbarDuration
