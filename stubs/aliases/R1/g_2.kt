package R1

typealias g_2 = androidx.compose.ui.text.AnnotatedString
