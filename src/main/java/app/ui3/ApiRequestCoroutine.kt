/*
 * Fetches a group's members through the authenticated API; any thrown exception is swallowed and
 * yields null instead of reaching the caller.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.GroupMember

suspend fun ApiRequestCoroutine(groupId: Int): ApiResponse<List<GroupMember>>? {
                                        val memberResp = runCatching {
                                            SessionManager.getAuthApi().getGroupMembers(groupId)
                                        }.getOrNull()
                                        return memberResp
                                    }
