/*
 * Declares the Retrofit service through which the app reaches its HTTP backend. Retrofit.create
 * builds an implementation in which each suspend method turns its annotations and arguments into
 * one request and decodes the reply. Every method returns the ApiResponse envelope except three:
 * ping, which returns a raw Response so its caller reads the status itself, and the three AI
 * calls, which decode straight into AIChatResponse. The methods share no state and set no call
 * order; callers sequence flows such as scan login or captcha then verify. Map<String, Any> bodies
 * carry @JvmSuppressWildcards because Retrofit refuses the wildcard type Kotlin would otherwise
 * emit.
 */
package app.api

import app.asr.ProgressCallback
import app.order.ApiRequest
import app.order.CreateOrderRequest
import app.order.OrderItemRequest
import app.order.Page
import com.belleno.app.data.model.AIChatRequest
import com.belleno.app.data.model.AIChatResponse
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.AppVersionInfo
import com.belleno.app.data.model.AuthData
import com.belleno.app.data.model.BellenoIdAvailability
import com.belleno.app.data.model.BellenoIdStatus
import com.belleno.app.data.model.BellenoIdTicket
import com.belleno.app.data.model.BlockListEntry
import com.belleno.app.data.model.Car
import com.belleno.app.data.model.CarListResponse
import com.belleno.app.data.model.CashoutResult
import com.belleno.app.data.model.ChannelStats
import com.belleno.app.data.model.CheckinResponse
import com.belleno.app.data.model.Conversation
import com.belleno.app.data.model.CreateBackupRequest
import com.belleno.app.data.model.CreateGroupRequest
import com.belleno.app.data.model.CreateTaskRequest
import com.belleno.app.data.model.CreatorRevenueOverview
import com.belleno.app.data.model.DailyTasksResponse
import com.belleno.app.data.model.DataBackup
import com.belleno.app.data.model.DeactivationResult
import com.belleno.app.data.model.DeactivationStatus
import com.belleno.app.data.model.FavoriteItem
import com.belleno.app.data.model.FollowData
import com.belleno.app.data.model.FollowUserListResponse
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.FriendPermissions
import com.belleno.app.data.model.FriendRequestsData
import com.belleno.app.data.model.GlobalSearchHit
import com.belleno.app.data.model.Group
import com.belleno.app.data.model.GroupInviteCode
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.HotCityItem
import com.belleno.app.data.model.HotKeywordsResponse
import com.belleno.app.data.model.Hotel
import com.belleno.app.data.model.HotelListResponse
import com.belleno.app.data.model.HotelOrder
import com.belleno.app.data.model.HotelOrderListResponse
import com.belleno.app.data.model.HotelOrderResponse
import com.belleno.app.data.model.HotelReviewListResponse
import com.belleno.app.data.model.HotelRoomType
import com.belleno.app.data.model.IceServersPayload
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.JobListResponse
import com.belleno.app.data.model.JoinGroupByInviteResult
import com.belleno.app.data.model.LevelInfo
import com.belleno.app.data.model.LoginChallengeScanInfo
import com.belleno.app.data.model.LoginChallengeScanStatus
import com.belleno.app.data.model.LoginChallengeScannedInfo
import com.belleno.app.data.model.LoginDevice
import com.belleno.app.data.model.LoginRequest
import com.belleno.app.data.model.LoginResponseData
import com.belleno.app.data.model.MatchContactsData
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MessageFavoriteRequest
import com.belleno.app.data.model.MiniappItem
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.MomentsListResponse
import com.belleno.app.data.model.MomentsUnreadInfo
import com.belleno.app.data.model.MonthlyStatsData
import com.belleno.app.data.model.MusicComment
import com.belleno.app.data.model.MusicListResponse
import com.belleno.app.data.model.MusicPost
import com.belleno.app.data.model.NearbyEvent
import com.belleno.app.data.model.NearbyUsersPayload
import com.belleno.app.data.model.OAuthAuthorizeResult
import com.belleno.app.data.model.OAuthClientInfo
import com.belleno.app.data.model.OpenPayConfirmResult
import com.belleno.app.data.model.OpenPayOrderDetail
import com.belleno.app.data.model.PhaseBApproval
import com.belleno.app.data.model.PhaseBFlashSale
import com.belleno.app.data.model.PhaseBGroupProduct
import com.belleno.app.data.model.PhaseBGroupStore
import com.belleno.app.data.model.PhaseBGroupbuy
import com.belleno.app.data.model.PhaseBGroupbuyMember
import com.belleno.app.data.model.PhoneRechargeQuote
import com.belleno.app.data.model.PinnedMessagesData
import com.belleno.app.data.model.PrivacySettings
import com.belleno.app.data.model.RealNameVerifyRequest
import com.belleno.app.data.model.RealNameVerifyStatus
import com.belleno.app.data.model.RedPacketDetail
import com.belleno.app.data.model.RedPacketGrabResult
import com.belleno.app.data.model.RedPacketSendRequest
import com.belleno.app.data.model.RedPacketSendResult
import com.belleno.app.data.model.RegisterCheckData
import com.belleno.app.data.model.RegisterRequest
import com.belleno.app.data.model.Report
import com.belleno.app.data.model.RevenueDayListResponse
import com.belleno.app.data.model.SecretBurnRequest
import com.belleno.app.data.model.SecretInviteRequest
import com.belleno.app.data.model.SecretSession
import com.belleno.app.data.model.SendMessageRequest
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopCartItem
import com.belleno.app.data.model.ShopCategory
import com.belleno.app.data.model.ShopCheckoutPreview
import com.belleno.app.data.model.ShopCheckoutResult
import com.belleno.app.data.model.ShopCoupon
import com.belleno.app.data.model.ShopLedgerEntryData
import com.belleno.app.data.model.ShopMerchant
import com.belleno.app.data.model.ShopMerchantApplication
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopOrderListResponse
import com.belleno.app.data.model.ShopOrderRefund
import com.belleno.app.data.model.ShopOrgData
import com.belleno.app.data.model.ShopPointsAccount
import com.belleno.app.data.model.ShopPointsLogListResponse
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.ShopProductListResponse
import com.belleno.app.data.model.ShopRFQData
import com.belleno.app.data.model.ShopRFQDetailData
import com.belleno.app.data.model.ShopRefundListResponse
import com.belleno.app.data.model.ShopReview
import com.belleno.app.data.model.ShopReviewListResponse
import com.belleno.app.data.model.ShopUserCoupon
import com.belleno.app.data.model.SliderCaptchaPuzzle
import com.belleno.app.data.model.SliderCaptchaTicket
import com.belleno.app.data.model.StarPathBoard
import com.belleno.app.data.model.StickerData
import com.belleno.app.data.model.StickerPackData
import com.belleno.app.data.model.SubmitReportRequest
import com.belleno.app.data.model.SyncStatus
import com.belleno.app.data.model.TaskItem
import com.belleno.app.data.model.TransferDetail
import com.belleno.app.data.model.User
import com.belleno.app.data.model.VideoBullet
import com.belleno.app.data.model.VideoBulletListResponse
import com.belleno.app.data.model.VideoCollectionDetailResponse
import com.belleno.app.data.model.VideoCollectionListResponse
import com.belleno.app.data.model.VideoComment
import com.belleno.app.data.model.VideoCommentListResponse
import com.belleno.app.data.model.VideoCommentRepliesResponse
import com.belleno.app.data.model.VideoItem
import com.belleno.app.data.model.VideoListResponse
import com.belleno.app.data.model.VideoModerationStatus
import com.belleno.app.data.model.VideoSubscription
import com.belleno.app.data.model.VideoTip
import com.belleno.app.data.model.VideoUserInfo
import com.belleno.app.data.model.VideoUserProfile
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletRecipientInfo
import com.belleno.app.data.model.WalletTransactionList
import com.belleno.app.data.model.WalletTransferChatResult
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag

/**
 * Retrofit parses each method's annotations the first time that method is called and caches the
 * result, unless the builder validates eagerly. A malformed annotation here therefore fails with
 * IllegalArgumentException at that first call, not at create(). Every path starts with '/', so it
 * resolves against the host root of the base URL, and any path segment in the base URL is dropped.
 */
interface BellenoApi {

    // ============================================================
    //  Health Check
    // ============================================================
    @GET("/api/ping")
    suspend fun ping(): Response<Map<String, Any>>

    // ============================================================
    //  Auth
    // ============================================================
    @POST("/api/users/register")
    suspend fun register(@Body request: RegisterRequest): ApiResponse<AuthData>

