/*
 * Resolves the SharedViewModel for a fragment from one of two owners: fragment.c() when isAttach
 * is true, otherwise fragment.M. If neither owner exists, it throws. The chosen owner's
 * viewModelStore, default factory and creation extras are handed to v5.n_2. The model is then
 * requested under a default-key string built from SharedViewModel's qualified name.
 */
package app.account.ui

import androidx.fragment.app.n_2
import androidx.lifecycle.l_2
import androidx.lifecycle.n0_2
import app.viewmodel.SharedViewModel

/**
 * 获取附属于 activity 或父 fragment 的 ViewModel
 */
fun getViewModel(fragment: n_2, isAttach: Boolean): SharedViewModel {
    var activity: l_2?
    var store: n0_2?

    // 这个参数用于控制 viewModels 的作用域：
    // 为 true 时 viewModel 附属于 activity，
    // 否则（或取不到 activity 时）附属于父 fragment。
    if (isAttach) {
        val hostActivity = fragment.c()
        activity = hostActivity
        store = hostActivity
    } else {
        activity = null
        store = null
    }

    // This is also reached when isAttach is true but c() gave null, so the M fallback covers both
    // cases.
    if (activity == null) {
        val parentFragment = fragment.M
        activity = parentFragment
        store = parentFragment
    }
    if (activity == null || store == null) {
        throw IllegalStateException("view model not found")
    }

    val provider = v5.n_2(
        store.viewModelStore,
        activity.defaultViewModelProviderFactory,
        activity.defaultViewModelCreationExtras
    )
    val modelClass = SharedViewModel::class
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.A("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as SharedViewModel
}
