/*
 * Maps a numeric case id to one destination screen and connects that screen's callbacks to the
 * NavController. RouteComposable is built with a caseId. Each time Compose calls invoke, the when
 * block picks a branch, reads any route arguments from the back-stack entry, and builds callbacks
 * through several factories that take the controller and a kind number. Callbacks are held in
 * remember keyed on navController, so recompositions reuse the same objects until the controller
 * instance changes. Any id outside 0 to 28 falls through to the job publishing screen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.account.ui.navigateBackThrottled
import app.booking.BookingRouteLambda
import app.ui.ProfileHeader as profileHeader
import app.ui.DeleteAccountScreen
import app.ui.FavoriteListScreen
import app.ui.FilePreviewScreen
import app.ui.HelpScreen
import app.ui.CompanyInfoScreen
import app.ui.JobListScreen
import app.ui.JobSearchScreen
import app.ui.PublishJobScreen
import app.ui3.JobIdCallback
import app.ui.SettingsScreens.LanguageSettingsSection as LanguageScreen
import app.ui.MiniappHolder
import app.ui.MiniappScreen
import app.ui.NetworkStatusScreen
import app.ui.SettingsScreens.OpenSourceLicenses as OpenSourceScreen
import app.ui.PrivacyPolicyScreen
import app.ui.RadarContent
import app.ui.SettingsScreens.StorageSummary as StorageScreen
import app.ui.TeenModeScreen
import app.ui3.MiniappScreen
import app.ui3.MomentCard
import app.ui3.MomentsScreen
import app.ui3.HotelScreens
import app.ui3.showPublishSheet
import app.car.ui.CarListScreen
import app.car.ui.PublishCarScreen
import app.gesture.ClickHandlerFactory
import app.dispatch.RouteNavigationLambda
import java.net.URLDecoder

/**
 * The destination is fixed at construction by caseId, so one instance always renders the same
 * branch. navController is the only state shared by every callback created here.
 */
