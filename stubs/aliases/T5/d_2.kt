package T5

typealias d_2 = kotlin.ranges.IntRange
