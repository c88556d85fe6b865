package app.lambda

typealias Action = () -> Unit
