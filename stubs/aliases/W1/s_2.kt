package W1

typealias s_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
