package function

typealias EffectBlock = Function2<Any?, Any?, Any?>
