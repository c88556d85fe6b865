package B5

typealias e_2 = kotlin.Function<Any?>
