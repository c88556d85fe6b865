package g

typealias c_2 = androidx.activity.result.ActivityResultLauncher<Array<String>>
