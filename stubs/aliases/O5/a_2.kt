package O5

typealias a_2 = () -> Unit
