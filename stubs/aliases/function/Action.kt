package function

typealias Action = () -> Unit
