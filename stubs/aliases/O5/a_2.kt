package O5

typealias a_2 = kotlin.jvm.functions.Function0<kotlin.Unit>
