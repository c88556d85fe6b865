package O5

typealias e_2 = (Any?, Any?, Any?, Any?) -> Any?
