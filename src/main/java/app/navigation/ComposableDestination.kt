/*
 * Picks one of nine screen calls by the destination number given at construction and feeds it its
 * arguments and callbacks. The single method a reads values from entry.a(), applies defaults and
 * decoding, then builds each callback the chosen screen needs and passes everything to one screen
 * call. Most callbacks follow the same steps: a c0 call with its own constant, a check of the
 * values the callback captures, reuse of Q()'s result or a new object handed to n0, then t(). The
 * branches share no state beyond the three constructor fields. Any number outside 0 to 7 falls
 * through to ReportScreen.Content.
 */
package app.navigation

import java.net.URLDecoder

import app.api.ContactLookup
import app.chat.SwitchLambda
import app.chat2.ChatViewModel
import app.dispatch.NavCallbackFactory
import app.gesture.ClickHandlerFactory
import app.routes.ContactRouteFactory
import app.task.ClientFactory
import app.text.ReviewImageCallback
import app.ui.ChatListContent
import app.ui.FriendRequestsScreen
import app.ui.FriendSelector
import app.ui.GroupChatScreen
import app.ui.NavHost
import app.ui.SettingsScreen
import app.ui.compose.StateActionHandler
import app.ui3.CallMessageUtils
import app.ui3.ContactsScreen
import app.ui3.ReportScreen

/**
 * destination is read only in the when of a, so it fixes which screen call runs for the object's
 * whole life. Values 0 to 7 each have a branch, and any other value, negative ones included, goes
 * to the else branch.
 */
