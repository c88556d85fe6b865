/*
 * Builds a friend profile screen and the small widgets it and other screens use: rows, a level
 * badge, a labelled switch, an icon-over-label button, and tag and permission dialogs.
 * FriendProfileContent keeps holders for the loaded Friend and User, three counters, two dialog
 * flags and a FriendPermissions value. It hands them to UserProfileLoader, then derives name,
 * avatar, online state, signature and location from whichever record is present, with fixed
 * fallbacks. Each widget follows one protocol: it builds a dirty mask from its changed mask, skips
 * its body when every field reports 2 and F() is true, and ends by passing updateScope an object
 * that captures its arguments.
 */
package app.ui;

import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.FriendPermissions;
import com.belleno.app.data.model.User;

import java.util.List;

import app.account.SystemAccounts;
import app.asr.Evolution;
import app.asr.StarCatalog;
import app.ui.theme.AppColors;
import app.ui2.CaptchaUtils;
import app.ui3.DelegatingComposable;
import app.ui3.FriendCardContent;
import app.ui3.FriendPanelContent;
import app.ui3.FriendPermissionToggle;
import app.ui3.FriendSubscribeContent;
import app.ui3.HostedComposable;
import app.ui3.ModeSwitchInvoker;
import app.ui3.PinKeyButton;
import app.ui3.SwitchActionContent;
import app.ui3.ThemeLambdas;
import app.ui3.UserProfileLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members and no instance state, so each method works from its arguments and the
 * composer it is given.
 */
public abstract class FriendProfileScreens {
    /**
     * Orders two possibly-null Comparables with null first: (null, "a") gives -1, ("b", null)
     * gives 1, and ("a", "b") gives whatever String.compareTo returns. The raw Comparable type
     * lets mismatched types reach compareTo unchecked.
     */
    public static int compareNullable(Comparable left, Comparable right) {
        // Testing identity first makes two nulls compare equal before either null test runs.
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        return left.compareTo(right);
    }

