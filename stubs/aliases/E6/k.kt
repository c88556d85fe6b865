package E6

typealias k = okio.Buffer