    /**
     * The reply decodes into LoginResponseData, while register and the /login/challenge
     * verifications decode into AuthData. The two outcomes are therefore read through separate
     * model types.
     */
    @POST("/api/users/login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<LoginResponseData>

    /**
     * No method in this interface declares an authorization header, so credentials are never a
     * per-call argument. The request that ends the session names nothing beyond its path.
     */
    @POST("/api/users/logout")
    suspend fun logout(): ApiResponse<Unit>

    /**
     * The map's entries become the body's fields as the configured converter writes them. The
     * signature fixes no key names, so callers and the server must agree on them.
     */
    @POST("/api/users/send-verify-code")
    suspend fun sendVerifyCode(@Body data: Map<String, String>): ApiResponse<Map<String, Any>>

    /**
     * This is posted as a separate step under the register path. Its reply is typed as
     * RegisterCheckData, whereas register itself yields AuthData.
     */
    @POST("/api/users/register/check")
    suspend fun checkRegister(@Body data: Map<String, String>): ApiResponse<RegisterCheckData>

    /**
     * The code-sending calls all return an untyped map, so any field a caller needs from the reply
     * must be read by key and cast.
     */
    @POST("/api/users/register/send-code")
    suspend fun sendRegisterCode(@Body data: Map<String, String>): ApiResponse<Map<String, Any>>

    @POST("/api/users/login/send-code")
    suspend fun sendLoginCode(@Body data: Map<String, String>): ApiResponse<Map<String, Any>>

    /**
     * This call ends in LoginResponseData, the same type as the password login above, so both
     * routes produce one result shape.
     */
    @POST("/api/users/login/by-code")
    suspend fun loginByCode(@Body data: Map<String, String>): ApiResponse<LoginResponseData>

    @POST("/api/users/forgot-password/send-code")
    suspend fun sendForgotPasswordCode(@Body data: Map<String, String>): ApiResponse<Map<String, Any>>

    /**
     * This body is Map<String, Any> instead of the String maps around it. Kotlin would compile
     * that parameter as Map<String, ? extends Object>, and Retrofit rejects parameter types that
     * contain wildcards. Maps whose values are String or Boolean need no annotation, because
     * Kotlin emits no wildcard for a final type argument.
     */
    @POST("/api/users/forgot-password/reset")
    suspend fun resetPassword(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * The Unit type argument means no data model is decoded from the reply. Success or failure is
     * all the caller learns.
     */
    @PUT("/api/users/password")
    suspend fun changePassword(@Body data: Map<String, String>): ApiResponse<Unit>

    @PUT("/api/users/change-phone")
    suspend fun changePhone(@Body data: Map<String, String>): ApiResponse<Unit>

    /**
     * The list entries describe sessions; the next two calls remove one of them by Int id, or
     * remove all the others.
     */
    @GET("/api/users/login-devices")
    suspend fun getLoginDevices(): ApiResponse<List<LoginDevice>>

    /**
     * The Int is written into the path with toString(). For example, deviceId 42 requests DELETE
     * /api/users/login-devices/42.
     */
    @DELETE("/api/users/login-devices/{deviceId}")
    suspend fun deleteLoginDevice(@Path("deviceId") deviceId: Int): ApiResponse<Unit>

    /**
     * The literal 'others' sits at the same position as {deviceId} in the route above. An Int
     * argument can never render as that word, so telling the two apart is the server router's job.
     */
    @DELETE("/api/users/login-devices/others")
    suspend fun deleteOtherLoginDevices(): ApiResponse<Unit>

    /**
     * The puzzle fetched here is answered through verifySliderCaptcha, whose reply is a separate
     * ticket model.
     */
    @GET("/api/captcha/slider")
    suspend fun getSliderCaptcha(): ApiResponse<SliderCaptchaPuzzle>

    /**
     * Values typed Any let one body mix numbers and strings. The converter decides how each one is
     * written.
     */
    @POST("/api/captcha/slider/verify")
    suspend fun verifySliderCaptcha(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<SliderCaptchaTicket>

    // ============================================================
    //  QR Code Login
    // ============================================================
    @POST("/api/users/login/challenge/scan/new")
    suspend fun startScanLogin(@Body data: Map<String, String>): ApiResponse<LoginChallengeScanInfo>

    /**
     * The scanId is placed in the path and percent-encoded by Retrofit, so characters such as '/'
     * do not split the URL into extra segments.
     */
    @GET("/api/users/login/challenge/scan/status/{scanId}")
    suspend fun getScanLoginStatus(@Path("scanId") scanId: String?): ApiResponse<LoginChallengeScanStatus>

    /**
     * The three {scanId} POSTs send no body; the last path segment alone picks the action. The
     * 'scanned' step returns LoginChallengeScannedInfo, while approve and reject return no model.
     */
    @POST("/api/users/login/challenge/scan/{scanId}/scanned")
    suspend fun markScanLoginScanned(@Path("scanId") scanId: String): ApiResponse<LoginChallengeScannedInfo>

    @POST("/api/users/login/challenge/scan/{scanId}/approve")
    suspend fun approveScanLogin(@Path("scanId") scanId: String): ApiResponse<Unit>

    @POST("/api/users/login/challenge/scan/{scanId}/reject")
    suspend fun rejectScanLogin(@Path("scanId") scanId: String): ApiResponse<Unit>

    /**
     * Unlike the {scanId} calls, this one has no path argument, so anything identifying the
     * challenge has to be in the body map.
     */
    @POST("/api/users/login/challenge/scan/finalize")
    suspend fun finalizeScanLogin(@Body data: Map<String, String>): ApiResponse<AuthData>

    /**
     * Both this and the SMS verification below end in AuthData, the same result the finalize step
     * yields.
     */
    @POST("/api/users/login/challenge/password/verify")
    suspend fun verifyPasswordLogin(@Body data: Map<String, String>): ApiResponse<AuthData>

    @POST("/api/users/login/challenge/sms/send")
    suspend fun sendSmsLoginCode(@Body data: Map<String, String>): ApiResponse<Map<String, Any>>

    /**
     * String? values let the caller pass an absent field. Whether a null is written into the body
     * or omitted depends on the configured converter.
     */
    @POST("/api/users/login/challenge/sms/verify")
    suspend fun verifySmsLogin(@Body data: Map<String, String?>): ApiResponse<AuthData>

    @POST("/api/users/login/challenge/cancel")
    suspend fun cancelLoginChallenge(@Body data: Map<String, String>): ApiResponse<Unit>

    /**
     * These calls form a separate family, keyed by loginId under /api/users/qr and apart from the
     * scanId routes under /login/challenge. Each is a bodyless POST with no data in the reply.
     */
    @POST("/api/users/qr/confirm/{loginId}")
    suspend fun confirmQrLogin(@Path("loginId") loginId: String): ApiResponse<Unit>

    @POST("/api/users/qr/scan/{loginId}")
    suspend fun confirmQrScan(@Path("loginId") loginId: String): ApiResponse<Unit>

    @POST("/api/users/qr/cancel/{loginId}")
    suspend fun cancelQrLogin(@Path("loginId") loginId: String): ApiResponse<Unit>

    // ============================================================
    //  Profile & Privacy
    // ============================================================
    @GET("/api/users/profile")
    suspend fun getProfile(): ApiResponse<User>

    /**
     * Any? values allow a key to carry null. As with the other nullable maps, the converter
     * decides whether that null is written or dropped. The reply is the whole User, so a caller
     * can replace its copy directly.
     */
    @PUT("/api/users/profile")
    suspend fun updateUserProfile(@Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<User>

    /**
     * Setting and reading share one path and differ only by PUT versus GET. Both decode to the
     * same status model.
     */
    @PUT("/api/users/belleno-id")
    suspend fun setBellenoId(@Body data: Map<String, String>): ApiResponse<BellenoIdStatus>

    @GET("/api/users/belleno-id")
    suspend fun getBellenoId(): ApiResponse<BellenoIdStatus>

    /**
     * The candidate value goes in the query string, percent-encoded by Retrofit. The parameter is
     * non-null, so it is always present in the URL.
     */
    @GET("/api/users/belleno-id/check")
    suspend fun checkBellenoId(@Query("bellenoId") bellenoId: String): ApiResponse<BellenoIdAvailability>

    /**
     * The password check on this path yields a ticket model rather than the status model that the
     * neighbouring calls return.
     */
    @POST("/api/users/belleno-id/verify-password")
    suspend fun verifyBellenoIdPassword(@Body data: Map<String, String>): ApiResponse<BellenoIdTicket>

    @GET("/api/users/{id}")
    suspend fun getUser(@Path("id") userId: Int, @Query("via") via: String?): ApiResponse<User>

    /**
     * The result is an untyped map, so callers must look up its keys and cast the values
     * themselves.
     */
    @GET("/api/users/search")
    suspend fun searchUsers(@Query("keyword") keyword: String): ApiResponse<Map<String, Any>>

    @POST("/api/users/match-contacts")
    suspend fun matchContacts(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MatchContactsData>

    /**
     * This is a bodyless POST; the relationship that results comes back as FollowData.
     */
    @POST("/api/users/follow/{userId}")
    suspend fun followUser(@Path("userId") userId: Int): ApiResponse<FollowData>

    /**
     * Page and limit are both required Ints and always sent. For example, page 2 with limit 20
     * sends ?page=2&limit=20. The server alone decides how that maps to rows.
     */
    @GET("/api/users/{userId}/following")
    suspend fun getFollowing(
        @Path("userId") userId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<FollowUserListResponse>

    @GET("/api/users/{userId}/followers")
    suspend fun getFollowers(
        @Path("userId") userId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<FollowUserListResponse>

    /**
     * The reply is the settings model, so a caller can adopt the server's version without a
     * separate read through getPrivacySettings.
     */
    @PUT("/api/users/privacy-settings")
    suspend fun updatePrivacySettings(@Body settings: Map<String, @JvmSuppressWildcards Any>): ApiResponse<PrivacySettings>

    @GET("/api/users/privacy-settings")
    suspend fun getPrivacySettings(): ApiResponse<PrivacySettings>

    @GET("/api/users/daily-tasks")
    suspend fun getDailyTasks(): ApiResponse<DailyTasksResponse>

    /**
     * This takes no argument and no body; any reward or streak the server computes comes back in
     * CheckinResponse.
     */
    @POST("/api/users/checkin")
    suspend fun checkin(): ApiResponse<CheckinResponse>

    @GET("/api/users/level")
    suspend fun getUserLevel(): ApiResponse<LevelInfo>

    /**
     * The leaderboard has no page or limit argument, so whatever size the server returns arrives
     * in one reply.
     */
    @GET("/api/users/level/leaderboard")
    suspend fun getStarPathLeaderboard(): ApiResponse<StarPathBoard>

    /**
     * A null userId drops the parameter entirely. The request then names no user, and the server
     * chooses whose stats to return.
     */
    @GET("/api/users/channel-stats")
    suspend fun getChannelStats(@Query("userId") userId: Int?): ApiResponse<ChannelStats>

    @GET("/api/users/account/deactivation-status")
    suspend fun getDeactivationStatus(): ApiResponse<DeactivationStatus>

    /**
     * Deactivation and its cancellation are both bodyless DELETEs on different paths. Only
     * deactivate returns a model; the status call above reports the state between the two.
     */
    @DELETE("/api/users/account/deactivate")
    suspend fun deactivateAccount(): ApiResponse<DeactivationResult>

    @DELETE("/api/users/account/deactivation/cancel")
    suspend fun cancelDeactivation(): ApiResponse<Unit>

    // ============================================================
    //  Friends
    // ============================================================
    @GET("/api/friends")
    suspend fun getFriends(): ApiResponse<List<Friend>>

    /**
     * The literal 'check' occupies the second segment in the next route. It cannot collide with
     * {id} for an Int argument.
     */
    @GET("/api/friends/{id}")
    suspend fun getFriend(@Path("id") friendId: Int): ApiResponse<Friend>

    /**
     * The answer is an untyped map, so the fields describing the relationship must be read by key.
     */
    @GET("/api/friends/check/{id}")
    suspend fun checkFriend(@Path("id") userId: Int): ApiResponse<Map<String, Any>>

    @GET("/api/friends/requests")
    suspend fun getFriendRequests(): ApiResponse<FriendRequestsData>

    /**
     * Sending and answering requests both post loose Any maps. The key names are an agreement with
     * the server, not something these signatures enforce.
     */
    @POST("/api/friends/request")
    suspend fun sendFriendRequest(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    @POST("/api/friends/handle")
    suspend fun handleFriendRequest(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    @DELETE("/api/friends/{id}")
    suspend fun deleteFriend(@Path("id") friendId: Int): ApiResponse<Unit>

    /**
     * Values typed Any? let a remark field be sent as null. Whether null reaches the server
     * depends on the converter.
     */
    @PUT("/api/friends/{id}/remark")
    suspend fun updateFriendRemark(@Path("id") friendId: Int, @Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    @GET("/api/friends/{friendId}/permissions")
    suspend fun getFriendPermissions(@Path("friendId") friendId: Int): ApiResponse<FriendPermissions>

    /**
     * The PUT returns the permissions model, so the caller gets the server's stored version back
     * in the same round trip.
     */
    @PUT("/api/friends/{friendId}/permissions")
    suspend fun updateFriendPermissions(@Path("friendId") friendId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<FriendPermissions>

    @GET("/api/friends/blocklist")
    suspend fun getBlocklist(): ApiResponse<List<BlockListEntry>>

    /**
     * Block and unblock share one path and differ only by method: PUT sets the block and DELETE
     * clears it. Both are bodyless.
     */
    @PUT("/api/friends/{id}/block")
    suspend fun blockFriend(@Path("id") userId: Int): ApiResponse<Unit>

    @DELETE("/api/friends/{id}/block")
    suspend fun unblockFriend(@Path("id") userId: Int): ApiResponse<Unit>

    // ============================================================
    //  Groups
    // ============================================================
    @GET("/api/groups")
    suspend fun getGroups(): ApiResponse<List<Group>>

    /**
     * Creation takes a typed request, unlike updateGroup below, which sends a loose map of only
     * the fields being changed.
     */
    @POST("/api/groups")
    suspend fun createGroup(@Body request: CreateGroupRequest): ApiResponse<Group>

    @GET("/api/groups/{id}")
    suspend fun getGroup(@Path("id") groupId: Int): ApiResponse<Group>

    @PUT("/api/groups/{id}")
    suspend fun updateGroup(@Path("id") groupId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Group>

    @DELETE("/api/groups/{id}")
    suspend fun deleteGroup(@Path("id") groupId: Int): ApiResponse<Unit>

    /**
     * Members come back as a plain list with no paging parameters, so a large group arrives in one
     * reply.
     */
    @GET("/api/groups/{id}/members")
    suspend fun getGroupMembers(@Path("id") groupId: Int): ApiResponse<List<GroupMember>>

    @POST("/api/groups/{id}/invite")
    suspend fun inviteToGroup(@Path("id") groupId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * Both ids go into the path in declaration order, so removeGroupMember(5, 9) requests DELETE
     * /api/groups/5/members/9. Swapping the two arguments still compiles, because both are Int.
     */
    @DELETE("/api/groups/{groupId}/members/{userId}")
    suspend fun removeGroupMember(@Path("groupId") groupId: Int, @Path("userId") userId: Int): ApiResponse<Unit>

    @POST("/api/groups/{id}/leave")
    suspend fun leaveGroup(@Path("id") groupId: Int): ApiResponse<Unit>

    /**
     * Reading and refreshing the code both return GroupInviteCode. Refresh is a POST on a
     * sub-path, so it is never confused with the GET.
     */
    @GET("/api/groups/{id}/invite-code")
    suspend fun getGroupInviteCode(@Path("id") groupId: Int): ApiResponse<GroupInviteCode>

    @POST("/api/groups/{id}/invite-code/refresh")
    suspend fun regenerateGroupInviteCode(@Path("id") groupId: Int): ApiResponse<GroupInviteCode>

    /**
     * The token is a String placed in the path and percent-encoded. The result type is separate
     * from Group, and carries whatever the join reports.
     */
    @POST("/api/groups/join-by-invite/{token}")
    suspend fun joinGroupByInvite(@Path("token") token: String): ApiResponse<JoinGroupByInviteResult>

    @PUT("/api/groups/{id}/mute-all")
    suspend fun muteAllGroup(@Path("id") groupId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * Mute, admin and the transfer route below share the /members/{userId} prefix. Mute and admin
     * send a body map; transfer sends none.
     */
    @PUT("/api/groups/{groupId}/members/{userId}/mute")
    suspend fun setGroupMemberMute(@Path("groupId") groupId: Int, @Path("userId") userId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    @PUT("/api/groups/{groupId}/members/{userId}/admin")
    suspend fun setGroupAdmin(@Path("groupId") groupId: Int, @Path("userId") userId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * The call targets the /transfer segment for one member and sends no body, so the path alone
     * carries the action.
     */
    @PUT("/api/groups/{groupId}/members/{userId}/transfer")
    suspend fun changeGroupMemberRole(@Path("groupId") groupId: Int, @Path("userId") userId: Int): ApiResponse<Unit>

    @PUT("/api/groups/{id}/filter-rules")
    suspend fun setGroupFilterRules(@Path("id") groupId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * Unpinning names both the group and the message in the path. The message id must belong to
     * the pinned set this call returns.
     */
    @GET("/api/groups/{id}/pinned-messages")
    suspend fun getPinnedMessages(@Path("id") groupId: Int): ApiResponse<PinnedMessagesData>

    @DELETE("/api/groups/{groupId}/pinned-messages/{messageId}")
    suspend fun unpinGroupMessage(@Path("groupId") groupId: Int, @Path("messageId") messageId: Int): ApiResponse<Unit>

    // ============================================================
    //  Messages
    // ============================================================
    @GET("/api/messages")
    suspend fun getMessages(
        @Query("targetId") targetId: Int,
        @Query("chatType") chatType: String,
        @Query("lastId") lastId: Int?,
        @Query("limit") limit: Int?
    ): ApiResponse<List<Message>>

    /**
     * The reply is the Message as the server stored it. A caller can use it in place of any local
     * copy of what it sent.
     */
    @POST("/api/messages")
    suspend fun sendMessage(@Body request: SendMessageRequest): ApiResponse<Message>

    /**
     * Revoke is a DELETE on a /revoke sub-path rather than on the message itself, and it returns
     * nothing.
     */
    @DELETE("/api/messages/{id}/revoke")
    suspend fun revokeMessage(@Path("id") messageId: Int): ApiResponse<Unit>

    @GET("/api/messages/conversations")
    suspend fun getConversations(): ApiResponse<List<Conversation>>

    @DELETE("/api/messages/conversations/{id}")
    suspend fun deleteConversation(@Path("id") conversationId: Int): ApiResponse<Unit>

    @PUT("/api/messages/conversations/{id}/mute")
    suspend fun setConversationMute(@Path("id") conversationId: Int, @Body data: Map<String, Boolean>): ApiResponse<Unit>

    @PUT("/api/messages/conversations/{id}/pin")
    suspend fun setConversationPin(@Path("id") conversationId: Int, @Body data: Map<String, Boolean>): ApiResponse<Unit>

    /**
     * All three query values are required Strings or Ints, so each is always sent. The keyword is
     * percent-encoded.
     */
    @GET("/api/messages/search")
    suspend fun searchMessages(
        @Query("targetId") targetId: Int,
        @Query("chatType") chatType: String,
        @Query("keyword") keyword: String
    ): ApiResponse<List<Message>>

    /**
     * The type filter is a free String, so the accepted values are fixed by the server, not by
     * this signature.
     */
    @GET("/api/messages/search-by-type")
    suspend fun searchMessagesByType(
        @Query("targetId") targetId: Int,
        @Query("chatType") chatType: String,
        @Query("messageType") messageType: String,
        @Query("limit") limit: Int
    ): ApiResponse<List<Message>>

    /**
     * Global search takes no target or chat type, unlike the two searches above. Its hits use
     * their own model, GlobalSearchHit.
     */
    @GET("/api/messages/global-search")
    suspend fun globalSearchMessages(@Query("keyword") keyword: String, @Query("limit") limit: Int): ApiResponse<List<GlobalSearchHit>>

    /**
     * Adding a favourite posts a typed request, but removal below is keyed by the message id in
     * the path.
     */
    @POST("/api/messages/favorite")
    suspend fun favoriteMessage(@Body request: MessageFavoriteRequest): ApiResponse<Unit>

    /**
     * lastId is nullable and dropped from the URL when null, while limit and messageType are
     * always sent.
     */
    @GET("/api/messages/favorites")
    suspend fun getFavoriteMessages(
        @Query("limit") limit: Int,
        @Query("lastId") lastId: Int?,
        @Query("messageType") messageType: String
    ): ApiResponse<List<FavoriteItem>>

    @DELETE("/api/messages/favorite/{messageId}")
    suspend fun deleteFavoriteMessage(@Path("messageId") messageId: Int): ApiResponse<Unit>

    /**
     * Clearing posts a loose map instead of using a path id, so what gets cleared is defined only
     * by the body keys.
     */
    @POST("/api/messages/clear")
    suspend fun clearMessages(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    // ============================================================
    //  Secret Chat
    // ============================================================
    @GET("/api/secret-chat/sessions")
    suspend fun getSecretSessions(): ApiResponse<List<SecretSession>>

    /**
     * An invite returns the new SecretSession. Accept returns an updated one, while reject and end
     * return nothing, so a caller holding a session must update it itself after those two.
     */
    @POST("/api/secret-chat/invite")
    suspend fun createSecretInvite(@Body request: SecretInviteRequest): ApiResponse<SecretSession>

    @POST("/api/secret-chat/{sessionId}/accept")
    suspend fun acceptSecretChat(@Path("sessionId") sessionId: Int): ApiResponse<SecretSession>

    @POST("/api/secret-chat/{sessionId}/reject")
    suspend fun rejectSecretChat(@Path("sessionId") sessionId: Int): ApiResponse<Unit>

    @POST("/api/secret-chat/{sessionId}/end")
    suspend fun endSecretChat(@Path("sessionId") sessionId: Int): ApiResponse<Unit>

    /**
     * Burn is a single POST with a typed request and no path id; everything that selects the
     * message is inside that request.
     */
    @POST("/api/secret-chat/burn")
    suspend fun burnSecretMessage(@Body request: SecretBurnRequest): ApiResponse<Unit>

    // ============================================================
    //  Calls / ICE
    // ============================================================
    @GET("/api/calls/ice-servers")
    suspend fun getIceServers(): ApiResponse<IceServersPayload>

    // ============================================================
    //  Nearby
    // ============================================================
    @GET("/api/nearby/users")
    suspend fun getNearbyUsers(@Query("limit") limit: Int?): ApiResponse<NearbyUsersPayload>

    /**
     * Events come back as a plain list; joining one is a bodyless POST keyed by the event id.
     */
    @GET("/api/nearby/events")
    suspend fun getNearbyEvents(): ApiResponse<List<NearbyEvent>>

    @POST("/api/nearby/events/{id}/join")
    suspend fun joinNearbyEvent(@Path("id") eventId: Int): ApiResponse<Unit>

    // ============================================================
    //  Tasks
    // ============================================================
    @GET("/api/tasks")
    suspend fun getTasks(@Query("completed") completed: String): ApiResponse<List<TaskItem>>

    /**
     * Creation takes a typed request. updateTask below sends only a loose map of changed fields
     * and returns the stored TaskItem.
     */
    @POST("/api/tasks")
    suspend fun createTask(@Body request: CreateTaskRequest): ApiResponse<TaskItem>

    @PUT("/api/tasks/{id}")
    suspend fun updateTask(@Path("id") taskId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<TaskItem>

    @DELETE("/api/tasks/{id}")
    suspend fun deleteTask(@Path("id") taskId: Int): ApiResponse<Unit>

    // ============================================================
    //  Jobs
    // ============================================================
    @GET("/api/jobs")
    suspend fun searchJobs(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("keyword") keyword: String,
        @Query("category") category: String
    ): ApiResponse<JobListResponse>

    /**
     * Only the page is sent here, with no limit, so the page size is whatever the server defaults
     * to.
     */
    @GET("/api/jobs/my")
    suspend fun getMyJobs(@Query("page") page: Int): ApiResponse<JobListResponse>

    @POST("/api/jobs")
    suspend fun createJob(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Job>

    @GET("/api/jobs/{id}")
    suspend fun getJob(@Path("id") jobId: Int): ApiResponse<Job>

    /**
     * Applying is a bodyless POST, so the server has to derive everything about the applicant from
     * the request context.
     */
    @POST("/api/jobs/{id}/apply")
    suspend fun applyForJob(@Path("id") jobId: Int): ApiResponse<Unit>

    /**
     * Matching uses POST with a criteria map, yet answers in the same list model as searchJobs.
     */
    @POST("/api/jobs/match")
    suspend fun matchJobs(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<JobListResponse>

    // ============================================================
    //  Moments
    // ============================================================
    @GET("/api/moments")
    suspend fun getMoments(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("momentType") momentType: String,
        @Query("userId") userId: Int?
    ): ApiResponse<MomentsListResponse>

    /**
     * lat and lng are each dropped when null, so a caller without a location sends only sort, page
     * and limit. Doubles are written with toString, so 31.2 becomes lat=31.2.
     */
    @GET("/api/moments/world")
    suspend fun getWorldMoments(
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): ApiResponse<MomentsListResponse>

    /**
     * momentType is optional here, whereas getMoments always sends one as a non-null String.
     */
    @GET("/api/moments/my")
    suspend fun getMyMoments(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("momentType") momentType: String?
    ): ApiResponse<MomentsListResponse>

    /**
     * The unread info is read separately from the mark-read call. markMomentsRead takes no
     * argument, so its request names no particular moments.
     */
    @GET("/api/moments/unread-info")
    suspend fun getMomentsUnreadInfo(): ApiResponse<MomentsUnreadInfo>

    @POST("/api/moments/mark-read")
    suspend fun markMomentsRead(): ApiResponse<Unit>

    /**
     * {id} sits beside the literal segments /world, /my and /unread-info, and an Int id never
     * renders as those words.
     */
    @GET("/api/moments/{id}")
    suspend fun getMoment(@Path("id") momentId: Int): ApiResponse<Moment>

    @POST("/api/moments")
    suspend fun createMoment(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Moment>

    @DELETE("/api/moments/{id}")
    suspend fun deleteMoment(@Path("id") momentId: Int): ApiResponse<Unit>

    /**
     * Like returns an untyped map rather than the Moment, so any updated count or state must be
     * read from its keys.
     */
    @POST("/api/moments/{id}/like")
    suspend fun likeMoment(@Path("id") momentId: Int): ApiResponse<Map<String, @JvmSuppressWildcards Any>>

    @POST("/api/moments/{id}/comment")
    suspend fun commentMoment(@Path("id") momentId: Int, @Body data: Map<String, String>): ApiResponse<Map<String, @JvmSuppressWildcards Any>>

    /**
     * The moment id and the comment id both go in the path, in that order.
     */
    @DELETE("/api/moments/{momentId}/comments/{commentId}")
    suspend fun deleteMomentComment(@Path("momentId") momentId: Int, @Path("commentId") commentId: Int): ApiResponse<Unit>

    // ============================================================
    //  Music
    // ============================================================
    @GET("/api/music")
    suspend fun getMusicList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: String?
    ): ApiResponse<MusicListResponse>

    /**
     * Only the page is sent, so the page size is the server's default.
     */
    @GET("/api/music/my-published")
    suspend fun getMyPublishedMusic(@Query("page") page: Int): ApiResponse<MusicListResponse>

    @POST("/api/music/publish")
    suspend fun publishMusic(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<MusicPost>

    @GET("/api/music/{id}/comments")
    suspend fun getMusicComments(@Path("id") musicId: Int): ApiResponse<List<MusicComment>>

    /**
     * Commenting returns the created MusicComment. Collecting, below, returns an untyped map.
     */
    @POST("/api/music/{id}/comment")
    suspend fun commentMusic(@Path("id") musicId: Int, @Body data: Map<String, String>): ApiResponse<MusicComment>

    @POST("/api/music/{id}/collect")
    suspend fun collectMusic(@Path("id") musicId: Int): ApiResponse<Map<String, @JvmSuppressWildcards Any>>

    // ============================================================
    //  Videos
    // ============================================================
    @GET("/api/videos/{id}")
    suspend fun getVideo(@Path("id") videoId: Int): ApiResponse<VideoItem>

    /**
     * Delete and get share /api/videos/{id} and differ only by method.
     */
    @DELETE("/api/videos/{id}")
    suspend fun deleteVideo(@Path("id") videoId: Int): ApiResponse<Unit>

    @POST("/api/videos")
    suspend fun createVideo(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<VideoItem>

    /**
     * The search text is sent under the query name q, not keyword as the other searches use.
     */
    @GET("/api/videos/search")
    suspend fun searchVideos(@Query("q") query: String, @Query("page") page: Int): ApiResponse<VideoListResponse>

    @GET("/api/videos/search/hot")
    suspend fun getHotSearchKeywords(): ApiResponse<HotKeywordsResponse>

    /**
     * The profile call takes a page, so the reply bundles the profile with one page of that user's
     * content.
     */
    @GET("/api/videos/user/{userId}")
    suspend fun getVideoUserProfile(@Path("userId") userId: Int, @Query("page") page: Int): ApiResponse<VideoUserProfile>

    /**
     * This follow route under /videos is separate from followUser, and it decodes into a
     * String-to-Boolean map instead of FollowData.
     */
    @POST("/api/videos/follow/{userId}")
    suspend fun followVideoUser(@Path("userId") userId: Int): ApiResponse<Map<String, Boolean>>

    @GET("/api/videos/{id}/comments")
    suspend fun getVideoComments(
        @Path("id") videoId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<VideoCommentListResponse>

    /**
     * Replies are keyed only by the comment id under /videos/comments, not scoped by the video.
     */
    @GET("/api/videos/comments/{id}/replies")
    suspend fun getVideoCommentReplies(
        @Path("id") commentId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<VideoCommentRepliesResponse>

    /**
     * The comment body is a loose Any map, so fields such as the text and any reply target are
     * named by agreement with the server.
     */
    @POST("/api/videos/{id}/comment")
    suspend fun commentVideo(@Path("id") videoId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<VideoComment>

    @POST("/api/videos/{id}/like")
    suspend fun likeVideo(@Path("id") videoId: Int): ApiResponse<Map<String, @JvmSuppressWildcards Any>>

    /**
     * DELETE /videos/comments/{id} cannot match GET /videos/{id}/comments, because 'comments' is a
     * literal segment in a different position.
     */
    @DELETE("/api/videos/comments/{id}")
    suspend fun deleteVideoComment(@Path("id") commentId: Int): ApiResponse<Unit>

    /**
     * fromMs and toMs go out as the query names from and to. getVideoBullets(3, 0, 10000) asks for
     * /api/videos/3/bullets?from=0&to=10000. Because they are Int, the bounds stop at
     * 2,147,483,647 ms, about 24.8 days.
     */
    @GET("/api/videos/{videoId}/bullets")
    suspend fun getVideoBullets(@Path("videoId") videoId: Int, @Query("from") fromMs: Int, @Query("to") toMs: Int): ApiResponse<VideoBulletListResponse>

    /**
     * Values typed Any? let optional bullet fields be sent as null. The converter decides whether
     * they are written.
     */
    @POST("/api/videos/{videoId}/bullets")
    suspend fun createVideoBullet(@Path("videoId") videoId: Int, @Body request: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<VideoBullet>

    @POST("/api/videos/{videoId}/share")
    suspend fun shareVideo(@Path("videoId") videoId: Int): ApiResponse<Unit>

    /**
     * Moderation status is read per video, by the same Int id the other video routes use.
     */
    @GET("/api/videos/{videoId}/moderation")
    suspend fun getVideoModerationStatus(@Path("videoId") videoId: Int): ApiResponse<VideoModerationStatus>

    /**
     * Updating returns VideoUserInfo, not the VideoUserProfile that getVideoUserProfile returns.
     */
    @PUT("/api/videos/profile")
    suspend fun updateVideoProfile(@Body payload: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<VideoUserInfo>

    /**
     * A null creatorId is left out of the URL, while type, page and limit are always sent.
     */
    @GET("/api/video-collections")
    suspend fun getVideoCollections(
        @Query("creatorId") creatorId: Int?,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<VideoCollectionListResponse>

    @GET("/api/video-collections/{id}")
    suspend fun getVideoCollection(@Path("id") id: Int): ApiResponse<VideoCollectionDetailResponse>

    /**
     * This is the first call to take the X-Pay-Nonce and X-Pay-Timestamp pair. Every method
     * carrying these headers declares both as non-null Strings, so Retrofit always sends both
     * exactly as the caller supplies them.
     */
    @POST("/api/video-collections/{id}/purchase")
    suspend fun purchaseVideoCollection(@Path("id") id: Int, @Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    /**
     * The body here is non-nullable Any, unlike the purchase call above, whose map allows null
     * values.
     */
    @POST("/api/creator/subscriptions/{creatorId}")
    suspend fun subscribeCreator(@Path("creatorId") creatorId: Int, @Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<VideoSubscription>

    @GET("/api/creator/revenue/overview")
    suspend fun getCreatorRevenueOverview(): ApiResponse<CreatorRevenueOverview>

    /**
     * Revenue days page with both page and limit always sent.
     */
    @GET("/api/creator/revenue/days")
    suspend fun getRevenueDays(@Query("page") page: Int, @Query("limit") limit: Int): ApiResponse<RevenueDayListResponse>

    /**
     * Cashout carries the pay header pair but has no path id, so the amount and any destination
     * must be in the body map.
     */
    @POST("/api/creator/revenue/cashout")
    suspend fun cashoutCreatorRevenue(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CashoutResult>

    /**
     * The path id is the video being tipped, under /creator/tips. The creator is reached through
     * that video rather than named directly.
     */
    @POST("/api/creator/tips/{videoId}")
    suspend fun tipCreator(@Path("videoId") videoId: Int, @Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<VideoTip>

    // ============================================================
    //  Wallet
    // ============================================================
    @GET("/api/wallet/account")
    suspend fun getWalletAccount(): ApiResponse<WalletAccount>

    /**
     * Only the page is sent, so the page size is the server's default.
     */
    @GET("/api/wallet/transactions")
    suspend fun getWalletTransactions(@Query("page") page: Int): ApiResponse<WalletTransactionList>

    /**
     * Year and month are sent as the caller's Ints, unchanged. Whether month counts from 0 or 1 is
     * fixed by the server, not here.
     */
    @GET("/api/wallet/stats/monthly")
    suspend fun getMonthlyWalletStats(@Query("year") year: Int, @Query("month") month: Int): ApiResponse<MonthlyStatsData>

    /**
     * Transfer carries the pay header pair; its Any? map lets optional fields go as null, subject
     * to the converter.
     */
    @POST("/api/wallet/transfer")
    suspend fun transferWallet(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    @POST("/api/wallet/withdraw")
    suspend fun withdrawWallet(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * Real-name verification posts a typed request without the pay header pair. Its state is read
     * back through getWalletVerifyStatus.
     */
    @POST("/api/wallet/verify")
    suspend fun verifyRealName(@Body request: RealNameVerifyRequest): ApiResponse<Unit>

    @GET("/api/wallet/verify-status")
    suspend fun getWalletVerifyStatus(): ApiResponse<RealNameVerifyStatus>

    /**
     * The send takes a typed request plus the pay header pair, and returns the result model
     * describing the new packet.
     */
    @POST("/api/red-packet/send")
    suspend fun sendRedPacket(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body request: RedPacketSendRequest): ApiResponse<RedPacketSendResult>

    /**
     * Parameter order does not change the request. The headers come before the path id here, and
     * the call still yields POST /api/red-packet/grab/{id} with both headers set.
     */
    @POST("/api/red-packet/grab/{id}")
    suspend fun grabRedPacket(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Path("id") redPacketId: Int): ApiResponse<RedPacketGrabResult>

    @GET("/api/red-packet/{id}")
    suspend fun getRedPacket(@Path("id") redPacketId: Int): ApiResponse<RedPacketDetail>

    @POST("/api/topup/phone-recharge")
    suspend fun rechargePhone(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * All three query values are required and always sent. The Int named guangdong goes out as its
     * decimal digits.
     */
    @GET("/api/topup/quote")
    suspend fun getPhoneRechargeQuote(@Query("phone") phone: String, @Query("amount") amount: Int, @Query("guangdong") guangdong: Int): ApiResponse<PhoneRechargeQuote>

    /**
     * Verifying, setting and changing the pay password all carry the pay header pair and a loose
     * map. None of them returns data beyond the envelope.
     */
    @POST("/api/wallet/verify-pay-password")
    suspend fun verifyPayPassword(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    @POST("/api/wallet/pay-password")
    suspend fun setPayPassword(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    @POST("/api/wallet/change-pay-password")
    suspend fun changePayPassword(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * Card redemption takes a String map and no pay header pair.
     */
    @POST("/api/wallet/redeem-card")
    suspend fun redeemCard(@Body data: Map<String, String>): ApiResponse<Unit>

    @POST("/api/wallet/recharge-offline")
    suspend fun rechargeOffline(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * This chat transfer returns WalletTransferChatResult, while the plain transfer above returns
     * no model.
     */
    @POST("/api/wallet/transfer-chat")
    suspend fun transferChat(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<WalletTransferChatResult>

    /**
     * Accept requires a body map as well as the pay header pair; reject, below, sends the headers
     * with no body.
     */
    @POST("/api/wallet/transfer/{id}/accept")
    suspend fun acceptTransfer(@Path("id") transferId: Int, @Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    @POST("/api/wallet/transfer/{id}/reject")
    suspend fun rejectTransfer(@Path("id") transferId: Int, @Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String): ApiResponse<Unit>

    /**
     * Detail, recipient lookup and surname check are plain GETs without pay headers.
     */
    @GET("/api/wallet/transfer/{id}")
    suspend fun getTransferDetail(@Path("id") transferId: Int): ApiResponse<TransferDetail>

    @GET("/api/wallet/recipient/{userId}")
    suspend fun getWalletRecipient(@Path("userId") userId: Int): ApiResponse<WalletRecipientInfo>

    /**
     * The surname is sent as a query value, percent-encoded, and the answer is an untyped map.
     */
    @GET("/api/wallet/recipient/{userId}/verify-surname")
    suspend fun verifyRecipientSurname(@Path("userId") userId: Int, @Query("surname") surname: String): ApiResponse<Map<String, Any>>

    /**
     * Confirm and cancel take neither a path id nor the pay header pair, so nothing outside the
     * body map identifies the order; getOpenPayOrder, by contrast, puts orderNo in the path.
     */
    @POST("/api/open/pay/confirm")
    suspend fun confirmOpenPay(@Body body: Map<String, String>): ApiResponse<OpenPayConfirmResult>

    @POST("/api/open/pay/cancel")
    suspend fun cancelOpenPay(@Body body: Map<String, String>): ApiResponse<Unit>

    @GET("/api/open/pay/order/{orderNo}")
    suspend fun getOpenPayOrder(@Path("orderNo") orderNo: String): ApiResponse<OpenPayOrderDetail>

    /**
     * The reply is decoded straight into AIChatResponse with no ApiResponse envelope. Callers
     * therefore cannot use the envelope handling the other calls share.
     */
    @POST("/api/ai/chat")
    suspend fun chatWithAi(@Body request: AIChatRequest): AIChatResponse

    /**
     * Health is wrapped in the usual envelope, unlike the three AI calls that return
     * AIChatResponse directly.
     */
    @GET("/api/ai/health")
    suspend fun getAiHealth(): ApiResponse<Map<String, Any>>

    /**
     * Moment recall and the signature call below post loose maps and decode the bare
     * AIChatResponse, like chatWithAi.
     */
    @POST("/api/ai/moment-recall")
    suspend fun requestMomentRecall(@Body data: Map<String, @JvmSuppressWildcards Any>): AIChatResponse

    @POST("/api/ai/signatures")
    suspend fun getAiSignatures(@Body data: Map<String, @JvmSuppressWildcards Any>): AIChatResponse

    // ============================================================
    //  Upload
    // ============================================================
    @Multipart
    @POST("/api/upload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Tag progress: ProgressCallback?
    ): ApiResponse<Map<String, @JvmSuppressWildcards Any>>

    // ============================================================
    //  Devices
    // ============================================================
    @POST("/api/device-tokens")
    suspend fun registerDeviceToken(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    @HTTP(method = "DELETE", path = "/api/device-tokens", hasBody = true)
    suspend fun deleteDeviceTokens(@Body data: Map<String, String>): ApiResponse<Unit>

    // ============================================================
    //  Reports
    // ============================================================
    @POST("/api/reports/submit")
    suspend fun submitReport(@Body request: SubmitReportRequest): ApiResponse<Report>

    // ============================================================
    //  Sync Backup
    // ============================================================
    @GET("/api/sync/status")
    suspend fun getSyncStatus(): ApiResponse<SyncStatus>

    /**
     * The backup posts a typed request and returns the DataBackup the server created.
     * getSyncStatus reads the overall state separately.
     */
    @POST("/api/sync/backup")
    suspend fun createSyncBackup(@Body request: CreateBackupRequest): ApiResponse<DataBackup>

    // ============================================================
    //  App Config
    // ============================================================
    @GET("/api/app/config")
    suspend fun getAppConfig(): ApiResponse<Map<String, @JvmSuppressWildcards Any>>

    /**
     * platform, version and versionCode are all required and always sent, so the reply can be
     * matched to the exact running build.
     */
    @GET("/api/app/version")
    suspend fun getAppVersion(
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("versionCode") versionCode: Int
    ): ApiResponse<AppVersionInfo>

    /**
     * The view report sends an Any? map and returns nothing. Nulls are written or dropped as the
     * converter decides.
     */
    @POST("/api/feed/view")
    suspend fun sendFeedView(@Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Unit>

    // ============================================================
    //  Feed (Video discovery)
    // ============================================================
    @GET("/api/feed/recommend")
    suspend fun getRecommendFeed(
        @Query("limit") limit: Int,
        @Query("format") format: String?,
        @Query("sessionId") sessionId: String,
        @Query("page") page: Int
    ): ApiResponse<VideoListResponse>

    /**
     * A null region is left out of the URL; limit is always sent.
     */
    @GET("/api/feed/nearby")
    suspend fun getNearbyFeed(@Query("region") region: String?, @Query("limit") limit: Int): ApiResponse<VideoListResponse>

    /**
     * The following feed pages by page and limit, both always sent, and decodes into the same
     * VideoListResponse as the other feeds.
     */
    @GET("/api/feed/following")
    suspend fun getFollowingFeed(@Query("page") page: Int, @Query("limit") limit: Int): ApiResponse<VideoListResponse>

    // ============================================================
    //  Shop (E-commerce)
    // ============================================================
    @GET("/api/shop/categories")
    suspend fun getShopCategories(): ApiResponse<List<ShopCategory>>

    /**
     * keyword and sort are always sent, while categoryId, minPrice and maxPrice vanish when null.
     * Page 1, limit 20, a null category, keyword "tea", sort "new" and no price bounds give
     * ?page=1&limit=20&keyword=tea&sort=new.
     */
    @GET("/api/shop/products")
    suspend fun getShopProducts(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("categoryId") categoryId: Int?,
        @Query("keyword") keyword: String,
        @Query("sort") sort: String,
        @Query("minPrice") minPrice: Double?,
        @Query("maxPrice") maxPrice: Double?
    ): ApiResponse<ShopProductListResponse>

    @GET("/api/shop/products/flash")
    suspend fun getFlashProducts(): ApiResponse<List<ShopProduct>>

    /**
     * Recommendations take only a limit; flash products above take no parameters at all.
     */
    @GET("/api/shop/products/recommend")
    suspend fun getRecommendProducts(@Query("limit") limit: Int): ApiResponse<List<ShopProduct>>

    @GET("/api/shop/products/{id}")
    suspend fun getShopProduct(@Path("id") id: Int): ApiResponse<ShopProduct>

    @GET("/api/shop/cart")
    suspend fun getShopCart(): ApiResponse<List<ShopCartItem>>

    /**
     * POST /api/shop/cart is also declared further down as call, which sends a typed ApiRequest
     * and decodes the same ShopCartItem. Both have to match the body shape the server expects.
     */
    @POST("/api/shop/cart")
    suspend fun addToCart(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopCartItem>

    /**
     * Updating a cart line sends a loose map and returns the stored ShopCartItem. Delete, below,
     * returns nothing.
     */
    @PUT("/api/shop/cart/{id}")
    suspend fun updateShopCartItem(@Path("id") id: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopCartItem>

    @DELETE("/api/shop/cart/{id}")
    suspend fun deleteCartItem(@Path("id") id: Int): ApiResponse<Unit>

    /**
     * The wishlist POST returns a String-to-Boolean map instead of a product model, so any
     * resulting state must be read from its keys.
     */
    @POST("/api/shop/wishlist/{productId}")
    suspend fun addToWishlist(@Path("productId") productId: Int): ApiResponse<Map<String, Boolean>>

    @GET("/api/shop/wishlist")
    suspend fun getShopWishlist(@Query("page") page: Int): ApiResponse<ShopProductListResponse>

    @GET("/api/shop/coupons/center")
    suspend fun getShopCoupons(): ApiResponse<List<ShopCoupon>>

    /**
     * Claiming turns a centre coupon into a ShopUserCoupon. getShopCouponsMine lists those by a
     * required status String.
     */
    @POST("/api/shop/coupons/{id}/claim")
    suspend fun claimShopCoupon(@Path("id") id: Int): ApiResponse<ShopUserCoupon>

    @GET("/api/shop/coupons/my")
    suspend fun getShopCouponsMine(@Query("status") status: String): ApiResponse<List<ShopUserCoupon>>

    @GET("/api/shop/merchant/{id}")
    suspend fun getShopMerchant(@Path("id") id: Int): ApiResponse<ShopMerchant>

    /**
     * Merchant products take page and sort, both always sent; the merchant is chosen by the path
     * id.
     */
    @GET("/api/shop/merchant/{id}/products")
    suspend fun getMerchantProducts(@Path("id") id: Int, @Query("page") page: Int, @Query("sort") sort: String): ApiResponse<ShopProductListResponse>

    @GET("/api/shop/merchant/my-application")
    suspend fun getMerchantApplication(): ApiResponse<ShopMerchantApplication>

    /**
     * Applying returns the ShopMerchantApplication, the same model getMerchantApplication reads
     * back.
     */
    @POST("/api/shop/merchant/apply")
    suspend fun applyShopMerchant(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopMerchantApplication>

    /**
     * Paying carries the pay header pair and a body map, and returns the updated ShopOrder.
     */
    @POST("/api/shop/orders/{id}/pay")
    suspend fun payShopOrder(@Path("id") id: Int, @Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopOrder>

    /**
     * A null status is left out of the URL, so the request then has no status filter.
     */
    @GET("/api/shop/orders")
    suspend fun getShopOrders(@Query("page") page: Int, @Query("limit") limit: Int, @Query("status") status: String?): ApiResponse<ShopOrderListResponse>

    @GET("/api/shop/orders/{id}")
    suspend fun getShopOrder(@Path("id") id: Int): ApiResponse<ShopOrder>

    /**
     * Confirm is a bodyless PUT that returns the updated order. Cancel-with-reason sends a map and
     * returns nothing.
     */
    @PUT("/api/shop/orders/{id}/confirm")
    suspend fun confirmShopOrder(@Path("id") id: Int): ApiResponse<ShopOrder>

    @PUT("/api/shop/orders/{id}/cancel-with-reason")
    suspend fun cancelShopOrderWithReason(@Path("id") id: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Unit>

    /**
     * Pending reviews come back as ShopOrder entries, not review models.
     */
    @GET("/api/shop/reviews/pending")
    suspend fun getPendingReviews(): ApiResponse<List<ShopOrder>>

    @POST("/api/shop/reviews")
    suspend fun createShopReview(@Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ShopReview>

    /**
     * /reviews/{productId} sits beside the literal /reviews/pending; an Int id never renders as
     * 'pending'.
     */
    @GET("/api/shop/reviews/{productId}")
    suspend fun getShopReviews(@Path("productId") productId: Int, @Query("page") page: Int): ApiResponse<ShopReviewListResponse>

    @GET("/api/shop/points/account")
    suspend fun getShopPointsAccount(): ApiResponse<ShopPointsAccount>

    /**
     * A null type drops the filter from the URL; page is always sent.
     */
    @GET("/api/shop/points/logs")
    suspend fun getShopPointsLogs(@Query("page") page: Int, @Query("type") type: String?): ApiResponse<ShopPointsLogListResponse>

    /**
     * The points sign-in returns the whole ShopPointsAccount, so the caller gets the new balance
     * in one round trip.
     */
    @POST("/api/shop/points/signin")
    suspend fun signInShopPoints(): ApiResponse<ShopPointsAccount>

    @POST("/api/shop/refunds/apply")
    suspend fun applyShopRefund(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopOrderRefund>

    /**
     * Both status and page are required here and always sent.
     */
    @GET("/api/shop/refunds/my")
    suspend fun getMyRefunds(@Query("status") status: String, @Query("page") page: Int): ApiResponse<ShopRefundListResponse>

    @GET("/api/shop/refunds/{id}")
    suspend fun getShopRefund(@Path("id") id: Int): ApiResponse<ShopOrderRefund>

    /**
     * Arbitration is a PUT with a body map that returns the updated ShopOrderRefund. Cancel,
     * below, is bodyless and returns nothing.
     */
    @PUT("/api/shop/refunds/{id}/request-arbitration")
    suspend fun requestRefundArbitration(@Path("id") id: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopOrderRefund>

    @PUT("/api/shop/refunds/{id}/cancel")
    suspend fun cancelShopRefund(@Path("id") id: Int): ApiResponse<Unit>

    /**
     * The same GET is declared again below as getItems, which decodes the reply into
     * OrderItemRequest elements instead of ShopAddress.
     */
    @GET("/api/shop/addresses")
    suspend fun getShopAddresses(): ApiResponse<List<ShopAddress>>

    @POST("/api/shop/addresses")
    suspend fun createShopAddress(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopAddress>

    /**
     * Update and set-default both return the stored ShopAddress. Delete returns nothing.
     */
    @PUT("/api/shop/addresses/{id}")
    suspend fun updateShopAddress(@Path("id") id: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopAddress>

    @DELETE("/api/shop/addresses/{id}")
    suspend fun deleteShopAddress(@Path("id") id: Int): ApiResponse<Unit>

    @PUT("/api/shop/addresses/{id}/default")
    suspend fun setDefaultShopAddress(@Path("id") id: Int): ApiResponse<ShopAddress>

    /** The takeout cart's delivery addresses (ItemsLoader: the default one starts chosen). */
    @GET("/api/shop/addresses")
    suspend fun getItems(): ApiResponse<List<OrderItemRequest>>

    /** The takeout's "+" on an item (FetchRetryCoroutine): the item put in the cart. */
    @POST("/api/shop/cart")
    suspend fun call(@Body request: ApiRequest): ApiResponse<ShopCartItem>

    /** The takeout cart's order (PlaceOrderCoroutine): its merchant, the chosen address and the remark. */
    @POST("/api/shop/orders")
    suspend fun createOrder(@Body request: CreateOrderRequest): ApiResponse<Any>

    /**
     * The takeout orders page (CacheLoadAction, `fetch(1, 20)`): a page of the signed-in user's takeout orders. No
     * file names its endpoint; it is the takeout service's own, outside the /api paths that the bridge answers.
     */
    @GET("/takeout/orders")
    suspend fun fetch(@Query("page") page: Int, @Query("limit") size: Int): ApiResponse<Page>

    /**
     * The preview posts an Any? map to /cart/preview. The enterprise checkout below sends a
     * similar map with the pay header pair.
     */
    @POST("/api/shop/cart/preview")
    suspend fun previewCartCheckout(@Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ShopCheckoutPreview>

    @POST("/api/shop/cart/checkout-enterprise")
    suspend fun checkoutEnterpriseCart(@Header("X-Pay-Nonce") payNonce: String, @Header("X-Pay-Timestamp") payTimestamp: String, @Body data: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ShopCheckoutResult>

    @GET("/api/shop/enterprise/my-orgs")
    suspend fun getEnterpriseOrgs(): ApiResponse<List<ShopOrgData>>

    /**
     * scope and status are both required Strings, always sent.
     */
    @GET("/api/shop/enterprise/rfqs")
    suspend fun getEnterpriseRfqs(@Query("scope") scope: String, @Query("status") status: String): ApiResponse<List<ShopRFQData>>

    @GET("/api/shop/enterprise/rfqs/{id}")
    suspend fun getEnterpriseRfq(@Path("id") id: Int): ApiResponse<ShopRFQDetailData>

    @POST("/api/shop/enterprise/rfqs")
    suspend fun createEnterpriseRfq(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ShopRFQData>

    /**
     * ApiResponse<Any> leaves the data untyped, so a caller must check the runtime type of
     * whatever the converter produced.
     */
    @POST("/api/shop/enterprise/rfqs/{id}/award")
    suspend fun awardRfq(@Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("/api/shop/enterprise/my-ledger")
    suspend fun getEnterpriseLedger(): ApiResponse<List<ShopLedgerEntryData>>

    @GET("/api/shop/phase-b/flash-sales/active")
    suspend fun getActiveFlashSales(): ApiResponse<List<PhaseBFlashSale>>

    /**
     * scope is always sent; a null status is dropped from the URL.
     */
    @GET("/api/shop/phase-b/groupbuys")
    suspend fun getPhaseBGroupbuys(@Query("scope") scope: String, @Query("status") status: String?): ApiResponse<List<PhaseBGroupbuy>>

    @GET("/api/shop/phase-b/groupbuys/{id}")
    suspend fun getPhaseBGroupbuy(@Path("id") id: Int): ApiResponse<PhaseBGroupbuy>

    @GET("/api/shop/phase-b/groupbuys/{id}/members")
    suspend fun getPhaseBGroupbuyMembers(@Path("id") id: Int): ApiResponse<List<PhaseBGroupbuyMember>>

    /**
     * Joining returns the updated PhaseBGroupbuy, so the caller can refresh its state without
     * calling getPhaseBGroupbuy again.
     */
    @POST("/api/shop/phase-b/groupbuys/{id}/join")
    suspend fun joinPhaseBGroupbuy(@Path("id") id: Int): ApiResponse<PhaseBGroupbuy>

    /**
     * Group store and its products are keyed by a group id, not a store id.
     */
    @GET("/api/shop/phase-b/group-stores/{groupId}")
    suspend fun getGroupStore(@Path("groupId") groupId: Int): ApiResponse<PhaseBGroupStore>

    @GET("/api/shop/phase-b/group-stores/{groupId}/products")
    suspend fun getPhaseBGroupProducts(@Path("groupId") groupId: Int): ApiResponse<List<PhaseBGroupProduct>>

    /**
     * scope and status are both required Strings, always sent.
     */
    @GET("/api/shop/phase-b/approvals")
    suspend fun getPhaseBApprovals(@Query("scope") scope: String, @Query("status") status: String): ApiResponse<List<PhaseBApproval>>

    @GET("/api/shop/phase-b/approvals/{id}")
    suspend fun getPhaseBApproval(@Path("id") id: Int): ApiResponse<PhaseBApproval>

    /**
     * Approve and reject post a body map to sibling paths and each returns the updated
     * PhaseBApproval.
     */
    @POST("/api/shop/phase-b/approvals/{id}/approve")
    suspend fun approvePhaseBApproval(@Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<PhaseBApproval>

    @POST("/api/shop/phase-b/approvals/{id}/reject")
    suspend fun rejectPhaseBApproval(@Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<PhaseBApproval>

    /**
     * Paying returns a String-to-String map rather than a model, so its fields must be read by
     * key.
     */
    @POST("/api/shop/phase-b/approvals/{id}/pay")
    suspend fun payPhaseBApproval(@Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Map<String, String>>

    // ============================================================
    //  Hotel (Hotel booking)
    // ============================================================
    @GET("/api/hotel/list")
    suspend fun getHotels(@QueryMap params: Map<String, String>): ApiResponse<HotelListResponse>

    @GET("/api/hotel/hot-cities")
    suspend fun getHotCities(): ApiResponse<List<HotCityItem>>

    @GET("/api/hotel/{id}/detail")
    suspend fun getHotel(@Path("id") id: Int, @QueryMap params: Map<String, String>): ApiResponse<Hotel>

    /**
     * Reviews for one hotel page only by page, with no limit sent.
     */
    @GET("/api/hotel/{hotelId}/reviews")
    suspend fun getHotelReviews(@Path("hotelId") hotelId: Int, @Query("page") page: Int): ApiResponse<HotelReviewListResponse>

    /**
     * Room details are read by room-type id, with extra options passed through the same query-map
     * mechanism as getHotel.
     */
    @GET("/api/hotel/room-type/{id}")
    suspend fun getHotelRoomType(@Path("id") id: Int, @QueryMap params: Map<String, String?>): ApiResponse<HotelRoomType>

    /**
     * Creation decodes into HotelOrderResponse; getHotelOrder, below, reads the full HotelOrder by
     * its String orderNo in the path.
     */
    @POST("/api/hotel/order")
    suspend fun createHotelOrder(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<HotelOrderResponse>

    @GET("/api/hotel/order/{orderNo}")
    suspend fun getHotelOrder(@Path("orderNo") orderNo: String): ApiResponse<HotelOrder>

    /**
     * Payment uses the same header names as the other pay calls, although its parameters are named
     * nonce and ts here.
     */
    @POST("/api/hotel/pay")
    suspend fun payHotelOrder(@Header("X-Pay-Nonce") nonce: String, @Header("X-Pay-Timestamp") ts: String, @Body body: Map<String, String>): ApiResponse<HotelOrderResponse>

    @POST("/api/hotel/cancel")
    suspend fun cancelHotelOrder(@Body body: Map<String, String>): ApiResponse<HotelOrderResponse>

    /**
     * My orders take every filter through the query map, so paging keys are whatever the caller
     * puts in it.
     */
    @GET("/api/hotel/my-orders")
    suspend fun getHotelOrders(@QueryMap params: Map<String, String>): ApiResponse<HotelOrderListResponse>

    /**
     * Favouriting returns a String-to-Boolean map, like the shop wishlist call.
     */
    @POST("/api/hotel/favorite/{hotelId}")
    suspend fun favoriteHotel(@Path("hotelId") hotelId: Int): ApiResponse<Map<String, Boolean>>

    // ============================================================
    //  Car (Vehicle marketplace)
    // ============================================================
    @GET("/api/cars")
    suspend fun searchCars(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("keyword") keyword: String?,
        @Query("type") type: String?,
        @Query("priceMin") priceMin: Double?,
        @Query("priceMax") priceMax: Double?,
        @Query("yearMin") yearMin: Int?,
        @Query("yearMax") yearMax: Int?,
        @Query("mileageMax") mileageMax: Double?,
        @Query("city") city: String?,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String
    ): ApiResponse<CarListResponse>

    /**
     * Get and delete share /api/cars/{id} and differ only by method.
     */
    @GET("/api/cars/{id}")
    suspend fun getCar(@Path("id") carId: Int): ApiResponse<Car>

    @POST("/api/cars")
    suspend fun createCar(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Car>

    @DELETE("/api/cars/{id}")
    suspend fun deleteCar(@Path("id") carId: Int): ApiResponse<Unit>

    /** written from its one caller, `DualCallbackJob` (a picture's delete, then its two callbacks); no file names another album call. */
    @DELETE("/api/album/{id}")
    suspend fun deleteAlbumFile(@Path("id") id: Int): ApiResponse<Unit>

    /**
     * Collecting a car returns an untyped map, so any resulting state is read by key.
     */
    @POST("/api/cars/{id}/collect")
    suspend fun collectCar(@Path("id") carId: Int): ApiResponse<Map<String, @JvmSuppressWildcards Any>>

    // ============================================================
    //  Miniapps
    // ============================================================
    @GET("/api/miniapps/list")
    suspend fun searchMiniapps(@Query("category") category: String?, @Query("keyword") keyword: String? = null): ApiResponse<List<MiniappItem>>

    /**
     * Favourites and recent items are both plain lists with no paging.
     */
    @GET("/api/miniapps/favorites")
    suspend fun getMiniappFavorites(): ApiResponse<List<MiniappItem>>

    /**
     * Favourite and unfavourite share one path and differ only by method, POST versus DELETE.
     */
    @POST("/api/miniapps/{id}/favorite")
    suspend fun favoriteMiniapp(@Path("id") id: Int): ApiResponse<Unit>

    @DELETE("/api/miniapps/{id}/favorite")
    suspend fun unfavoriteMiniapp(@Path("id") id: Int): ApiResponse<Unit>

    @GET("/api/miniapps/recent")
    suspend fun getRecentMiniapps(): ApiResponse<List<MiniappItem>>

    /**
     * Removing one recent entry is keyed by the miniapp id under /recent.
     */
    @DELETE("/api/miniapps/{id}/recent")
    suspend fun deleteMiniappRecent(@Path("id") id: Int): ApiResponse<Unit>

    // ============================================================
    //  Stickers (表情包)
    // ============================================================
    @POST("/api/stickers/mine/packs")
    suspend fun createStickerPack(@Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<StickerPackData>

    /**
     * Deleting returns ApiResponse<Any>, so no reply model is fixed.
     */
    @DELETE("/api/stickers/mine/packs/{packId}")
    suspend fun deleteStickerPack(@Path("packId") packId: Int): ApiResponse<Any>

    /**
     * Stickers are added in bulk through a loose map, and the reply decodes into a single
     * StickerData.
     */
    @POST("/api/stickers/mine/packs/{packId}/stickers")
    suspend fun addStickersToPack(@Path("packId") packId: Int, @Body data: Map<String, @JvmSuppressWildcards Any>): ApiResponse<StickerData>

    @DELETE("/api/stickers/mine/stickers/{id}")
    suspend fun deleteMyStickerSticker(@Path("id") id: Int): ApiResponse<Any>

    /**
     * The /user/packs routes are separate from the /mine/packs routes above. deleteUserStickerPack
     * and deleteStickerPack both take a packId but hit different paths.
     */
    @GET("/api/stickers/user/packs")
    suspend fun getStickerUserPacks(): ApiResponse<List<StickerPackData>>

    @DELETE("/api/stickers/user/packs/{packId}")
    suspend fun deleteUserStickerPack(@Path("packId") packId: Int): ApiResponse<Any>

    // ============================================================
    //  OAuth
    // ============================================================
    @GET("/api/oauth/client-info")
    suspend fun getOAuthClientInfo(@Query("client_id") clientId: String): ApiResponse<OAuthClientInfo>

    /**
     * Authorizing posts a String map and returns OAuthAuthorizeResult. The client it names would
     * first have been read through getOAuthClientInfo.
     */
    @POST("/api/oauth/authorize")
    suspend fun authorizeOAuth(@Body data: Map<String, String>): ApiResponse<OAuthAuthorizeResult>
}
