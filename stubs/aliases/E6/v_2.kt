package E6

typealias v_2 = okio.ForwardingSink
