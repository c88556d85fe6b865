/*
 * Supplies a fixed set of stateless composable content lambdas, each a shared singleton that emits
 * one small piece of UI: an icon, a text label, a rounded bar, or a whole scrolling agreement
 * column. A caller passes one of these constants wherever a two-argument composable slot is
 * expected, and Compose calls invoke with the current Composer and the changed bit mask. The
 * stored index picks the branch. Every branch first tries to skip when nothing changed, then emits
 * its content and returns Unit. No state is shared between branches except what Compose itself
 * remembers, such as the scroll state of the agreement column.
 */
package app.ui3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import app.R;
import app.dispatch2.ShareIcon;
import app.dispatch2.ShareIconAlt;
import app.foundation.ClickableModifiers;
import app.resources.DimensionKt;
import app.resources.StringResources;
import app.shape.CornerShapes;
import app.snapshot.NodeUpdater;
import app.ui.ForwardIcons;
import app.ui.LogoIcons;
import app.ui.PlaceholderIcons;
import app.ui.theme.AppColors;
import graphicslayer.Color2;
import graphicslayer.GraphicsDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 directly, so each instance can be passed wherever a (Composer, Int) -> Unit
 * lambda is accepted. One class serves all thirty variants and only the index differs, so each
 * variant is a single preallocated object rather than a new lambda per call site.
 */
public final class ContentLambda2 implements Function2 {
    /**
     * Each constant is created once at class load and shared by every caller, so passing the same
     * constant keeps the lambda identity stable across recompositions. The number given to the
     * constructor decides the branch taken in invoke; the constant names have no effect on
     * behavior.
     */
    public static final ContentLambda2 DefaultScreen = new ContentLambda2(0);
    public static final ContentLambda2 FriendMessageScreen = new ContentLambda2(1);
    public static final ContentLambda2 DefaultScreenAlt = new ContentLambda2(2);
    public static final ContentLambda2 ShareDialog = new ContentLambda2(3);
    public static final ContentLambda2 ConfirmDialog = new ContentLambda2(4);
    public static final ContentLambda2 SearchFriendsOrGroups = new ContentLambda2(5);
    public static final ContentLambda2 SearchHeader = new ContentLambda2(6);
    public static final ContentLambda2 DeleteDialog = new ContentLambda2(7);
    public static final ContentLambda2 CancelDialog = new ContentLambda2(8);
    public static final ContentLambda2 RemoveDialog = new ContentLambda2(9);
    public static final ContentLambda2 SayWhatPrompt = new ContentLambda2(10);
    public static final ContentLambda2 SongNameInput = new ContentLambda2(11);
    public static final ContentLambda2 SongArtistInput = new ContentLambda2(12);
    public static final ContentLambda2 SongSourceNotice = new ContentLambda2(13);
    public static final ContentLambda2 ShareSongFeeling = new ContentLambda2(14);
    public static final ContentLambda2 ShopLabel = new ContentLambda2(15);
    public static final ContentLambda2 DrawLabel = new ContentLambda2(16);
    public static final ContentLambda2 HashLabel = new ContentLambda2(17);
    public static final ContentLambda2 RealNameHeader = new ContentLambda2(18);
    public static final ContentLambda2 RealNameDisclosure = new ContentLambda2(19);
    public static final ContentLambda2 RealNameServiceProtocol = new ContentLambda2(20);
    public static final ContentLambda2 RealNameAgreement = new ContentLambda2(21);
    public static final ContentLambda2 FaintText70 = new ContentLambda2(22);
    public static final ContentLambda2 PaymentPasswordUnset = new ContentLambda2(23);
    public static final ContentLambda2 RedPacketPasswordHint = new ContentLambda2(24);
    public static final ContentLambda2 Alpha80Text = new ContentLambda2(25);
    public static final ContentLambda2 AlphaTextSecondary = new ContentLambda2(26);
    public static final ContentLambda2 ZeroAmountLabel = new ContentLambda2(27);
    public static final ContentLambda2 CongratulationsLabel = new ContentLambda2(28);
    public static final ContentLambda2 DefaultPlaceholder = new ContentLambda2(29);
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case; any other value, including
     * 29 and negative numbers, falls through to the default branch.
     */
    public final int index;

