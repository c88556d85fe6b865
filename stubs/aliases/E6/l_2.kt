package E6

typealias l_2 = okio.Sink
