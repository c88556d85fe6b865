package app.nav

typealias NavController = androidx.navigation.NavController
