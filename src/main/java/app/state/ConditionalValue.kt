package app.state

/**
 * a value and its alternate (in no file; written from app/address/StateSetterLambda's kind 23, which stores
 * [alternate] when [useAlternate] is set, else [primary]).
 */
class ConditionalValue(val primary: Any?, val alternate: Any?, val useAlternate: Boolean)
