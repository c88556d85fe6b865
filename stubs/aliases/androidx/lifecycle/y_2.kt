package androidx.lifecycle

typealias y_2 = androidx.lifecycle.LifecycleOwner