    /**
     * Public, so further instances can be built outside these constants. There is no range check
     * here, and an out-of-range value only shows up later as the default branch's content.
     */
    public ContentLambda2(int value) {
        this.index = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Dispatches only on the field set at construction, so one instance always renders the
        // same content; nothing read from the arguments changes which case runs.
        switch (this.index) {
            case 0: {
                Composer current = (Composer) composer;
                // Skip test repeated in every branch: the low two bits of the changed mask are
                // isolated and compared with 2. For example, a mask of 6 gives 6 & 3 = 2 and
                // allows a skip, while a mask of 1 gives 1 and forces the content to be emitted.
                // The composer is cast to ComposerImpl only when the bits match, so another
                // Composer implementation fails here only on that path.
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    // Even with matching bits, the skip happens only if the composer reports that
                    // it is skipping. During first composition or a forced recomposition the
                    // content is emitted instead.
                    if (impl.getSkipping()) {
                        // Moves the composer past this group so the content emitted last time is
                        // kept as it was; the early return must follow immediately so nothing new
                        // is emitted into the skipped group.
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Forward icon at size 18 with no content description, so it is treated as
                // decorative, and 0L as tint to keep the default. The trailing integer arguments
                // are masks consumed by IconKt.Icon and must be kept in step if an argument is
                // added or removed.
                IconKt.Icon(ForwardIcons.getForwardIcon(), null, SizeKt.size(Modifier.Companion, 18), 0L, current, 432, 8);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Fixed label with every style argument at its default, so size, color and weight
                // come from the surrounding text style. The string is a literal, not a resource,
                // so it does not follow the locale.
                TextKt.Text("转发给好友", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same shape as case 0 but with the share icon: size 18, no description, default
                // tint.
                IconKt.Icon(ShareIcon.getShareIcon(), null, SizeKt.size(Modifier.Companion, 18), 0L, current, 432, 8);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Reads the confirm title from string resources through the composer, so the text
                // follows the current locale and configuration. Bold weight is its only style
                // override.
                TextKt.Text(StringResources.stringResource(R.string.confirm_title, current), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 1572864, 0, 262078);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Confirm message from resources with all style arguments left at their defaults.
                TextKt.Text(StringResources.stringResource(R.string.confirm_message, current), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Fixed literal text tinted with the app's disabled color, read from the composer
                // so it follows the current theme.
                TextKt.Text("搜索好友或群组", null, AppColors.getDisabledColor(current), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 6, 0, 262138);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Alternate share icon tinted with the same disabled color as case 5. No size
                // modifier is passed, so its size comes from Icon's own default rather than the 18
                // used by the other small icons here.
                IconKt.Icon(ShareIconAlt.getShareIconAlt(), null, null, AppColors.getDisabledColor(current), current, 48, 4);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Delete dialog message from resources, unstyled.
                TextKt.Text(StringResources.stringResource(R.string.delete_dialog_message, current), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cancel dialog message from resources, unstyled, same pattern as case 7.
                TextKt.Text(StringResources.stringResource(R.string.cancel_dialog_message, current), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Remove dialog title from resources in bold, styled the same way as the confirm
                // title in case 3.
                TextKt.Text(StringResources.stringResource(R.string.remove_dialog_title, current), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 1572864, 0, 262078);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cases 10 to 14 share one pattern: a fixed literal with a size built by
                // DimensionKt.dp(13) in the font size position and nothing else changed. Each
                // passes its own value, so changing the size of one leaves the others as they are.
                TextKt.Text("说点什么...", null, 0L, DimensionKt.dp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 24582, 0, 262126);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same size 13 style as case 10 with a different fixed literal.
                TextKt.Text("输入歌曲名称", null, 0L, DimensionKt.dp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 24582, 0, 262126);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same size 13 style as case 10 with a different fixed literal.
                TextKt.Text("歌手名称", null, 0L, DimensionKt.dp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 24582, 0, 262126);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Fixed text about pasting a music link, in the same size 13 style; the service
                // names in it are only part of the displayed string and nothing here parses or
                // checks a link.
                TextKt.Text("粘贴QQ音乐/网易人酷狗等链排", null, 0L, DimensionKt.dp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 24582, 0, 262126);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Last of the size 13 literals, identical in style to cases 10 to 13.
                TextKt.Text("分享你对这首歌的感受...", null, 0L, DimensionKt.dp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 24582, 0, 262126);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Single bold character at size 14 colored with PaymentScreens.GradientStart. Case
                // 17 uses GradientEnd, so both labels take their colors from the same shared pair
                // and changing those constants recolors both.
                TextKt.Text("店", null, PaymentScreens.GradientStart, DimensionKt.dp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 1597830, 0, 262058);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Unlike its neighbors, this label's color is a literal passed to
                // GraphicsDefaults.Color rather than a shared constant, so it does not follow
                // changes to the gradient colors. It is bold at size 13.
                TextKt.Text("描", null, GraphicsDefaults.Color(4294940672L), DimensionKt.dp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 1597830, 0, 262058);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Bold "#" at size 16 in the gradient end color, pairing with the start color used
                // in case 15.
                TextKt.Text("#", null, PaymentScreens.GradientEnd, DimensionKt.dp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 1597830, 0, 262058);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Emits an empty Box whose modifier chain runs in order: padding, then a size of
                // 40 by 4, then clipping to CornerShapes.defaultCorners, then a fixed background
                // color. Because the clip comes before the background, the fill is cut to the
                // rounded shape even though the background is given a rectangle; moving background
                // before clip would draw square corners.
                BoxKt.Box(ClickableModifiers.background(ClipKt.clip(SizeKt.size(PaddingKt.padding(Modifier.Companion, 0.0F, 10, 0.0F, 4, 5), 40, 4), CornerShapes.defaultCorners), GraphicsDefaults.Color(4293257195L), GraphicsDefaults.RectangleShape), current, 0);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Logo icon whose content description comes from resources, so unlike the other
                // icons here it is announced by accessibility services. Padding 8 is applied
                // before size 17, and Color2.Unspecified is passed as tint so the icon keeps its
                // own colors.
                IconKt.Icon(LogoIcons.getLogo(), StringResources.stringResource(R.string.disclosure_desc, current), SizeKt.size(PaddingKt.padding(Modifier.Companion, 8), 17), Color2.Unspecified, current, 3456, 0);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Fixed title in the theme's on-surface color, read from the composer, with
                // semi-bold weight.
                TextKt.Text("实名认证服务协议", null, AppColors.getOnSurfaceColor(current), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 1572870, 0, 262074);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The scroll state is remembered in this composition, so the scroll position
                // survives recompositions. The modifier lets the column's content scroll
                // vertically when it is taller than the space it gets.
                Modifier verticalScroll = ClickableModifiers.verticalScroll(Modifier.Companion, ClickableModifiers.rememberScrollState(current));
                // Children are spaced 16 apart and centered horizontally; this policy is installed
                // on the node emitted below.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(16), Alignment.Companion.getCenterHorizontally(), current, 6);
                ComposerImpl composerImpl = (ComposerImpl) current;
                // Composite key hash for this position in the composition, reduced from long to
                // int with Long.hashCode; it is written to the node below.
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                // Resolves any composed modifier elements against the current composer before the
                // result is set on the node.
                Modifier modifier = ComposedModifierKt.materialize(current, verticalScroll);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Column layout node emitted inline: create or reuse the node, then apply its properties
                composerImpl.startReusableNode();
                // On first composition a new node is built from the factory; on recomposition the
                // existing node is reused and only the properties below are applied to it.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                // Properties are set only after the node exists; each NodeUpdater.set call takes
                // the setter, the composer and the value to apply.
                NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), current, measurePolicy);
                NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), current, localMap);
                // The hash captured before the node was started is applied here, after the measure
                // policy and composition locals.
                NodeUpdater.setCompositeKeyHash(current, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                NodeUpdater.reconcile(current, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                // The modifier is set last, after the reconcile step, using the materialized chain
                // computed above.
                NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), current, modifier);
                // Passed in the font size position of the text below, so the header is drawn at
                // size 12.
                long dateSpacing = DimensionKt.dp(12);
                // Two lines split by a newline, shown in the theme's border color.
                String date2 = "更新日期：2025年1月1日\n生效日期：2025年1月1日";
                // Literal text, not a resource, so it stays the same in every locale.
                TextKt.Text(date2, null, AppColors.getBorderColor(current), dateSpacing, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 24582, 0, 262122);
                String content1 = "示例实名认证服务（以下简称「本服务」）由示例平台提供，旨在依据《中华人民共和国网络安全法》等相关法律法规，对用户身份进行核实，保障平台安全与合规运营。\n\n完成实名认证后，您将获得：转账、提现等钱包功能；更高的账号可信度；平台专属功能权益。";
                // Each of the five sections goes through RealNameScreensKt.showInfoRow with a
                // heading and a body; they appear in call order, which matches their numbering in
                // the headings.
                RealNameScreensKt.showInfoRow("一、服务说明", content1, current, 54);
                RealNameScreensKt.showInfoRow("二、信息收集范围", "为完成实名认证，您需要提供以下信息：\n\n1. 真实姓名\n2. 居民身份证号码\n3. 人脸核验影像（扫脸）\n\n以上信息将用于与公安身份库比对，不会用于其他商业目的。", current, 54);
                RealNameScreensKt.showInfoRow("三、信息使用与存储", "您提交的姓名、身份证号与人脸影像将实时与公安身份库比对，核验通过后即时生效。人脸影像加密存储于安全服务器。示例承诺不向任何第三方出售、出租或以其他方式转让您的身份信息。", current, 54);
                RealNameScreensKt.showInfoRow("四、信息安全保护", "示例采用行业标准的加密技术（TLS/SSL）对数据传输进行保护。如发生数据安全事件，示例将依法及时通知您并采取补救措施。", current, 54);
                RealNameScreensKt.showInfoRow("五、联系我们", "如您对本协议有任何疑问，请通过「帮助与反馈」联系在线客服。", current, 54);
                // The footer uses the same size and color as the header text, so the column opens
                // and closes in matching style.
                long footerSpacing = DimensionKt.dp(12);
                String footer = "本协议最终解释权归示例平台所有。";
                TextKt.Text(footer, null, AppColors.getBorderColor(current), footerSpacing, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 24582, 0, 262122);
                // Closes the node opened by startReusableNode; without it, the groups that follow
                // would be attached inside this column.
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
            case 22: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Placeholder icon at size 18, tinted with Color2.Unspecified copied at alpha 0.7.
                IconKt.Icon(PlaceholderIcons.getPlaceholder(), null, SizeKt.size(Modifier.Companion, 18), Color2.copy(0.7F, Color2.Unspecified), current, 3504, 0);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Fixed literal with all style arguments left at their defaults.
                TextKt.Text("尚未设置支付密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Fixed literal at default style that names a six-digit payment password; nothing
                // here checks whether one is set.
                TextKt.Text("发红包前请先在【示例钱包】设置 6 位支付密码。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 6, 0, 262142);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cases 25 and 26 emit identical output: the placeholder icon at size 22 with
                // alpha 0.8. They are separate instances, so callers can tell them apart only by
                // identity, and editing one leaves the other unchanged.
                IconKt.Icon(PlaceholderIcons.getPlaceholder(), null, SizeKt.size(Modifier.Companion, 22), Color2.copy(0.8F, Color2.Unspecified), current, 3504, 0);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same output as case 25: placeholder icon, size 22, alpha 0.8.
                IconKt.Icon(PlaceholderIcons.getPlaceholder(), null, SizeKt.size(Modifier.Companion, 22), Color2.copy(0.8F, Color2.Unspecified), current, 3504, 0);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Large bold "0.00" at size 48 in Color2.Unspecified at alpha 0.2; the amount is
                // fixed text, not computed from any value.
                TextKt.Text("0.00", null, Color2.copy(0.2F, Color2.Unspecified), DimensionKt.dp(48), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 1597830, 0, 262058);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Greeting literal at size 14 in Color2.Unspecified at alpha 0.3, normal weight,
                // unlike the bold amount in case 27.
                TextKt.Text("恭喜发财，大吉大利", null, Color2.copy(0.3F, Color2.Unspecified), DimensionKt.dp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 24966, 0, 262122);
                return Unit.INSTANCE;
            }
            // Reached by index 29 and by any index outside 0 to 28; shows a fixed
            // real-name-required literal with default styling.
            default: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) current;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextKt.Text("需要实名认证", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 6, 0, 262142);
                return Unit.INSTANCE;
            }
        }
    }
}
