package androidx.fragment.app

typealias s_2 = FragmentActivity
