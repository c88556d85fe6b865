package app.shop.ui

// material3's SnackbarDuration, which PageKey (a copy of its SnackbarVisuals) names under this name
typealias LoadRequestsContinuation = androidx.compose.material3.SnackbarDuration
