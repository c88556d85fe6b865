package collection

typealias MessageList = List<Any?>
