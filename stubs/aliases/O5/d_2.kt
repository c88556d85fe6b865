package O5

typealias d_2 = (Any?, Any?) -> Any?
