package app.ui3

import android.content.Context
import app.cache.MiniappHubCache
import app.snapshot.MutableState
import com.belleno.app.data.model.MiniappItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadListCoroutine2(
                                            appContext: Context,
                                            selectedCategory: String,
                                            currentListState: MutableState<List<MiniappItem>>,
                                            currentPageState: MutableState<Int>,
                                            isLoadingState: MutableState<Boolean>
                                        ) {
                                            // The default list is read on the IO dispatcher. A
                                            // null result becomes an empty list, so the state
                                            // never holds null.
                                            val filteredList = withContext(Dispatchers.IO) {
                                                MiniappHubCache.loadMiniapps(appContext, selectedCategory)
                                            } ?: emptyList()
                                            // The list is published before loadCategoryItems runs,
                                            // so that call already sees it in currentListState.
                                            currentListState.value = filteredList
                                            loadCategoryApps(
                                                appContext, currentListState, currentPageState as MutableState<Boolean>, isLoadingState as MutableState<String>
                                            )
                                        }