    /**
     * Renders the whole profile for userId. initialName and initialAvatar are used only when
     * neither the loaded Friend nor the User supplies a value. The callbacks are forwarded to the
     * card, panel and button contents built below. Bit fields in changed run in parameter order
     * from userId to onPanelResult, and changed1 carries onAddFriend. onExtraAction has no field
     * in either mask.
     */
    public static final void FriendProfileContent(int userId, String initialName, String initialAvatar,
            O5.a_2 onBack, Function1 onFriendClick, Function3 onFriendAction, Function3 onFriendSecondaryAction,
            Function3 onPanelAction, O5.d_2 onPanelResult, Function3 onExtraAction, Function1 onAddFriend,
            S0.o_2 composer, int changed, int changed1) {
        // The method relies on composer being an S0.t_2, since every later call goes through
        // composerImpl.
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-1642478050);
        int dirty;
        // Each parameter owns three bits: userId bits 0-2, initialName 3-5, and so on up to
        // onPanelResult at 24-26. A field is computed here only when the caller left its low two
        // bits at zero. It becomes 4 when the composer check on the argument returns true and 2
        // otherwise; for example, changed 0 and a true e(userId) give dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.e(userId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(initialName) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(initialAvatar) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(onFriendClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(onFriendAction) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.i(onFriendSecondaryAction) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.i(onPanelAction) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.i(onPanelResult) ? 67108864 : 33554432;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.i(onAddFriend) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // 0x2492493 keeps bit 0 plus the middle bit of each field, and 38347922 is 0x2492492. So
        // the body is skipped only when bit 0 is clear, every field holds the middle bit, the
        // onAddFriend field in dirty1 matches 2 under mask 3, and F() returns true. Any field at 4
        // forces the full body.
        if ((dirty & 0x2492493) == 38347922 && (dirty1 & 3) == 2 && composerImpl.F()) {
            composerImpl.W();
        } else {
            // Every slot read below is compared with this marker. A holder is created and handed
            // to n0 only when a slot still equals it; otherwise the stored object is cast and
            // reused.
            S0.f_2 empty = S0.n_2.a;
            composerImpl.c0(-2066846444);
            // The friend and user holders start at null. Each read of them below must therefore
            // handle the not-yet-loaded case.
            Object friendSlot = composerImpl.Q();
            if (friendSlot == empty) {
                friendSlot = S0.i_2.C(null);
                composerImpl.n0(friendSlot);
            }
            S0.c0_2 friendState = (S0.c0_2) friendSlot;
            Object userSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -2066844430);
            if (userSlot == empty) {
                userSlot = S0.i_2.C(null);
                composerImpl.n0(userSlot);
            }
            S0.c0_2 userState = (S0.c0_2) userSlot;
            // Both dialog flags start FALSE, so neither dialog is drawn until something sets its
            // holder to true.
            Object showTagsSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -2066842228);
            if (showTagsSlot == empty) {
                showTagsSlot = S0.i_2.C(Boolean.FALSE);
                composerImpl.n0(showTagsSlot);
            }
            S0.c0_2 showTagsState = (S0.c0_2) showTagsSlot;
            Object showPermissionsSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -2066840052);
            if (showPermissionsSlot == empty) {
                showPermissionsSlot = S0.i_2.C(Boolean.FALSE);
                composerImpl.n0(showPermissionsSlot);
            }
            S0.c0_2 showPermissionsState = (S0.c0_2) showPermissionsSlot;
            // The permissions holder starts with a fresh FriendPermissions. That object is what
            // PermissionsSection receives when its dialog opens.
            Object permissionsSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -2066838182);
            if (permissionsSlot == empty) {
                permissionsSlot = S0.i_2.C(new FriendPermissions());
                composerImpl.n0(permissionsSlot);
            }
            S0.c0_2 permissionsState = (S0.c0_2) permissionsSlot;
            // Three integer holders start at 0 and are passed to UserProfileLoader together with
            // the friend and user holders. In the reuse branch the slot object is cast directly.
            Object countSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -2066835864);
            S0.c0_2 countState = (S0.c0_2) (countSlot == empty
                    ? CaptchaUtils.rememberNewIntState(0, composerImpl) : countSlot);
            Object secondCountSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -2066834040);
            S0.c0_2 secondCountState = (S0.c0_2) (secondCountSlot == empty
                    ? CaptchaUtils.rememberNewIntState(0, composerImpl) : secondCountSlot);
            Object thirdCountSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -2066832376);
            S0.c0_2 thirdCountState = (S0.c0_2) (thirdCountSlot == empty
                    ? CaptchaUtils.rememberNewIntState(0, composerImpl) : thirdCountSlot);
            composerImpl.t();
            // This object is stored once and passed to both dialog save handlers. Its identity
            // also feeds their rebuild checks.
            Object scopeSlot = composerImpl.Q();
            if (scopeSlot == empty) {
                scopeSlot = S0.i_2.p(composerImpl);
                composerImpl.n0(scopeSlot);
            }
            Y5.x_2 scope = (Y5.x_2) scopeSlot;
            // The resource string becomes the last fallback for the display name and is also
            // passed to FriendPanelContent.
            String defaultName = k4.A_2.a(2131820704, composerImpl);
            Integer userIdKey = userId;
            composerImpl.c0(-2066824947);
            // This isolates the userId field. A value of 4 means the id was flagged as changed,
            // and it forces the loader and both save handlers to be rebuilt for the new id.
            int userIdChanged = dirty & 0xe;
            boolean loaderInvalid = userIdChanged == 4;
            Object loaderSlot = composerImpl.Q();
            // The loader captures userId and the holders it fills. Rebuilding it only on a flagged
            // id or an empty slot keeps one loader per id across passes.
            if (loaderInvalid || loaderSlot == empty) {
                UserProfileLoader loader = new UserProfileLoader(userId, friendState, userState, secondCountState,
                        thirdCountState, countState, null);
                composerImpl.n0(loader);
                loaderSlot = loader;
            }
            O5.d_2 loadEffect = (O5.d_2) loaderSlot;
            composerImpl.t();
            // userIdKey is the key handed alongside the loader, so a different id gives a
            // different key.
            S0.i_2.f(loadEffect, composerImpl, userIdKey);
            // These two ids also get fixed labels below. Only the flags, not the labels, are
            // passed to FriendCardContent.
            boolean isOfficial = userId == 18;
            boolean isService = userId == 21;
            boolean isSystem = SystemAccounts.isSystemAccount(userId);
            // System accounts use fixed names; others fall back from remark to nickname to the given name.
            String displayName;
            // The labelled block lets the remark branch break out early. The later nickname
            // fallbacks then run only when no usable remark exists.
            resolveName: {
                // System ids 18, 21 and 22 each map to a fixed label, and any other system id gets
                // an empty name. Loaded data is ignored for them.
                if (isSystem) {
                    if (userId != 18) {
                        if (userId != 21) {
                            if (userId != 22) {
                                displayName = "";
                            } else {
                                displayName = "文件传输助手";
                            }
                        } else {
                            displayName = "星河客服";
                        }
                    } else {
                        displayName = "官方团队";
                    }
                } else {
                    // A remark wins only when it is non-null and V5.q_2.E does not reject it. A
                    // rejected remark is cleared to null, so the nickname chain runs next.
                    Friend remarkFriend = (Friend) friendState.getValue();
                    if (remarkFriend != null) {
                        displayName = remarkFriend.getRemark();
                        if (displayName != null) {
                            if (V5.q_2.E(displayName)) {
                                displayName = null;
                            }
                            if (displayName != null) {
                                break resolveName;
                            }
                        }
                    }
                    // Order after the remark is Friend nickname, then User nickname, then
                    // initialName, then defaultName. For example, a null remark and a Friend
                    // nickname "Kai" give "Kai", while nothing loaded and a null initialName give
                    // defaultName.
                    Friend nicknameFriend = (Friend) friendState.getValue();
                    if (nicknameFriend != null) {
                        displayName = nicknameFriend.getNickname();
                    } else {
                        displayName = null;
                    }
                    if (displayName == null) {
                        User nicknameUser = (User) userState.getValue();
                        if (nicknameUser != null) {
                            displayName = nicknameUser.getNickname();
                        } else {
                            displayName = null;
                        }
                        if (displayName == null) {
                            if (initialName == null) {
                                displayName = defaultName;
                            } else {
                                displayName = initialName;
                            }
                        }
                    }
                }
            }
            // Avatar priority is Friend avatar, then User avatar, then initialAvatar, then the
            // empty string. avatar is never null when it reaches FriendCardContent.
            Friend avatarFriend = (Friend) friendState.getValue();
            String avatar;
            if (avatarFriend == null || (avatar = avatarFriend.getAvatar()) == null) {
                User avatarUser = (User) userState.getValue();
                if (avatarUser != null) {
                    avatar = avatarUser.getAvatar();
                } else {
                    avatar = null;
                }
                if (avatar == null) {
                    if (initialAvatar == null) {
                        avatar = "";
                    } else {
                        avatar = initialAvatar;
                    }
                }
            }
            User user = (User) userState.getValue();
            Friend friend = (Friend) friendState.getValue();
            // Online when either record reports online. A friend offline but a user online still
            // shows online.
            boolean isOnline = friend != null && friend.isOnline() || user != null && user.isOnline();
            String signature;
            // Signature prefers the User record and falls back to the Friend record. It may end up
            // null, since no default is supplied.
            if (user == null || (signature = user.getSignature()) == null) {
                if (friend != null) {
                    signature = friend.getSignature();
                } else {
                    signature = null;
                }
            }
            String ipCity;
            // The order is reversed here: ipCity prefers the Friend record, then the User record.
            if (friend == null || (ipCity = friend.getIpCity()) == null) {
                if (user != null) {
                    ipCity = user.getIpCity();
                } else {
                    ipCity = null;
                }
            }
            composerImpl.c0(-2066762975);
            // A missing city is replaced by a resource string, so location is never null.
            String location = ipCity == null ? k4.A_2.a(2131820962, composerImpl) : ipCity;
            composerImpl.t();
            g1.o_2 modifier = g1.o_2.a;
            o0.N_2 fillMaxSize = o0.K0.c;
            long backgroundColor = AppColors.getPrimaryColor(composerImpl);
            graphicslayer.O_2 rectangleShape = graphicslayer.C_2.b;
            // The root fills the screen with the primary color over a rectangle shape. The column
            // below stacks its children from the top with start alignment.
            g1.r_2 rootModifier = i0.z.g(fillMaxSize, backgroundColor, rectangleShape);
            o0.g_2 topArrangement = o0.m_2.c;
            g1.h_2 startAlignment = g1.c_2.o;
            o0.D_2 rootPolicy = o0.C_2.a(topArrangement, startAlignment, composerImpl, 0);
            // Each node block reads the current T as its hash before opening the node, then
            // applies policy, locals, key hash and modifier in this fixed order.
            int rootHash = Long.hashCode(composerImpl.T);
            S0.s0_2 rootLocals = composerImpl.m();
            g1.r_2 rootMaterialized = g1.a_2.d(composerImpl, rootModifier);
            G1.f_2 nodeFactory = G1.g_2.b;
            // Every node follows the same two-way path: l with the shared factory when S is true,
            // q0 otherwise. The setters after it always run in the same order.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setPolicy = G1.g_2.f;
            S0.i_2.K(setPolicy, composerImpl, rootPolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composerImpl, rootLocals);
            Integer rootHashKey = rootHash;
            G1.e_2 setKeyHash = G1.g_2.g;
            S0.i_2.x(composerImpl, rootHashKey, setKeyHash);
            G1.d_2 keyHashHook = G1.g_2.h;
            S0.i_2.G(composerImpl, keyHashHook);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composerImpl, rootMaterialized);
            // The top bar spans the full width on the primary color, padded by 16 horizontally and
            // 6 vertically. The same 16 is reused for the content column below.
            g1.r_2 topBarBase = o0.b_2.I(i0.z.g(o0.K0.e(modifier, 1.0F), AppColors.getPrimaryColor(composerImpl),
                    rectangleShape));
            float horizontalPadding = 16;
            g1.r_2 topBarModifier = o0.b_2.D(topBarBase, horizontalPadding, 6);
            E1.V_2 topBarPolicy = o0.t_2.d(g1.c_2.a, false);
            int topBarHash = Long.hashCode(composerImpl.T);
            S0.s0_2 topBarLocals = composerImpl.m();
            g1.r_2 topBarMaterialized = g1.a_2.d(composerImpl, topBarModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, topBarPolicy);
            S0.i_2.K(setLocals, composerImpl, topBarLocals);
            ComposeUtils.setCompositeKeyHash(topBarHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, topBarMaterialized);
            g1.r_2 topRowModifier = o0.K0.e(modifier, 1.0F);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.G0_2 topRowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48);
            int topRowHash = Long.hashCode(composerImpl.T);
            S0.s0_2 topRowLocals = composerImpl.m();
            g1.r_2 topRowMaterialized = g1.a_2.d(composerImpl, topRowModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, topRowPolicy);
            S0.i_2.K(setLocals, composerImpl, topRowLocals);
            ComposeUtils.setCompositeKeyHash(topRowHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, topRowMaterialized);
            // The 40 used here is reused by the trailing fixed spacer. With a weight-1 spacer on
            // each side of the title, equal-width ends keep the title centered.
            float backButtonSize = 40;
            // The box is clipped to a 12-radius shape, and onBack goes into its modifier chain.
            // Only this box carries the back callback.
            g1.r_2 backButtonModifier = i0.z.o(k1.h_2.c(o0.K0.o(modifier, backButtonSize), x0.e_2.b(12)), false,
                    null, onBack, 15);
            E1.V_2 backButtonPolicy = o0.t_2.d(g1.c_2.e, false);
            int backButtonHash = Long.hashCode(composerImpl.T);
            S0.s0_2 backButtonLocals = composerImpl.m();
            g1.r_2 backButtonMaterialized = g1.a_2.d(composerImpl, backButtonModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, backButtonPolicy);
            S0.i_2.K(setLocals, composerImpl, backButtonLocals);
            ComposeUtils.setCompositeKeyHash(backButtonHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, backButtonMaterialized);
            t1.f_2 backIcon = (t1.f_2) CircleIconsKt.getBackArrowIcon();
            String backDescription = k4.A_2.a(2131820707, composerImpl);
            long backTint = AppColors.getOnSurfaceColor(composerImpl);
            // The arrow draws at 21 inside the 40 box, tinted with the on-surface color and
            // labelled with a resource string as its description.
            O0.I2_2.a(backIcon, backDescription, o0.K0.o(modifier, 21), backTint, composerImpl, 384, 0);
            composerImpl.s();
            o0.b_2.h(composerImpl, o0.H0_2.a(1.0F));
            String title = k4.A_2.a(2131820903, composerImpl);
            long titleSize = k4.b4_2.b(17);
            V1.k semiBold = V1.k.f;
            O0.N6.c(title, null, AppColors.getOnSurfaceColor(composerImpl), titleSize, null, semiBold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262058);
            o0.b_2.h(composerImpl, o0.H0_2.a(1.0F));
            o0.b_2.h(composerImpl, o0.K0.s(modifier, backButtonSize));
            // These two calls close the top row and then the top bar, matching the two nodes
            // opened for them.
            composerImpl.s();
            composerImpl.s();
            O0.E4_2.g(null, 0.0F, AppColors.getHintColor(composerImpl), composerImpl, 0, 3);
            g1.r_2 contentBase = o0.K0.e(modifier, 1.0F);
            // A weight of 1.0F passes this positive-weight guard, so the weighted modifier below
            // is always built.
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            // The content column takes a weighted share of the remaining height, with
            // Float.MAX_VALUE as the upper argument. i0.z.w(composerImpl) is also applied before
            // the horizontal 16 padding.
            g1.r_2 contentModifier = o0.b_2.E(i0.z.A(contentBase.then(new o0.n0_2(k4.U2_2.c(1.0F, Float.MAX_VALUE),
                    true)), i0.z.w(composerImpl)), horizontalPadding, 0.0F, 2);
            // The spacing of 14 sits between every section of the column, and spacerAndEndNodes
            // reuses it at the end.
            float sectionSpacing = 14;
            o0.D_2 contentPolicy = o0.C_2.a(o0.m_2.i(sectionSpacing), startAlignment, composerImpl, 6);
            int contentHash = Long.hashCode(composerImpl.T);
            S0.s0_2 contentLocals = composerImpl.m();
            g1.r_2 contentMaterialized = g1.a_2.d(composerImpl, contentModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, contentPolicy);
            S0.i_2.K(setLocals, composerImpl, contentLocals);
            ComposeUtils.setCompositeKeyHash(contentHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, contentMaterialized);
            float zeroDp = 0;
            // The profile card has a 24 corner radius and a border color. Its content receives
            // every derived value; user is passed even when friend is present.
            O0.E4_2.d(CaptchaUtils.spacerAndFillMaxWidth(modifier, zeroDp, composerImpl, modifier, 1.0F),
                    x0.e_2.b(24), O0.E4_2.t(AppColors.getBorderColor(composerImpl), composerImpl, 0),
                    O0.E4_2.u(1, 62), null,
                    a1.RememberComposableLambda.d(198806912, new FriendCardContent(friend, isOnline, isSystem, isOfficial, isService,
                            userId, avatar, displayName, user, location, signature), composerImpl),
                    composerImpl, 196614, 16);
            // Add-friend button for a known user who is not a friend yet, otherwise the friend actions card.
            if (friend == null && user != null) {
                // This branch runs only for a loaded User with no Friend. When both are null,
                // before loading finishes, the else branch runs with a null friend.
                composerImpl.c0(484640285);
                composerImpl.c0(-538554611);
                // The add handler is rebuilt when either the userId field or the onAddFriend field
                // in dirty1 is flagged with 4, so it never holds a stale id or callback.
                boolean addInvalid = userIdChanged == 4 | (dirty1 & 0xe) == 4;
                Object addSlot = composerImpl.Q();
                if (addInvalid || addSlot == empty) {
                    addSlot = new O0.AddFriendClick(userId, 2, onAddFriend);
                    composerImpl.n0(addSlot);
                }
                O5.a_2 onAddClick = (O5.a_2) addSlot;
                composerImpl.t();
                // The button is full width with height 50 and a 15 corner radius, and its colors
                // come from the divider color.
                g1.r_2 addButtonModifier = o0.K0.g(o0.K0.e(modifier, 1.0F), 50);
                x0.d_2 addButtonShape = x0.e_2.b(15);
                o0.B0_2 contentPadding = O0.K_2.a;
                O0.E4_2.b(onAddClick, addButtonModifier, false, addButtonShape,
                        O0.K_2.a(AppColors.getDividerColor(composerImpl), 0L, 0L, 0L, composerImpl, 14), null, null,
                        null, null, ThemeLambdas.lambdaHeader, composerImpl, 805306416, 484);
                composerImpl.t();
            } else {
                // FriendSubscribeContent takes the friend, which may be null, along with the
                // resolved name and avatar. The name and avatar are fallback-filled, so they stay
                // usable without a Friend.
                composerImpl.c0(485344977);
                FriendSubscribeContent friendSubscribeContent = new FriendSubscribeContent(friend, onFriendClick,
                        onFriendAction, userId, displayName, avatar, onFriendSecondaryAction);
                O0.E4_2.d(o0.K0.e(modifier, 1.0F), x0.e_2.b(18),
                        O0.E4_2.t(AppColors.getBorderColor(composerImpl), composerImpl, 0), O0.E4_2.u(zeroDp, 62),
                        null, a1.RememberComposableLambda.d(-840256676, friendSubscribeContent, composerImpl), composerImpl, 196614, 16);
                composerImpl.t();
            }
            // The caption sits above the panel card: 12 size, semi-bold, secondary color, offset 4
            // from the start and 2 from the top.
            String sectionTitle = k4.A_2.a(2131820906, composerImpl);
            g1.r_2 sectionTitleModifier = o0.b_2.G(modifier, 4, 2, 0.0F, 0.0F, 12);
            long sectionTitleSize = k4.b4_2.b(12);
            O0.N6.c(sectionTitle, sectionTitleModifier, AppColors.getSecondaryColor(composerImpl), sectionTitleSize,
                    null, semiBold, null, k4.b4_2.a(0.4), null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    102260784, 0, 261800);
            // The panel card always renders, whichever branch ran above. It receives defaultName
            // so it can label a missing user the same way the header does.
            O0.E4_2.d(o0.K0.e(modifier, 1.0F), x0.e_2.b(18),
                    O0.E4_2.t(AppColors.getBorderColor(composerImpl), composerImpl, 0), O0.E4_2.u(zeroDp, 62), null,
                    a1.RememberComposableLambda.d(-504183895, new FriendPanelContent(friend, user, defaultName, onPanelAction, userId,
                            onPanelResult), composerImpl),
                    composerImpl, 196614, 16);
            // Reuses sectionSpacing after the panel before the dialogs below are considered.
            CaptchaUtils.spacerAndEndNodes(sectionSpacing, composerImpl, modifier, true, true);
            composerImpl.c0(-2066254918);
            // The tags dialog is drawn only while the flag is true. Its inputs are read fresh from
            // the friend holder each pass.
            if ((Boolean) showTagsState.getValue()) {
                Friend remarkFriend = (Friend) friendState.getValue();
                String remark;
                // With no friend or no remark the dialog starts from an empty string.
                if (remarkFriend == null || (remark = remarkFriend.getRemark()) == null) {
                    remark = "";
                }
                Friend tagsFriend = (Friend) friendState.getValue();
                List tags;
                // With no friend or no tag list, the C5.w_2.a value stands in for the list.
                if (tagsFriend == null || (tags = tagsFriend.getTags()) == null) {
                    tags = C5.w_2.a;
                }
                composerImpl.c0(-2066250170);
                Object dismissSlot = composerImpl.Q();
                // The dismiss handler is built once from showTagsState, since it depends on no
                // argument that can change.
                if (dismissSlot == empty) {
                    dismissSlot = new FriendPermissionToggle(2, showTagsState);
                    composerImpl.n0(dismissSlot);
                }
                O5.a_2 onTagsDismiss = (O5.a_2) dismissSlot;
                // The save handler is rebuilt when restartGroupAndChanged reports a change in
                // scope or the userId field is flagged. It captures friendState, scope,
                // showTagsState and userId.
                boolean saveInvalid = ComposeUtils.restartGroupAndChanged(composerImpl, false, -2066247928, scope)
                        | userIdChanged == 4;
                Object saveSlot = composerImpl.Q();
                if (saveInvalid || saveSlot == empty) {
                    saveSlot = new D0.ThreeValueLambdas(friendState, scope, showTagsState, userId);
                    composerImpl.n0(saveSlot);
                }
                O5.d_2 onTagsSave = (O5.d_2) saveSlot;
                composerImpl.t();
                TagsSection(remark, tags, onTagsDismiss, onTagsSave, composerImpl, 384);
            }
            composerImpl.t();
            // The permissions dialog follows the same pattern as the tags dialog, reading its
            // current value from permissionsState.
            if ((Boolean) showPermissionsState.getValue()) {
                FriendPermissions permissions = (FriendPermissions) permissionsState.getValue();
                composerImpl.c0(-2066222773);
                Object dismissSlot = composerImpl.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new FriendPermissionToggle(1, showPermissionsState);
                    composerImpl.n0(dismissSlot);
                }
                O5.a_2 onPermissionsDismiss = (O5.a_2) dismissSlot;
                // As with tags, a scope change or a flagged userId rebuilds the save handler, so
                // it writes to the right id.
                boolean saveInvalid = ComposeUtils.restartGroupAndChanged(composerImpl, false, -2066220346, scope)
                        | userIdChanged == 4;
                Object saveSlot = composerImpl.Q();
                if (saveInvalid || saveSlot == empty) {
                    saveSlot = new D3.FriendPermissionsSave(permissionsState, scope, showPermissionsState, userId);
                    composerImpl.n0(saveSlot);
                }
                Function1 onPermissionsSave = (Function1) saveSlot;
                composerImpl.t();
                PermissionsSection(permissions, onPermissionsDismiss, onPermissionsSave, composerImpl, 48);
            }
        }
        // The object handed to updateScope captures every argument plus the original changed and
        // changed1, not dirty.
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new HostedComposable(userId, initialName, initialAvatar, onBack, onFriendClick, onFriendAction,
                    onFriendSecondaryAction, onPanelAction, onPanelResult, onExtraAction, onAddFriend, changed,
                    changed1));
        }
    }

    /**
     * Draws a full-width clickable row: a tinted 32 icon box, a title and subtitle column, and a
     * trailing chevron. A divider follows only when showDivider is true. Despite the argument
     * order, the mask fields run title, subtitle, icon, showDivider, onClick from bit 0.
     */
    public static final void AvatarHeader(int changed, O5.a_2 onClick, S0.o_2 composer, String title,
            String subtitle, t1.f_2 icon, boolean showDivider) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-983036277);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(icon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(showDivider) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(onClick) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the middle bit of the five fields, and 9362 is 0x2492. So the
        // body is skipped only when all five fields hold 2 and F() is true.
        if ((dirty & 0x2493) == 9362 && composerImpl.F()) {
            composerImpl.W();
        } else {
            g1.o_2 modifier = g1.o_2.a;
            // onClick goes into the row's modifier chain, with 14 horizontal padding and 64 passed
            // as the size argument.
            g1.r_2 rowModifier = o0.K0.i(o0.b_2.E(i0.z.o(o0.K0.e(modifier, 1.0F), false, null, onClick, 15), 14,
                    0.0F, 2), 64, 0.0F, 2);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            S0.s0_2 rowLocals = composerImpl.m();
            g1.r_2 rowMaterialized = g1.a_2.d(composerImpl, rowModifier);
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setPolicy = G1.g_2.f;
            S0.i_2.K(setPolicy, composerImpl, rowPolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composerImpl, rowLocals);
            Integer rowHashKey = rowHash;
            G1.e_2 setKeyHash = G1.g_2.g;
            S0.i_2.x(composerImpl, rowHashKey, setKeyHash);
            G1.d_2 keyHashHook = G1.g_2.h;
            S0.i_2.G(composerImpl, keyHashHook);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composerImpl, rowMaterialized);
            // The icon box is 32 square with a 10 corner radius. Its background is built from the
            // divider color at a 0.1 factor.
            g1.r_2 iconBoxModifier = i0.z.g(k1.h_2.c(o0.K0.o(modifier, 32), x0.e_2.b(10)),
                    n1.t_2.c(0.1F, AppColors.getDividerColor(composerImpl)), graphicslayer.C_2.b);
            E1.V_2 iconBoxPolicy = o0.t_2.d(g1.c_2.e, false);
            int iconBoxHash = Long.hashCode(composerImpl.T);
            S0.s0_2 iconBoxLocals = composerImpl.m();
            g1.r_2 iconBoxMaterialized = g1.a_2.d(composerImpl, iconBoxModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, iconBoxPolicy);
            S0.i_2.K(setLocals, composerImpl, iconBoxLocals);
            ComposeUtils.setCompositeKeyHash(iconBoxHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, iconBoxMaterialized);
            long iconTint = AppColors.getDividerColor(composerImpl);
            // Shifting by 6 moves the icon field to bits 0-2, matching icon as the first argument
            // of the icon call. 0x1b0 fills the other fields.
            O0.I2_2.a(icon, null, o0.K0.o(modifier, 16), iconTint, composerImpl, dirty >> 6 & 0xe | 0x1b0, 0);
            composerImpl.s();
            o0.b_2.h(composerImpl, o0.K0.s(modifier, 13));
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight lets the text column take all width left between the icon box and the
            // chevron.
            o0.n0_2 weight = new o0.n0_2(k4.U2_2.c(1.0F, Float.MAX_VALUE), true);
            o0.D_2 textColumnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composerImpl, 0);
            int textColumnHash = Long.hashCode(composerImpl.T);
            S0.s0_2 textColumnLocals = composerImpl.m();
            g1.r_2 textColumnMaterialized = g1.a_2.d(composerImpl, weight);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, textColumnPolicy);
            S0.i_2.K(setLocals, composerImpl, textColumnLocals);
            ComposeUtils.setCompositeKeyHash(textColumnHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, textColumnMaterialized);
            long titleSize = k4.b4_2.b(15);
            V1.k medium = V1.k.e;
            // The title field already sits at bits 0-2, so it is passed through as is for the text
            // argument.
            O0.N6.c(title, null, AppColors.getOnSurfaceColor(composerImpl), titleSize, null, medium, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty & 0xe | 0x186000, 0, 262058);
            // Shifting by 3 moves the subtitle field into position 0 for the subtitle text call.
            long subtitleSize = ComposeUtils.spacerAndSp(modifier, 3, composerImpl, 12);
            O0.N6.c(subtitle, null, AppColors.getSecondaryColor(composerImpl), subtitleSize, null, null, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, null, composerImpl, dirty >> 3 & 0xe | 0x6000, 24960,
                    241642);
            composerImpl.s();
            t1.f_2 trailingIcon = (t1.f_2) ChevronRightIcon.get();
            long trailingTint = AppColors.getTertiaryColor(composerImpl);
            O0.I2_2.a(trailingIcon, null, o0.K0.o(modifier, 18), trailingTint, composerImpl, 432, 0);
            composerImpl.s();
            // The start offset of 59 equals 14 padding, plus the 32 icon box, plus the 13 spacer.
            // The divider therefore starts under the text column.
            if (showDivider) {
                O0.E4_2.g(o0.b_2.G(modifier, 59, 0.0F, 0.0F, 0.0F, 14), 0.0F, AppColors.getHintColor(composerImpl),
                        composerImpl, 6, 2);
            }
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new ModeSwitchInvoker(title, subtitle, icon, showDivider, onClick, changed));
        }
    }

    /**
     * Draws a rounded gradient pill holding a small icon circle and the text "Lv." plus level. For
     * example, level 7 shows "Lv.7". The skip test uses only the level field: if it holds 2 and
     * F() is true, nothing is redrawn.
     */
    public static final void LevelBadge(int level, S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(35319457);
        if ((((changed & 6) == 0 ? (composerImpl.e(level) ? 4 : 2) | changed : changed) & 3) == 2
                && composerImpl.F()) {
            composerImpl.W();
        } else {
            // The icon and its description come from the StarCatalog group that findGroupIndex
            // picks for this level.
            Evolution evolution = StarCatalog.groups.get(StarCatalog.findGroupIndex(level));
            g1.o_2 modifier = g1.o_2.a;
            g1.r_2 clipped = k1.h_2.c(modifier, x0.e_2.a(50));
            n1.t_2[] gradientColors = new n1.t_2[2];
            long startColor = graphicslayer.C_2.d(4288455599L);
            gradientColors[0] = new n1.t_2(startColor);
            long endColor = graphicslayer.C_2.d(4289170426L);
            gradientColors[1] = new n1.t_2(endColor);
            // The two gradient colors fill the pill, which is clipped to a 50 rounding and padded
            // 4 horizontally and 1 vertically.
            g1.r_2 badgeModifier = o0.b_2.D(ComposeUtils.gradientBackground(gradientColors, clipped, null, 6), 4, 1);
            g1.j_2 center = g1.c_2.e;
            E1.V_2 badgePolicy = o0.t_2.d(center, false);
            int badgeHash = Long.hashCode(composerImpl.T);
            S0.s0_2 badgeLocals = composerImpl.m();
            g1.r_2 badgeMaterialized = g1.a_2.d(composerImpl, badgeModifier);
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setPolicy = G1.g_2.f;
            S0.i_2.K(setPolicy, composerImpl, badgePolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composerImpl, badgeLocals);
            Integer badgeHashKey = badgeHash;
            G1.e_2 setKeyHash = G1.g_2.g;
            S0.i_2.x(composerImpl, badgeHashKey, setKeyHash);
            G1.d_2 keyHashHook = G1.g_2.h;
            S0.i_2.G(composerImpl, keyHashHook);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composerImpl, badgeMaterialized);
            g1.i_2 centerVertically = g1.c_2.k;
            // The row places the icon circle and the text 2 apart, centered vertically.
            o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.i(2), centerVertically, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.T);
            S0.s0_2 rowLocals = composerImpl.m();
            g1.r_2 rowMaterialized = g1.a_2.d(composerImpl, modifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, rowPolicy);
            S0.i_2.K(setLocals, composerImpl, rowLocals);
            ComposeUtils.setCompositeKeyHash(rowHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, rowMaterialized);
            // The icon circle is 14 wide with a white background at a 0.2 factor. The 8 icon
            // inside it is drawn in white.
            g1.r_2 iconCircle = k1.h_2.c(o0.K0.o(modifier, 14), x0.e_2.a);
            long white = n1.t_2.f;
            g1.r_2 iconCircleModifier = i0.z.g(iconCircle, n1.t_2.c(0.2F, white), graphicslayer.C_2.b);
            E1.V_2 iconCirclePolicy = o0.t_2.d(center, false);
            int iconCircleHash = Long.hashCode(composerImpl.T);
            S0.s0_2 iconCircleLocals = composerImpl.m();
            g1.r_2 iconCircleMaterialized = g1.a_2.d(composerImpl, iconCircleModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, iconCirclePolicy);
            S0.i_2.K(setLocals, composerImpl, iconCircleLocals);
            ComposeUtils.setCompositeKeyHash(iconCircleHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, iconCircleMaterialized);
            t1.f_2 levelIcon = (t1.f_2) evolution.icon;
            g1.r_2 levelIconModifier = o0.K0.o(modifier, 8);
            O0.I2_2.a(levelIcon, evolution.name, levelIconModifier, white, composerImpl, 3456, 0);
            composerImpl.s();
            // The level text is white at size 10, so it reads against the gradient.
            O0.N6.c("Lv." + level, null, white, k4.b4_2.b(10), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 1597824, 0, 262058);
            composerImpl.s();
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            // The captured object holds level and the original changed. The extra 1 is passed as
            // the constructor requires.
            scope.updateScope(new SwitchActionContent(level, changed, 1));
        }
    }

    /**
     * Draws a label taking the remaining width, followed by a switch bound to checked. Toggling
     * calls onCheckedChange; the switch does not flip itself, so the caller must feed the new
     * value back.
     */
    public static final void SwitchItem(String label, boolean checked, Function1 onCheckedChange, S0.o_2 composer,
            int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(1238232824);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onCheckedChange) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the middle bit of the three fields, and 146 is 0x92. So all three
        // fields must hold 2, and F() must be true, to skip.
        if ((dirty & 0x93) == 146 && composerImpl.F()) {
            composerImpl.W();
        } else {
            g1.r_2 rowModifier = o0.b_2.E(o0.K0.e(g1.o_2.a, 1.0F), 0.0F, 4, 1);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            S0.s0_2 rowLocals = composerImpl.m();
            g1.r_2 rowMaterialized = g1.a_2.d(composerImpl, rowModifier);
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(G1.g_2.f, composerImpl, rowPolicy);
            S0.i_2.K(G1.g_2.e, composerImpl, rowLocals);
            S0.i_2.x(composerImpl, rowHash, G1.g_2.g);
            S0.i_2.G(composerImpl, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl, rowMaterialized);
            long labelSize = k4.b4_2.b(15);
            long labelColor = AppColors.LABEL_COLOR;
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            // The label gets a weight of 1.0, which pushes the switch to the far end of the row.
            O0.N6.c(label, new o0.n0_2(k4.U2_2.c(1.0F, Float.MAX_VALUE), true), labelColor, labelSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty & 0xe | 0x6180, 0,
                    262120);
            long white = n1.t_2.f;
            // Shifting by 3 and masking with 0x7e moves the checked and onCheckedChange fields
            // into bits 0-5. This matches their positions as the first two arguments of the switch
            // call. White and divider colors form the checked look; SWITCH_TRACK_OFF_COLOR sets
            // the unchecked track.
            O0.f6_2.a(checked, onCheckedChange, null, null, false, O0.E4_2.v(white,
                    AppColors.getDividerColor(composerImpl), white, AppColors.SWITCH_TRACK_OFF_COLOR, composerImpl,
                    65484), null, composerImpl, dirty >> 3 & 0x7e, 92);
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new DelegatingComposable(label, checked, onCheckedChange, changed, 0));
        }
    }

    /**
     * Shows a dialog with three toggles seeded from permissions. The holders are built only while
     * their slots are empty, so a later permissions object with different values does not reseed
     * them while they stay stored.
     */
    public static final void PermissionsSection(FriendPermissions permissions, O5.a_2 onDismiss,
            Function1 onSave, S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(1102435827);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(permissions) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onSave) ? 256 : 128;
        }
        // The same three-field skip test as SwitchItem, applied to permissions, onDismiss and
        // onSave.
        if ((dirty & 0x93) == 146 && composerImpl.F()) {
            composerImpl.W();
        } else {
            composerImpl.c0(-294069261);
            Object hideMyMomentsSlot = composerImpl.Q();
            S0.f_2 empty = S0.n_2.a;
            if (hideMyMomentsSlot == empty) {
                // Each toggle holder copies one field once: hideMyMoments, hideHisMoments and
                // blocked. Edits in the dialog change only these copies until onSave is called
                // with them.
                hideMyMomentsSlot = S0.i_2.C(permissions.getHideMyMoments());
                composerImpl.n0(hideMyMomentsSlot);
            }
            S0.c0_2 hideMyMomentsState = (S0.c0_2) hideMyMomentsSlot;
            Object hideHisMomentsSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -294066668);
            if (hideHisMomentsSlot == empty) {
                hideHisMomentsSlot = S0.i_2.C(permissions.getHideHisMoments());
                composerImpl.n0(hideHisMomentsSlot);
            }
            S0.c0_2 hideHisMomentsState = (S0.c0_2) hideHisMomentsSlot;
            Object blockedSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -294064209);
            if (blockedSlot == empty) {
                blockedSlot = S0.i_2.C(permissions.isBlocked());
                composerImpl.n0(blockedSlot);
            }
            S0.c0_2 blockedState = (S0.c0_2) blockedSlot;
            composerImpl.t();
            // onDismiss is both the first argument and captured by the content. Shifting by 3
            // moves its field to bits 0-2 for that first argument.
            k4.t4_2.a(onDismiss, null, a1.RememberComposableLambda.d(2024951818, new O0.PermissionsDialogContent(hideMyMomentsState, hideHisMomentsState,
                    blockedState, onDismiss, onSave, 6), composerImpl), composerImpl, dirty >> 3 & 0xe | 0x180, 2);
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new D0.ThreeValueLambdas(permissions, onDismiss, onSave, changed, 21));
        }
    }

    /**
     * Draws a tappable column: a 34 icon circle over a one-line label. label also serves as the
     * icon's description. The caller supplies the outer modifier, and 66 is passed to o0.K0.g on
     * it.
     */
    public static final void IconTextItem(t1.f_2 icon, String label, g1.r_2 modifier, O5.a_2 onClick,
            S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-887281407);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the middle bit of the four fields, and 1170 is 0x492. So icon,
        // label, modifier and onClick must all hold 2, with F() true, to skip.
        if ((dirty & 0x493) == 1170 && composerImpl.F()) {
            composerImpl.W();
        } else {
            g1.r_2 columnModifier = i0.z.o(o0.K0.g(modifier, 66), false, null, onClick, 15);
            g1.h_2 centerHorizontally = g1.c_2.s;
            o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.e, centerHorizontally, composerImpl, 54);
            int columnHash = Long.hashCode(composerImpl.T);
            S0.s0_2 columnLocals = composerImpl.m();
            g1.r_2 columnMaterialized = g1.a_2.d(composerImpl, columnModifier);
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setPolicy = G1.g_2.f;
            S0.i_2.K(setPolicy, composerImpl, columnPolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composerImpl, columnLocals);
            Integer columnHashKey = columnHash;
            G1.e_2 setKeyHash = G1.g_2.g;
            S0.i_2.x(composerImpl, columnHashKey, setKeyHash);
            G1.d_2 keyHashHook = G1.g_2.h;
            S0.i_2.G(composerImpl, keyHashHook);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composerImpl, columnMaterialized);
            g1.o_2 baseModifier = g1.o_2.a;
            g1.r_2 iconBoxModifier = i0.z.g(k1.h_2.c(o0.K0.o(baseModifier, 34), x0.e_2.a),
                    n1.t_2.c(0.1F, AppColors.getDividerColor(composerImpl)), graphicslayer.C_2.b);
            E1.V_2 iconBoxPolicy = o0.t_2.d(g1.c_2.e, false);
            int iconBoxHash = Long.hashCode(composerImpl.T);
            S0.s0_2 iconBoxLocals = composerImpl.m();
            g1.r_2 iconBoxMaterialized = g1.a_2.d(composerImpl, iconBoxModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setPolicy, composerImpl, iconBoxPolicy);
            S0.i_2.K(setLocals, composerImpl, iconBoxLocals);
            ComposeUtils.setCompositeKeyHash(iconBoxHash, composerImpl, setKeyHash, composerImpl, keyHashHook);
            S0.i_2.K(setModifier, composerImpl, iconBoxMaterialized);
            long iconTint = AppColors.getDividerColor(composerImpl);
            // Fields 0-2 carry icon and bits 3-5 carry label, which matches the icon call's first
            // two arguments, so both are passed in place.
            O0.I2_2.a(icon, label, o0.K0.o(baseModifier, 17), iconTint, composerImpl,
                    dirty & 0xe | 0x180 | dirty & 0x70, 0);
            composerImpl.s();
            // A spacer of 7 separates the icon from the label, and the label text size is 12.
            long labelSize = ComposeUtils.spacerAndSp(baseModifier, 7, composerImpl, 12);
            V1.k medium = V1.k.e;
            // Shifting by 3 moves the label field to bits 0-2 for the text call.
            O0.N6.c(label, null, AppColors.getOnSurfaceColor(composerImpl), labelSize, null, medium, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, null, composerImpl, dirty >> 3 & 0xe | 0x186000, 24576, 245674);
            composerImpl.s();
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new PinKeyButton(icon, label, modifier, onClick, changed, 1));
        }
    }

    /**
     * Shows a dialog for editing a remark and tags. Both holders are seeded once from the
     * arguments while their slots are empty. Later remark or tags values are not reflected while
     * the stored holders remain.
     */
    public static final void TagsSection(String remark, List tags, O5.a_2 onDismiss, O5.d_2 onSave,
            S0.o_2 composer, int changed) {
        S0.t_2 composerImpl = (S0.t_2) composer;
        composerImpl.e0(-1104180993);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(remark) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(tags) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onSave) ? 2048 : 1024;
        }
        // The same four-field skip test as IconTextItem, over remark, tags, onDismiss and onSave.
        if ((dirty & 0x493) == 1170 && composerImpl.F()) {
            composerImpl.W();
        } else {
            composerImpl.c0(457696449);
            Object remarkSlot = composerImpl.Q();
            S0.f_2 empty = S0.n_2.a;
            if (remarkSlot == empty) {
                // The remark holder starts from the given remark, which the caller sets to "" when
                // there is none.
                remarkSlot = S0.i_2.C(remark);
                composerImpl.n0(remarkSlot);
            }
            S0.c0_2 remarkState = (S0.c0_2) remarkSlot;
            Object tagsTextSlot = androidx.media3.extractor.b_2.j(composerImpl, false, 457698482);
            if (tagsTextSlot == empty) {
                // The tags text is built once from the tags list with the ", " separator, so the
                // dialog edits a single string rather than a list.
                tagsTextSlot = S0.i_2.C(C5.n_2.J((Iterable) tags, ", ", null, null, null, 62));
                composerImpl.n0(tagsTextSlot);
            }
            S0.c0_2 tagsTextState = (S0.c0_2) tagsTextSlot;
            composerImpl.t();
            // Shifting by 6 moves the onDismiss field to bits 0-2 for the dialog's first argument.
            // onSave is cast to B5.e_2, so it must be an instance of that type.
            k4.t4_2.a(onDismiss, null, a1.RememberComposableLambda.d(-2108000440, new P0.TagsDialogContent((Object) remarkState,
                    (Object) tagsTextState, (Object) onDismiss, (B5.e_2) onSave, 2), composerImpl), composerImpl,
                    dirty >> 6 & 0xe | 0x180, 2);
        }
        S0.x0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.updateScope(new O0.TagsSectionRecompose(remark, tags, onDismiss, onSave, changed, 13));
        }
    }
}
