package Q2

typealias l_2 = androidx.navigation.NavBackStackEntry
