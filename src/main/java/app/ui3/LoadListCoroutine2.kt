/*
 * Loads the default list for a category on the IO dispatcher and publishes it, then passes the
 * list, page and loading states to loadCategoryItems.
 */
package app.ui3

import android.content.Context
import app.snapshot.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadListCoroutine2(
                                            appContext: Context,
                                            selectedCategory: String,
                                            currentListState: MutableState<List<MiniappItem>>,
                                            currentPageState: MutableState<Int>,
                                            isLoadingState: MutableState<Boolean>
                                        ) {
                                            val filteredList = withContext(Dispatchers.IO) {
                                                getDefaultList(appContext, selectedCategory)
                                            } ?: emptyList()
                                            currentListState.value = filteredList
                                            // Runs only after the default list is in place, back
                                            // on the caller's dispatcher because the IO block has
                                            // ended.
                                            loadCategoryItems(
                                                appContext, currentListState, currentPageState, isLoadingState
                                            )
                                        }