class ComposableDestination(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val navController: Q2.G_2,
    @JvmField val destination: Int
) : O5.e_2 {

    /**
     * Takes navController before viewModel and only reorders them for the primary constructor, so
     * both call forms build the same object.
     */
    constructor(navController: Q2.G_2, viewModel: ChatViewModel, destination: Int) :
        this(viewModel, navController, destination)

    /**
     * entryArg and composerArg are cast without checks, so any other type throws
     * ClassCastException before any composer call. scopeArg and changedArg are never read.
     */
    override fun a(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val entry = entryArg as Q2.l_2
        val composer = composerArg as S0.t_2
        // A Q() result that is this marker by identity (===) forces a new callback even when no
        // captured value changed.
        val empty = S0.n_2.a
        // Callbacks are cached in the composition and rebuilt only when a captured value has changed.
        when (destination) {
            0 -> {
                // Each c0 call below carries its own constant and is closed by the t() right after
                // its value is settled, so the pairs stay balanced and never nest.
                composer.c0(-473091549)
                var changed = composer.i(navController)
                var navCallback: Any? = composer.Q()
                if (changed || navCallback === empty) {
                    navCallback = NavCallbackFactory(navController, 5)
                    composer.n0(navCallback)
                }
                composer.t()
                composer.c0(-473089086)
                // `or` on Booleans does not short-circuit. In every check like this, each i, e or
                // g call runs on every pass and in the same order, even after an earlier one has
                // returned true.
                changed = composer.i(navController) or composer.i(viewModel)
                var routeFactory: Any? = composer.Q()
                if (changed || routeFactory === empty) {
                    // The route factory captures both navController and viewModel, which is why
                    // its check covers both while the callback above checks navController alone.
                    routeFactory = ContactRouteFactory(navController, 5, viewModel)
                    composer.n0(routeFactory)
                }
                composer.t()
                FriendSelector.selectScreen(
                    navCallback as O5.a_2,
                    routeFactory as Function3<*, *, *, *>,
                    composer,
                    0
                )
            }

            1 -> {
                // When entry.a() gives null, groupId becomes 0 instead of failing.
                val groupId = entry.a()?.getInt("groupId") ?: 0
                // URLDecoder turns '+' into a space and %XX runs into UTF-8 characters, so
                // 'Team+A%21' becomes 'Team A!'. A bad escape such as '%G1' throws
                // IllegalArgumentException.
                val groupName = URLDecoder.decode(entry.a()?.getString("groupName") ?: "", "UTF-8")
                // The literal 'none' is checked after decoding and becomes an empty string, so the
                // screen never sees that word; 'none.png' passes unchanged.
                val groupAvatar =
                    URLDecoder.decode(entry.a()?.getString("groupAvatar") ?: "", "UTF-8")
                        .let { if (it == "none") "" else it }
                composer.c0(-473051997)
                var changed = composer.i(navController)
                var leadingNavCallback: Any? = composer.Q()
                if (changed || leadingNavCallback === empty) {
                    leadingNavCallback = NavCallbackFactory(navController, 6)
                    composer.n0(leadingNavCallback)
                }
                composer.t()
                composer.c0(-473049757)
                changed = composer.i(navController)
                var followingNavCallback: Any? = composer.Q()
                if (changed || followingNavCallback === empty) {
                    followingNavCallback = NavCallbackFactory(navController, 7)
                    composer.n0(followingNavCallback)
                }
                composer.t()
                composer.c0(-473047381)
                // The review callback captures groupId and groupName but not the avatar, so an
                // avatar change alone keeps the same object.
                changed = composer.i(navController) or composer.e(groupId) or composer.g(groupName)
                var reviewCallback: Any? = composer.Q()
                if (changed || reviewCallback === empty) {
                    reviewCallback = ReviewImageCallback(navController, groupId, groupName, 3)
                    composer.n0(reviewCallback)
                }
                composer.t()
                composer.c0(-473042846)
                changed = composer.i(navController) or composer.e(groupId)
                var stateCallback: Any? = composer.Q()
                if (changed || stateCallback === empty) {
                    // NavStateFactory captures only navController and groupId, so a renamed group
                    // reuses it.
                    stateCallback = NavStateFactory(navController, groupId, 0)
                    composer.n0(stateCallback)
                }
                composer.t()
                composer.c0(-473038598)
                changed = composer.i(navController) or composer.e(groupId) or
                    composer.g(groupName) or composer.g(groupAvatar)
                var clickAction: Any? = composer.Q()
                if (changed || clickAction === empty) {
                    // This action captures all four group values, so a change to any of them, the
                    // avatar included, rebuilds it.
                    clickAction = ClickActionFactory(navController, groupId, groupName, groupAvatar, 0)
                    composer.n0(clickAction)
                }
                composer.t()
                composer.c0(-473033572)
                changed = composer.i(navController)
                var annotatedCallback: Any? = composer.Q()
                if (changed || annotatedCallback === empty) {
                    annotatedCallback = Annotated(navController, 0)
                    composer.n0(annotatedCallback)
                }
                composer.t()
                composer.c0(-473028538)
                changed = composer.i(navController)
                var trailingNavCallback: Any? = composer.Q()
                if (changed || trailingNavCallback === empty) {
                    trailingNavCallback = NavCallbackFactory(navController, 8)
                    composer.n0(trailingNavCallback)
                }
                composer.t()
                // Arguments are positional. Two values both cast to O5.a_2 could be swapped and
                // the code would still compile, so their order here is the only thing that pairs
                // each callback with its parameter.
                GroupChatScreen.Content(
                    groupId,
                    groupName,
                    groupAvatar,
                    viewModel,
                    leadingNavCallback as O5.a_2,
                    followingNavCallback as O5.a_2,
                    reviewCallback as O5.a_2,
                    stateCallback as O5.a_2,
                    clickAction as O5.a_2,
                    annotatedCallback as Function1<*, *>,
                    trailingNavCallback as O5.a_2,
                    composer,
                    0,
                    0
                )
            }

            2 -> {
                // Missing arguments give contact 0 and empty strings, and chatType defaults to
                // "private". Name and avatar come percent-decoded once by navigation, as ChatRoute
                // encodes them.
                val contactId = entry.a()?.getInt("contactId") ?: 0
                val contactName = entry.a()?.getString("contactName") ?: ""
                // 'none' is mapped to empty before the blank test below, so it also leads to the
                // stored-contact lookup.
                val decodedAvatar = (entry.a()?.getString("contactAvatar") ?: "")
                    .let { if (it == "none") "" else it }
                // chatType is used as given, as the name and avatar are.
                val chatType = entry.a()?.getString("chatType") ?: "private"
                // A missing avatar of a private chat is looked up from the stored contact.
                val contactAvatar = if (decodedAvatar.isBlank()) {
                    // Any chatType other than exactly 'group' takes the lookup path. That includes
                    // 'private', an unknown value, and 'Group' with a capital letter.
                    if (chatType != "group") {
                        // A null key, a null profile or a null second value all end in an empty
                        // avatar. A non-null second value that is not a String makes the cast
                        // throw ClassCastException.
                        val key = ContactLookup.findKey(contactId)
                        (key?.let { ContactLookup.findProfile(it) }?.second as String?) ?: ""
                    } else {
                        ""
                    }
                } else {
                    // A non-blank avatar from the entry is used as given, and no lookup is made.
                    decodedAvatar
                }
                composer.c0(-474007197)
                var changed = composer.i(navController)
                var leadingNavCallback: Any? = composer.Q()
                if (changed || leadingNavCallback === empty) {
                    leadingNavCallback = NavCallbackFactory(navController, 26)
                    composer.n0(leadingNavCallback)
                }
                composer.t()
                composer.c0(-474004743)
                changed = composer.i(navController) or composer.e(contactId) or
                    composer.g(contactName) or composer.g(contactAvatar)
                var stateHandler: Any? = composer.Q()
                if (changed || stateHandler === empty) {
                    stateHandler = StateActionHandler(
                        navController,
                        contactId,
                        contactName,
                        contactAvatar
                    )
                    composer.n0(stateHandler)
                }
                composer.t()
                composer.c0(-473996741)
                // Only this action also captures chatType, so a change of chat type rebuilds it
                // but leaves the other callbacks of this branch in place.
                changed = composer.i(navController) or composer.e(contactId) or
                    composer.g(contactName) or composer.g(contactAvatar) or composer.g(chatType)
                var chatAction: Any? = composer.Q()
                if (changed || chatAction === empty) {
                    chatAction = ChatActionFactory(
                        navController,
                        contactId,
                        contactName,
                        contactAvatar,
                        chatType,
                        0
                    )
                    composer.n0(chatAction)
                }
                composer.t()
                composer.c0(-473989712)
                changed = composer.i(navController) or composer.e(contactId) or
                    composer.g(contactName) or composer.g(contactAvatar)
                var firstClickAction: Any? = composer.Q()
                if (changed || firstClickAction === empty) {
                    firstClickAction = ClickActionFactory(navController, contactId, contactName, contactAvatar, 1)
                    composer.n0(firstClickAction)
                }
                composer.t()
                composer.c0(-473983024)
                changed = composer.i(navController) or composer.e(contactId) or
                    composer.g(contactName) or composer.g(contactAvatar)
                var secondClickAction: Any? = composer.Q()
                if (changed || secondClickAction === empty) {
                    secondClickAction = ClickActionFactory(navController, contactId, contactName, contactAvatar, 2)
                    composer.n0(secondClickAction)
                }
                composer.t()
                composer.c0(-473976226)
                // The switch callback captures name and avatar but not contactId, so a different
                // id with the same name and avatar reuses it.
                changed = composer.i(navController) or composer.g(contactName) or composer.g(contactAvatar)
                var switchCallback: Any? = composer.Q()
                if (changed || switchCallback === empty) {
                    switchCallback = SwitchLambda(navController, contactName, contactAvatar, 17)
                    composer.n0(switchCallback)
                }
                composer.t()
                composer.c0(-473969038)
                changed = composer.i(navController) or composer.e(contactId) or
                    composer.g(contactName) or composer.g(contactAvatar)
                var thirdClickAction: Any? = composer.Q()
                if (changed || thirdClickAction === empty) {
                    thirdClickAction = ClickActionFactory(navController, contactId, contactName, contactAvatar, 3)
                    composer.n0(thirdClickAction)
                }
                composer.t()
                composer.c0(-473962390)
                changed = composer.i(navController)
                var trailingNavCallback: Any? = composer.Q()
                if (changed || trailingNavCallback === empty) {
                    trailingNavCallback = NavCallbackFactory(navController, 27)
                    composer.n0(trailingNavCallback)
                }
                composer.t()
                composer.c0(-473958995)
                changed = composer.i(navController)
                var annotatedCallback: Any? = composer.Q()
                if (changed || annotatedCallback === empty) {
                    annotatedCallback = Annotated(navController, 5)
                    composer.n0(annotatedCallback)
                }
                composer.t()
                // The five values after chatType are read straight from entry.a() on each pass and
                // no callback captures them, so they never take part in the rebuild checks. cs and
                // secret are true only for the exact string '1' ('true' gives false). sid falls
                // back to 0 when it is missing or not a whole number, so 'abc' gives 0 and '12'
                // gives 12.
                CallMessageUtils.ChatScreen(
                    contactId,
                    contactName,
                    contactAvatar,
                    chatType,
                    entry.a()?.getBoolean("isOnline") ?: false,
                    (entry.a()?.getString("cs") ?: "0") == "1",
                    (entry.a()?.getString("prefill") ?: "").let {
                        // A blank prefill such as '  ' becomes empty without decoding. Any other
                        // prefill is decoded, so 'hi%20there' reads 'hi there'.
                        if (it.isBlank()) "" else URLDecoder.decode(it, "UTF-8")
                    },
                    (entry.a()?.getString("secret") ?: "0") == "1",
                    (entry.a()?.getString("sid") ?: "0").toIntOrNull() ?: 0,
                    viewModel,
                    leadingNavCallback as O5.a_2,
                    stateHandler as Function1<*, *>,
                    chatAction as O5.a_2,
                    firstClickAction as O5.a_2,
                    secondClickAction as O5.a_2,
                    switchCallback as Function1<*, *>,
                    thirdClickAction as O5.a_2,
                    trailingNavCallback as O5.a_2,
                    annotatedCallback as Function1<*, *>,
                    composer,
                    0,
                    0
                )
            }

            // Branches 3 to 5 each build one navigation action keyed on navController alone. Their
            // screen calls take viewModel last, after composer, unlike the other screen calls
            // here.
            3 -> {
                composer.c0(-473930301)
                val changed = composer.i(navController)
                var navAction: Any? = composer.Q()
                if (changed || navAction === empty) {
                    navAction = NavActionFactory2(navController, 8)
                    composer.n0(navAction)
                }
                composer.t()
                FriendRequestsScreen.Content(0, navAction as O5.a_2, composer, viewModel)
            }

            4 -> {
                composer.c0(-473901085)
                val changed = composer.i(navController)
                var navAction: Any? = composer.Q()
                if (changed || navAction === empty) {
                    navAction = NavActionFactory2(navController, 25)
                    composer.n0(navAction)
                }
                composer.t()
                SettingsScreen.Content(0, navAction as O5.a_2, composer, viewModel)
            }

            5 -> {
                composer.c0(-473896093)
                val changed = composer.i(navController)
                var navAction: Any? = composer.Q()
                if (changed || navAction === empty) {
                    navAction = NavActionFactory3(navController, 4)
                    composer.n0(navAction)
                }
                composer.t()
                ContactsScreen.ContactsContent(0, navAction as O5.a_2, composer, viewModel)
            }

            // The first three callbacks depend on navController only. The click handler captures
            // viewModel alone and is rebuilt only when viewModel's check reports a change.
            6 -> {
                composer.c0(-473807933)
                var changed = composer.i(navController)
                var navAction: Any? = composer.Q()
                if (changed || navAction === empty) {
                    navAction = NavActionFactory3(navController, 9)
                    composer.n0(navAction)
                }
                composer.t()
                composer.c0(-473805297)
                changed = composer.i(navController)
                var annotatedCallback: Any? = composer.Q()
                if (changed || annotatedCallback === empty) {
                    annotatedCallback = Annotated(navController, 16)
                    composer.n0(annotatedCallback)
                }
                composer.t()
                composer.c0(-473800474)
                changed = composer.i(navController)
                var navActionWithArgs: Any? = composer.Q()
                if (changed || navActionWithArgs === empty) {
                    navActionWithArgs = NavActionFactory4(navController, 9)
                    composer.n0(navActionWithArgs)
                }
                composer.t()
                composer.c0(-473793853)
                changed = composer.i(viewModel)
                var clickHandler: Any? = composer.Q()
                if (changed || clickHandler === empty) {
                    clickHandler = ClickHandlerFactory(5, viewModel)
                    composer.n0(clickHandler)
                }
                composer.t()
                NavHost.Content(
                    navAction as O5.a_2,
                    annotatedCallback as Function1<*, *>,
                    navActionWithArgs as Function3<*, *, *, *>,
                    clickHandler as O5.a_2,
                    null,
                    composer,
                    0
                )
            }

            // All three callbacks depend on navController only, so a new viewModel reuses them
            // while the search screen still receives it directly.
            7 -> {
                composer.c0(-474132157)
                var changed = composer.i(navController)
                var navAction: Any? = composer.Q()
                if (changed || navAction === empty) {
                    navAction = NavActionFactory5(navController, 6)
                    composer.n0(navAction)
                }
                composer.t()
                composer.c0(-474129327)
                changed = composer.i(navController)
                var firstAnnotatedCallback: Any? = composer.Q()
                if (changed || firstAnnotatedCallback === empty) {
                    firstAnnotatedCallback = Annotated(navController, 17)
                    composer.n0(firstAnnotatedCallback)
                }
                composer.t()
                composer.c0(-474114298)
                changed = composer.i(navController)
                var secondAnnotatedCallback: Any? = composer.Q()
                if (changed || secondAnnotatedCallback === empty) {
                    secondAnnotatedCallback = Annotated(navController, 18)
                    composer.n0(secondAnnotatedCallback)
                }
                composer.t()
                ChatListContent.SearchScreen(
                    viewModel,
                    navAction as O5.a_2,
                    firstAnnotatedCallback as Function1<*, *>,
                    secondAnnotatedCallback as Function1<*, *>,
                    composer,
                    0
                )
            }

            else -> {
                // As in branch 2, missing values give 0, empty strings and 'private', and 'none'
                // becomes an empty avatar. No stored-contact lookup is made for a blank avatar
                // here.
                val contactId = entry.a()?.getInt("contactId") ?: 0
                val contactName = entry.a()?.getString("contactName") ?: ""
                val contactAvatar = (entry.a()?.getString("contactAvatar") ?: "").let { if (it == "none") "" else it }
                // Only chatType is percent-decoded in this branch, not the name or the avatar. So
                // 'group%20chat' arrives as 'group chat', while a '%20' in the name stays as
                // written.
                val chatType = URLDecoder.decode(
                    entry.a()?.getString("chatType") ?: "private",
                    "UTF-8"
                )
                composer.c0(-473115645)
                var changed = composer.i(navController)
                var leadingContactAction: Any? = composer.Q()
                if (changed || leadingContactAction === empty) {
                    leadingContactAction = ContactActionFactory(navController, 13)
                    composer.n0(leadingContactAction)
                }
                composer.t()
                composer.c0(-473113306)
                changed = composer.i(navController) or composer.e(contactId) or
                    composer.g(contactName) or composer.g(contactAvatar) or composer.g(chatType)
                var chatAction: Any? = composer.Q()
                if (changed || chatAction === empty) {
                    chatAction = ChatActionFactory(navController, contactId, contactName, contactAvatar, chatType, 1)
                    composer.n0(chatAction)
                }
                composer.t()
                composer.c0(-473106925)
                changed = composer.i(navController) or composer.e(contactId) or
                    composer.g(contactName) or composer.g(contactAvatar)
                var clickAction: Any? = composer.Q()
                if (changed || clickAction === empty) {
                    clickAction = ClickActionFactory(navController, contactId, contactName, contactAvatar, 4)
                    composer.n0(clickAction)
                }
                composer.t()
                composer.c0(-473101086)
                // These two blocks have no changed check because ClientFactory(23) captures
                // nothing from this object. A new one is built only when Q() returns the marker;
                // otherwise Q()'s result is used as is.
                var firstClientCallback: Any? = composer.Q()
                if (firstClientCallback === empty) {
                    firstClientCallback = ClientFactory(23)
                    composer.n0(firstClientCallback)
                }
                composer.t()
                composer.c0(-473102206)
                var secondClientCallback: Any? = composer.Q()
                if (secondClientCallback === empty) {
                    secondClientCallback = ClientFactory(23)
                    composer.n0(secondClientCallback)
                }
                composer.t()
                composer.c0(-473099770)
                changed = composer.i(navController)
                var trailingContactAction: Any? = composer.Q()
                if (changed || trailingContactAction === empty) {
                    trailingContactAction = ContactActionFactory(navController, 14)
                    composer.n0(trailingContactAction)
                }
                composer.t()
                // ReportScreen.Content gets false as its fifth argument and null as its tenth. The
                // two ClientFactory callbacks sit in the eleventh and twelfth places.
                ReportScreen.Content(
                    contactId,
                    contactName,
                    contactAvatar,
                    chatType,
                    false,
                    viewModel,
                    leadingContactAction as O5.a_2,
                    chatAction as O5.a_2,
                    clickAction as O5.a_2,
                    null,
                    firstClientCallback as O5.a_2,
                    secondClientCallback as O5.a_2,
                    trailingContactAction as O5.a_2,
                    composer,
                    0,
                    54
                )
            }
        }
        // The result is Unit whichever branch ran.
        return Unit
    }
}
