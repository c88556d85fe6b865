package callbacks

/** Name map (kotlinc only): kotlin.jvm.functions.Function2, the made-up name of app/shop/ui's function references. */
typealias Callback2 = (Any?, Any?) -> Any?
