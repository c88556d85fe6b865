package O5

typealias d_2 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
