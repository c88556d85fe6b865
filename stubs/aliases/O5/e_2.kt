package O5

typealias e_2 = kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
