/*
 * Seven shared immutable singletons, one for each kind from 0 to 6. Each is invoked with a
 * composer and an integer. Every branch first runs the same early-return check. After that, kinds
 * 0, 3, 5 and 6 pass a fixed string to N6.c, and kinds 1, 2 and 4 pass an icon, a string or null,
 * and a color to O0.I2_2.a. Kind 6 is served by the default branch, so any other kind value
 * behaves like kind 6. Kind 2 is the only branch that touches shared state: it fills the static
 * EmojiEmotionsIconCache.a once and reuses it afterwards.
 */
package app.ui2;

import O0.N6;

import androidx.compose.ui.graphics.vector.PathNode;
import app.ui.theme.AppColors;


import app.dispatch2.EmojiEmotionsIconCache;
import app.dispatch2.V4_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;

public final class EmojiScreenContent implements Function2 {
    public static final EmojiScreenContent searchFriendsContent = new EmojiScreenContent(0);
    public static final EmojiScreenContent emojiPreviewContent = new EmojiScreenContent(1);
    public static final EmojiScreenContent emojiEmotionsIcon = new EmojiScreenContent(2);
    public static final EmojiScreenContent emojiDescriptionContent = new EmojiScreenContent(3);
    public static final EmojiScreenContent myEmojiContent = new EmojiScreenContent(4);
    public static final EmojiScreenContent deleteEmojiConfirm = new EmojiScreenContent(5);
    public static final EmojiScreenContent emojiNameInput = new EmojiScreenContent(6);
    /**
     * Selects the branch in invoke. The seven static instances use only the values 0 to 6.
     */
    public final int kind;

