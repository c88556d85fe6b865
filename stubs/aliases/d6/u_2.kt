package d6

typealias u_2 = (Any?, Any?) -> Any?
