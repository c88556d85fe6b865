package androidx.lifecycle

typealias l_2 = androidx.lifecycle.HasDefaultViewModelProviderFactory