class RouteComposable(
    private val caseId: Int,
    private val navController: NavController
) : ComposableContent {
  /**
   * Only caseId, entry and, in case 25, composer shape what is drawn. scope and index are not read
   * in any branch.
   */
  @Composable
  override fun invoke(
              scope: AnimatedContentScope,
              entry: NavBackStackEntry,
              composer: Composer,
              index: Int
  ) {
    // Within each factory, every kind number appears in just one branch here. The same number
    // passed to different factories goes to different classes, so NavActionFactory5 with 20 in
    // case 0 is unrelated to Annotated with 20 in case 12.
    when (caseId) {
      0 -> {
        // 隐私政策
        val onBack = remember(navController) { NavActionFactory5(navController, 20) }
        val onNavigate = remember(navController) { NavActionFactory5(navController, 21) }
        val onHtmlPrivacy = remember(navController) { NavActionFactory5(navController, 22) }
        PrivacyPolicyScreen(
          onBack = onBack,
          onNavigate = onNavigate,
          onHtmlPrivacy = onHtmlPrivacy,
        )
      }
      1 -> {
        // 语言切换
        val onBack = remember(navController) { NavActionFactory5(navController, 23) }
        LanguageScreen(onBack = onBack)
      }
      2 -> {
        // 存储管理
        val onBack = remember(navController) { NavActionFactory5(navController, 24) }
        StorageScreen(onBack = onBack)
      }
      3 -> {
        // 开源许可
        val onBack = remember(navController) { NavActionFactory5(navController, 25) }
        OpenSourceScreen(onBack = onBack)
      }
      4 -> {
        // 注销账号
        val onBack = remember(navController) { NavActionFactory5(navController, 26) }
        val onNavigateToLogin = remember(navController) { NavActionFactory5(navController, 27) }
        val onNavigateToPrivacy = remember(navController) { NavActionFactory5(navController, 28) }
        val onNavigateToInstructions = remember(navController) { NavActionFactory5(navController, 29) }
        DeleteAccountScreen(
          onBack = onBack,
          onNavigateToLogin = onNavigateToLogin,
          onNavigateToPrivacy = onNavigateToPrivacy,
          onNavigateToInstructions = onNavigateToInstructions,
        )
      }
      5 -> {
        // 未成年模式
        val onBack = remember(navController) { RouteNavigatorItem(navController, 0) }
        TeenModeScreen(onBack = onBack)
      }
      6 -> {
        // 我的收藏
        val onNavigateToDetail = remember(navController) { RouteNavigatorItem(navController, 1) }
        // The remembered callback is handed to the screen's onBack slot, whatever its local name
        // says.
        FavoriteListScreen(onBack = onNavigateToDetail)
      }
      7 -> {
        // 帮助中心
        val onBack = remember(navController) { RouteNavigatorItem(navController, 2) }
        val onNavigateToOrderList = remember(navController) { RouteNavigatorItem(navController, 3) }
        val onNavigateToProductPublish = remember(navController) { RouteNavigatorItem(navController, 4) }
        HelpScreen(
          onBack = onBack,
          onNavigateToOrderList = onNavigateToOrderList,
          onNavigateToProductPublish = onNavigateToProductPublish,
        )
      }
      8 -> {
        // A null arguments bundle or a missing key gives an empty string, and decoding "" yields
        // "", so the screen still opens with blank values.
        val encodedUrl = entry.arguments?.getString("fileUrl") ?: ""
        val encodedName = entry.arguments?.getString("fileName") ?: ""
        // URLDecoder turns percent escapes and '+' into characters, so an argument of
        // "a%20b+c.pdf" becomes "a b c.pdf". A malformed escape such as a lone "%" throws
        // IllegalArgumentException here.
        val fileUrl = URLDecoder.decode(encodedUrl, "UTF-8")
        val fileName = URLDecoder.decode(encodedName, "UTF-8")
        val onBack = remember(navController) { RouteNavigatorItem(navController, 5) }
        FilePreviewScreen(
          fileUrl = fileUrl,
          fileName = fileName,
          onBack = onBack,
        )
      }
      9 -> {
        // 网络状态
        val onBack = remember(navController) { RouteNavigatorItem(navController, 6) }
        NetworkStatusScreen(onBack = onBack)
      }
      10 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 7) }
        MomentsScreen(onBack = onBack)
      }
      11 -> {
        // The state flow starts at "" when the key is absent. collectAsState recomposes this
        // branch whenever another screen writes a new value under "worldPublishToast".
        val toastMessage by entry.savedStateHandle
          .getStateFlow("worldPublishToast", "")
          .collectAsState()
        val onQuickPost = remember(navController) { RouteNavigatorItem(navController, 8) }
        val onOpenPublishSheet = remember(navController) { RouteNavigatorItem(navController, 9) }
        // A blank toast message means there is nothing to show
        val toast = if (toastMessage.isNullOrBlank()) null else toastMessage
        // Keyed on entry rather than navController, because this handler is built from the
        // back-stack entry itself.
        val onToastShown = remember(entry) { ClickHandlerFactory(6, entry) }
        MomentCard(
          onQuickPost = onQuickPost,
          onOpenPublishSheet = onOpenPublishSheet,
          toastMessage = toast,
          onToastShown = onToastShown,
        )
      }
      12 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 10) }
        // Annotated is the RouteNavigator typealias, so this constructs that class directly
        // without the casts applied by the wrapper functions.
        val onPublished = remember(navController) { Annotated(navController, 20) }
        showPublishSheet(
          onBack = onBack,
          onPublished = onPublished,
        )
      }
      13 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 11) }
        profileHeader(onBack = onBack)
      }
      14 -> {
        val onGoOrder = remember(navController) { RouteNavigatorItem(navController, 12) }
        val onGoDetail = remember(navController) { Annotated(navController, 21) }
        val onNearbyEvent = remember(navController) { RouteNavigatorItem(navController, 13) }
        HotelScreens.renderHotelSearch(onGoOrder = onGoOrder, onGoDetail = onGoDetail, onNearbyEvent = onNearbyEvent)
      }
      15 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 14) }
        val onOpenChallenge = remember(navController) { Annotated(navController, 22) }
        MiniappScreen(onBack = onBack, onOpenApp = onOpenChallenge)
      }
      16 -> {
        // MiniappHolder.current is read on every recomposition, so the branch switches between the
        // two paths as the holder changes.
        val entity = MiniappHolder.current
        if (entity != null) {
          val onBack = remember(navController) { RouteNavigatorItem(navController, 15) }
          val openChallenge = remember(navController) { Annotated(navController, 23) }
          MiniappScreen(
            entity,
            onBack,
            openChallenge,
          )
        } else {
          // With no entity to show, the branch calls navigateBackThrottled instead of drawing a
          // screen.
          navigateBackThrottled(navController)
        }
      }
      17 -> {
        // Bundle.getInt returns 0 for a missing key, and ?: 0 covers a null bundle, so hotelId is
        // 0 in both cases.
        val hotelId = entry.arguments?.getInt("hotelId") ?: 0
        val onBack = remember(navController) { RouteNavigatorItem(navController, 16) }
        val onOpenRoom = remember(navController) { RouteNavigationLambda(navController, 2) }
        val onNearbyEvent = remember(navController) { RouteNavigatorItem(navController, 17) }
        // The two-argument lambda adapts RouteNavigationLambda to the parameter type
        // renderHotelDetail expects, passing hotel and room ids straight through.
        HotelScreens.renderHotelDetail(hotelId = hotelId, onBack = onBack, onOpenRoom = { h, r -> onOpenRoom(h, r) }, onNearbyEvent = onNearbyEvent)
      }
      18 -> {
        val hotelId = entry.arguments?.getInt("hotelId") ?: 0
        val roomTypeId = entry.arguments?.getInt("roomTypeId") ?: 0
        val onBack = remember(navController) { RouteNavigatorItem(navController, 18) }
        val onBook = remember(navController) { RouteNavigationLambda(navController, 3) }
        HotelScreens.renderRoomDetail(hotelId = hotelId, roomTypeId = roomTypeId, onBack = onBack, onBook = { h, r -> onBook(h, r) })
      }
      19 -> {
        val hotelId = entry.arguments?.getInt("hotelId") ?: 0
        val roomTypeId = entry.arguments?.getInt("roomTypeId") ?: 0
        val onBack = remember(navController) { RouteNavigatorItem(navController, 19) }
        // hotelId and roomTypeId are keys here because BookingRouteLambda captures them. If the
        // route changes hotelId from 3 to 5, the callback is rebuilt rather than submitting for
        // hotel 3.
        val onSubmitted = remember(hotelId, roomTypeId, navController) { BookingRouteLambda(hotelId, roomTypeId, 1, navController) }
        HotelScreens.renderBookingScreen(hotelId = hotelId, roomTypeId = roomTypeId, onBack = onBack, onSubmitted = onSubmitted)
      }
      20 -> {
        // A missing orderNo reaches the screen as "", not null.
        val orderNo = entry.arguments?.getString("orderNo") ?: ""
        val onBack = remember(navController) { RouteNavigatorItem(navController, 20) }
        val onOpenDialog = remember(navController) { RouteNavigatorItem(navController, 21) }
        HotelScreens.renderOrderDetail(orderNo = orderNo, onBack = onBack, onOpenDialog = onOpenDialog)
      }
      21 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 22) }
        val onOpenOrder = remember(navController) { Annotated(navController, 24) }
        val onOpenHotel = remember(navController) { Annotated(navController, 25) }
        HotelScreens.renderOrderList(onBack = onBack, onOpenOrder = onOpenOrder, onOpenHotel = onOpenHotel)
      }
      22 -> {
        val orderNo = entry.arguments?.getString("orderNo") ?: ""
        val onBack = remember(navController) { RouteNavigatorItem(navController, 23) }
        HotelScreens.renderMessageScreen(orderNo = orderNo, onBack = onBack)
      }
      23 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 24) }
        val onPost = remember(navController) { Annotated(navController, 26) }
        val onOpenSearch = remember(navController) { RouteNavigatorItem(navController, 25) }
        // Clicking a car forwards only its id to the Annotated callback. The wrapper lambda is not
        // remembered, so it is recreated on each recomposition.
        CarListScreen(onBack = onBack, onCarClick = { onPost(it.id) }, onPublish = onOpenSearch)
      }
      24 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 26) }
        val onPublish = remember(navController) { RouteNavigatorItem(navController, 27) }
        PublishCarScreen(onBack = onBack, onPublishSuccess = onPublish)
      }
      25 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 28) }
        // This callback comes from NearbyEventLambda, a factory used only in this branch.
        val onNearbyEvent = remember(navController) { NearbyEventLambda(navController, 11) }
        val onSearch = remember(navController) { Annotated(navController, 27) }
        // Unlike the other branches, RadarContent takes its arguments positionally, including the
        // Composer received by invoke, cast to S0.o_2, and a trailing 0.
        RadarContent(onBack, onNearbyEvent, onSearch, composer as S0.o_2, 0)
      }
      26 -> {
        val onBack = remember(navController) { RouteNavigatorItem(navController, 29) }
        val onCheckinSuccess = remember(navController) { Annotated(navController, 28) }
        // From here on, ContactActionFactory supplies the callbacks, with kinds 0 to 6 spread over
        // cases 26 through the else branch.
        val onGoCheckin = remember(navController) { ContactActionFactory(navController, 0) }
        JobSearchScreen(
          onBack = onBack,
          onJobDetail = { JobIdCallback(onCheckinSuccess, it, 0).invoke() },
          onPublish = onGoCheckin,
        )
      }
      27 -> {
        val onBack = remember(navController) { ContactActionFactory(navController, 1) }
        val onNavigateToPublish = remember(navController) { ContactActionFactory(navController, 2) }
        val onViewDetail = remember(navController) { ContactActionFactory(navController, 3) }
        CompanyInfoScreen(
          onBack = onBack,
          onContinue = onNavigateToPublish,
          onReport = onViewDetail,
        )
      }
      28 -> {
        val onBack = remember(navController) { ContactActionFactory(navController, 4) }
        val onViewJob = remember(navController) { Annotated(navController, 29) }
        // Uses the same per-click JobIdCallback pattern as case 26, with a different Annotated
        // kind.
        JobListScreen(onBack = onBack, onJobDetail = { JobIdCallback(onViewJob, it, 0).invoke() })
      }
      else -> {
        // Reached for caseId 29 and above and for any negative id.
        val onBack = remember(navController) { ContactActionFactory(navController, 5) }
        val onNavigateToLogin = remember(navController) { ContactActionFactory(navController, 6) }
        PublishJobScreen(onBack = onBack, onPublishSuccess = onNavigateToLogin)
      }
    }
  }
}

// The callback classes under the names this file gives them: NavActionFactory5 is SettingsClickAction,
// RouteNavigatorItem ServiceClickAction, ContactActionFactory ProfileClickAction, Annotated RouteNavigator.
@Suppress("UNCHECKED_CAST")
private fun NavActionFactory5(navController: NavController, kind: Int) = SettingsClickAction(navController as Q2.NavController, kind) as () -> Unit
/**
 * Casts the controller to Q2.NavController, then casts the constructed object to () -> Unit. The
 * suppression only silences the compiler warning; the cast is checked at runtime and fails if the
 * object is not a function.
 */
@Suppress("UNCHECKED_CAST")
private fun RouteNavigatorItem(navController: NavController, kind: Int) = ServiceClickAction(navController as Q2.NavController, kind) as () -> Unit
/**
 * Follows the same pattern of casting the controller in and casting the result to () -> Unit.
 */
@Suppress("UNCHECKED_CAST")
private fun ContactActionFactory(navController: NavController, kind: Int) = ProfileClickAction(navController as Q2.NavController, kind) as () -> Unit
/**
 * Keeps constructor calls such as Annotated(navController, 24) short while building RouteNavigator
 * instances with no cast.
 */
private typealias Annotated = RouteNavigator
