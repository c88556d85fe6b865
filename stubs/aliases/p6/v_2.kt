package p6

typealias v_2 = okhttp3.MultipartBody.Part
