/*
 * Sends a clear request and reports the result through state. A true result blanks the success and
 * hint messages, and any other result sets an error message.
 */
package app.ui3

import app.snapshot.MutableState

suspend fun ClearCacheCoroutine3(
                                            isLoadingState: MutableState<Boolean>,
                                            successMsgState: MutableState<String?>,
                                            hintTextState: MutableState<String?>,
                                            errorMsgState: MutableState<String?>
                                        ) {
                                            isLoadingState.value = true
                                            // A thrown exception becomes null, and null and false
                                            // both count as failure, so only an exact true counts
                                            // as success.
                                            val result = runCatching { sendRequest("", "none") }.getOrNull()
                                            val clearSuccessMsg = result == true
                                            if (clearSuccessMsg) {
                                                successMsgState.value = ""
                                                hintTextState.value = ""
                                            } else {
                                                errorMsgState.value = "清除失败"
                                            }
                                            // Cleared on both branches, so the loading flag that
                                            // was set on entry never stays on.
                                            isLoadingState.value = false
                                        }
