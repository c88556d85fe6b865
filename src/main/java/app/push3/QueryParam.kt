package app.push3

/** One query parameter of a push host request. */
class QueryParam(val name: String, val value: String)
