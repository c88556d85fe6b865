package p6

typealias y_2 = okhttp3.OkHttpClient
