package O0

// material3's SnackbarHostState: OrderActionHandler 1 hands it to FriendRequestSender2, which takes that type
typealias P5_2 = androidx.compose.material3.SnackbarHostState