    public EmojiScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Used only by kinds 2 and 4, which pass it through o0.K0.o with 22 and 20.
        g1.o_2 modifier = g1.o_2.a;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) o1;
                    // Skip when nothing changed since the last composition
                    if ((((Number) o2).intValue() & 3) == 2) {
                        // The composer is consulted only when the low two bits of the integer
                        // equal 2. For example, 2 or 6 gives 2 and may return early, while 0, 1 or
                        // 3 always goes on to the call below.
                        S0.t_2 impl = (S0.t_2) composer;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    // Kind 0 passes AppColors.getDisabledColor in the slot where kinds 3, 5 and 6
                    // pass 0L. It also ends with 262138 instead of their 262142.
                    N6.c("搜索好友或群组", null, AppColors.getDisabledColor(composer), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
                    return unit;
                }
            case 1:
                {
                    S0.o_2 composer = (S0.o_2) o1;
                    if ((((Number) o2).intValue() & 3) == 2) {
                        S0.t_2 impl = (S0.t_2) composer;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    // Kind 1 passes the icon from V4_2.a() with the disabled color and null in the
                    // slot where kinds 2 and 4 pass a text.
                    O0.I2_2.a(V4_2.a(), null, null, AppColors.getDisabledColor(composer), composer, 48, 4);
                    return unit;
                }
            case 2:
                {
                    S0.o_2 composer = (S0.o_2) o1;
                    if ((((Number) o2).intValue() & 3) == 2) {
                        S0.t_2 impl = (S0.t_2) composer;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    // Builds the outlined emoji icon once and caches it
                    t1.f_2 icon = EmojiEmotionsIconCache.a;
                    // EmojiEmotionsIconCache.a is filled on first use and read afterwards, so the path building
                    // below runs only while it is still null.
                    if (icon == null) {
                        // The builder is named Outlined.EmojiEmotions. Every coordinate in the
                        // paths below lies between 2 and 22, inside the 24 values passed here.
                        t1.e_2 builder = new t1.e_2("Outlined.EmojiEmotions", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int tint = app.graphics.G_2.a;
                        long color;
                        // color captures n1.t_2.b on this line, and fill2 to fill4 reuse it, so
                        // all four paths share one fill color.
                        graphicslayer.W_2 fill1 = new graphicslayer.W_2(color = n1.t_2.b);
                        ArrayList nodes = new ArrayList<>(32);
                        // First dot: MoveTo (15.5, 9.5) followed by RelativeMoveTo -1.5 starts at
                        // (14, 9.5). Two half arcs of radius 1.5 go +3 to (17, 9.5) and -3 back,
                        // forming a circle centred on (15.5, 9.5).
                        nodes.add(new PathNode.MoveTo(15.5F, 9.5F));
                        nodes.add(new PathNode.RelativeMoveTo(-1.5F, 0.0F));
                        nodes.add(new PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        nodes.add(new PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        t1.e_2.a(builder, nodes, 0, fill1);
                        graphicslayer.W_2 fill2 = new graphicslayer.W_2(color);
                        ArrayList nodes1 = new ArrayList<>(32);
                        // The same circle mirrored to centre (8.5, 9.5), spanning x from 7 to 10.
                        nodes1.add(new PathNode.MoveTo(8.5F, 9.5F));
                        nodes1.add(new PathNode.RelativeMoveTo(-1.5F, 0.0F));
                        nodes1.add(new PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        nodes1.add(new PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        t1.e_2.a(builder, nodes1, 0, fill2);
                        graphicslayer.W_2 fill3 = new graphicslayer.W_2(color);
                        ArrayList nodes2 = new ArrayList<>(32);
                        // A closed shape: from (12, 18), a relative curve ends at (17, 14), a
                        // horizontal line runs to x 7, and a curve returns to (12, 18) before
                        // Close.
                        nodes2.add(new PathNode.MoveTo(12.0F, 18.0F));
                        nodes2.add(new PathNode.RelativeCurveTo(2.28F, 0.0F, 4.22F, -1.66F, 5.0F, -4.0F));
                        nodes2.add(new PathNode.HorizontalTo(7.0F));
                        nodes2.add(new PathNode.CurveTo(7.78F, 16.34F, 9.72F, 18.0F, 12.0F, 18.0F));
                        nodes2.add(PathNode.Close.INSTANCE);
                        t1.e_2.a(builder, nodes2, 0, fill3);
                        graphicslayer.W_2 fill4 = new graphicslayer.W_2(color);
                        // The fourth path is assembled through e5.b_2, starting from (11.99, 2).
                        // Its node list path.a is added with the same fill as the other three.
                        e5.b_2 path = B.p_2.e(11.99F, 2.0F);
                        path.c(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.d(0.0F, 5.52F, 4.47F, 10.0F, 9.99F, 10.0F);
                        path.c(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                        path.c(22.0F, 6.48F, 17.52F, 2.0F, 11.99F, 2.0F);
                        path.b();
                        path.i(12.0F, 20.0F);
                        path.d(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                        path.d(0.0F, -4.42F, 3.58F, -8.0F, 8.0F, -8.0F);
                        path.l(8.0F, 3.58F, 8.0F, 8.0F);
                        path.c(20.0F, 16.42F, 16.42F, 20.0F, 12.0F, 20.0F);
                        path.b();
                        t1.e_2.a(builder, path.a, 0, fill4);
                        // The value from builder.b() becomes icon and is stored in the cache, so
                        // later kind 2 calls skip all the path code.
                        icon = builder.b();
                        EmojiEmotionsIconCache.a = icon;
                    }
                    // The color passed with the icon is read from AppColors on every call, unlike
                    // the fill color, which is fixed inside the cached icon.
                    long onSurfaceColor = AppColors.getOnSurfaceColor(composer);
                    O0.I2_2.a(icon, "表情", o0.K0.o(modifier, 22), onSurfaceColor, composer, 432, 0);
                    return unit;
                }
            case 3:
                {
                    S0.o_2 composer = (S0.o_2) o1;
                    if ((((Number) o2).intValue() & 3) == 2) {
                        S0.t_2 impl = (S0.t_2) composer;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    // Kinds 3, 5 and 6 differ only in their fixed text. They share 0L colors and
                    // the values 6, 0 and 262142.
                    N6.c("比如：开心、晚安", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    return unit;
                }
            case 4:
                {
                    S0.o_2 composer = (S0.o_2) o1;
                    if ((((Number) o2).intValue() & 3) == 2) {
                        S0.t_2 impl = (S0.t_2) composer;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    // Kind 4 uses the Material filled Favorite icon with StickerPanel.accentColor
                    // rather than a color read from the composer.
                    androidx.compose.ui.graphics.vector.ImageVector icon = FavoriteKt.getFavorite(Icons.Filled.INSTANCE);
                    long color = StickerPanel.accentColor;
                    O0.I2_2.a(icon, "我的表情", o0.K0.o(modifier, 20), color, composer, 3504, 0);
                    return unit;
                }
            case 5:
                {
                    S0.o_2 composer = (S0.o_2) o1;
                    if ((((Number) o2).intValue() & 3) == 2) {
                        S0.t_2 impl = (S0.t_2) composer;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    N6.c("删除这个表情？", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    return unit;
                }
            default:
                {
                    // Every kind outside 0 to 5 lands here, so a new kind needs its own case above
                    // this branch.
                    S0.o_2 composer = (S0.o_2) o1;
                    if ((((Number) o2).intValue() & 3) == 2) {
                        S0.t_2 impl = (S0.t_2) composer;
                        if (impl.F()) {
                            impl.W();
                            return unit;
                        }
                    }
                    N6.c("给表情起个名字", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    return unit;
                }
        }
    }
}
