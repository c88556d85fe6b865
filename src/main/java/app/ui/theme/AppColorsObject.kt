/*
 * Maps the many colour names that the screens use onto one small palette of private light-theme
 * constants. A name can come in up to three shapes: a getter property returning a Color, a plain
 * function returning a Color, and a static function that takes a Composer and returns the colour's
 * bits as a Long for Java callers. Many getters carry @JvmName because two Kotlin names would
 * otherwise compile to the same JVM method. A few @Composable functions delegate to top-level
 * functions in app.ui.theme, while their composer-taking twins return fixed values written inline
 * instead of palette entries.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The theme's colours under the names the screens use. The app draws its screens in the light
 * theme (ThemedContent(false)), so these are the light values; the getX names are the theme-aware
 * functions of AppColors.kt (their light value in the composer form). A name is a property, a call, or a call with the composer (the compiled
 * form that some files use: it returns the colour's bits as a Long, the compiled form of a Color, which those files pass on).
 */
object AppColors {
    private val lightPage = Color(0xFFF5F5F5)
    private val lightCard = Color(0xFFFFFFFF)
    private val lightVariant = Color(0xFFF3F4F6)
    private val lightText = Color(0xFF111827)
    private val lightTextSecondary = Color(0xFF6B7280)
    private val lightHint = Color(0xFF9CA3AF)
    private val lightDivider = Color(0xFFE5E7EB)
    private val lightBorder = Color(0xFFD1D5DB)
    private val lightAccent = Color(0xFF0D9488)
    private val lightAccentSoft = Color(0xFF5EEAD4)
    private val lightAccentTint = Color(0x1A14B8A6)
    private val lightSuccess = Color(0xFF22C55E)
    private val lightSuccessTint = Color(0x1A22C55E)
    private val lightDanger = Color(0xFFEF4444)
    private val lightWarning = Color(0xFFF59E0B)
    private val lightWarningTint = Color(0x1AF59E0B)
    private val lightInfo = Color(0xFF3B82F6)
    private val lightPurple = Color(0xFF6366F1)
    private val lightOrange = Color(0xFFF97316)
    private val lightGold = Color(0xFFEAB308)
    private val lightOnAccent = Color(0xFFFFFFFF)
    private val lightCardGlass = Color(0xCCFFFFFF)

    /**
     * Computed getters with no backing field: each read returns the palette constant again, so
     * editing a private constant changes every alias that points at it, in every shape.
     */
    val ACCENT: Color get() = lightAccent
    /**
     * Accent and the lowercase accent property further down would both compile to getAccent(),
     * which the JVM rejects as a duplicate method; this getter is emitted as getAccentConstant()
     * instead, and Java must call it by that name.
     */
    @get:JvmName("getAccentConstant")
    val Accent: Color get() = lightAccent
    val Alert: Color get() = lightDanger
    /**
     * Same clash as Accent: avatarBackground further down would also compile to
     * getAvatarBackground(), so Java sees this getter as getAvatarBackgroundConstant().
     */
    @get:JvmName("getAvatarBackgroundConstant")
    val AvatarBackground: Color get() = lightVariant
    val BACKGROUND_COLOR: Color get() = lightPage
    /**
     * A function rather than a property, so Kotlin writes BackgroundColor(); it returns the same
     * lightPage value as BACKGROUND_COLOR above.
     */
    fun BackgroundColor(): Color = lightPage
    val BadgeTextColor: Color get() = lightOnAccent
    val BorderMuted: Color get() = lightBorder
    fun CardColor(): Color = lightCard
    val CardSubtitle: Color get() = lightTextSecondary
    val CardTitle: Color get() = lightText
    val Danger: Color get() = lightDanger
    /**
     * Disabled and disabled would share the getter getDisabled(), so this one is renamed for the
     * JVM.
     */
    @get:JvmName("getDisabledConstant")
    val Disabled: Color get() = lightHint
    /**
     * Java reads this getter as getDividerColorConstant(), leaving the getDividerColor names to
     * the composer functions further down.
     */
    @get:JvmName("getDividerColorConstant")
    val DividerColor: Color get() = lightDivider
    /**
     * Income here and Receive below both return lightSuccess, and Refund returns lightDanger like
     * Danger and Alert, so changing one of those private constants moves all its aliases together.
     */
    val Income: Color get() = lightSuccess
    val Info: Color get() = lightInfo
    // The colour bits (a Long, the compiled form of a Color) that app/ui/FriendProfileScreens.java and TextFunctions.java read as fields.
    @JvmField val LABEL_COLOR: Long = lightTextSecondary.value.toLong()
    val Muted: Color get() = lightTextSecondary
    val Neutral: Color get() = lightTextSecondary
    @JvmField val ON_SURFACE: Long = lightText.value.toLong()
    @get:JvmName("getOnSurfaceConstant")
    val OnSurface: Color get() = lightText
    @JvmField val PRESSED_COLOR: Long = lightVariant.value.toLong()
    @get:JvmName("getPrimaryConstant")
    val Primary: Color get() = lightAccent
    fun PrimaryColor(): Color = lightAccent
    val Purple: Color get() = lightPurple
    val Receive: Color get() = lightSuccess
    val Recharge: Color get() = lightOrange
    val Refund: Color get() = lightDanger
    @JvmField val SWITCH_TRACK: Long = lightAccent.value.toLong()
    @JvmField val SWITCH_TRACK_OFF_COLOR: Long = lightVariant.value.toLong()
    @get:JvmName("getSecondaryConstant")
    val Secondary: Color get() = lightTextSecondary
    @get:JvmName("getSuccessConstant")
    val Success: Color get() = lightSuccess
    @JvmField val TEXT_PRIMARY: Long = lightText.value.toLong()
    @JvmField val TEXT_SECONDARY: Long = lightTextSecondary.value.toLong()
    @get:JvmName("getTagTextConstant")
    val TagText: Color get() = lightAccent
    @get:JvmName("getTertiaryConstant")
    val Tertiary: Color get() = lightHint
    val TextBody: Color get() = lightText
    @get:JvmName("getTextPrimaryConstant")
    val TextPrimary: Color get() = lightText
    fun TextPrimaryColor(): Color = lightText
    @get:JvmName("getTextSecondaryConstant")
    val TextSecondary: Color get() = lightTextSecondary
    @get:JvmName("getTextTertiaryConstant")
    val TextTertiary: Color get() = lightHint
    val VipColor: Color get() = lightGold
    @get:JvmName("getWarningConstant")
    val Warning: Color get() = lightWarning
    val accent: Color get() = lightAccent
    fun accent(): Color = lightAccent
    @JvmName("accent") @JvmStatic fun accent(composer: Composer): Long = lightAccent.value.toLong()
    /**
     * Without the rename this getter would compile to getAccentColor(), the same JVM method as the
     * plain function getAccentColor() further down, so it is emitted as accentColorValue().
     */
    @get:JvmName("accentColorValue")
    val accentColor: Color get() = lightAccent
    fun accentColor(): Color = lightAccent
    val accentGreen: Color get() = lightSuccess
    val accentTint: Color get() = lightAccentTint
    fun activeBg(): Color = lightVariant
    /**
     * Only the composer shape exists for amountText; it returns lightText's bits, the same as
     * textPrimary(composer) and bodyColor(composer).
     */
    @JvmName("amountText") @JvmStatic fun amountText(composer: Composer): Long = lightText.value.toLong()
    val avatarBackground: Color get() = lightVariant
    val avatarPlaceholder: Color get() = lightVariant
    fun avatarPlaceholder(): Color = lightVariant
    val background: Color get() = lightPage
    fun background(): Color = lightPage
    /**
     * background exists in all three shapes: the property and background() give the Color, and
     * this static overload gives the same lightPage as a Long; Kotlin picks among them by whether
     * parentheses and a composer are written.
     */
    @JvmName("background") @JvmStatic fun background(composer: Composer): Long = lightPage.value.toLong()
    /**
     * Its default getter getBackgroundColor() would clash with the plain function
     * getBackgroundColor() further down, so Java reaches this property as backgroundColorValue().
     */
    @get:JvmName("backgroundColorValue")
    val backgroundColor: Color get() = lightPage
    fun backgroundColor(): Color = lightPage
    @JvmName("backgroundColor") @JvmStatic fun backgroundColor(composer: Composer): Long = lightPage.value.toLong()
    val bgCard: Color get() = lightCard
    val bgPage: Color get() = lightPage
    fun bgPrimary(): Color = lightPage
    fun bgSecondary(): Color = lightCard
    @JvmName("bodyColor") @JvmStatic fun bodyColor(composer: Composer): Long = lightText.value.toLong()
    val bodyText: Color get() = lightText
    fun bodyTextColor(): Color = lightText
    val border: Color get() = lightBorder
    fun border(): Color = lightBorder
    @JvmName("border") @JvmStatic fun border(composer: Composer): Long = lightBorder.value.toLong()
    /**
     * Java reads this property as borderColorValue(); a Java call to getBorderColor(composer)
     * reaches the composer overload below, which returns a different value from this one.
     */
    @get:JvmName("borderColorValue")
    val borderColor: Color get() = lightBorder
    fun bubbleBackground(): Color = lightCard
    @JvmName("bubbleBackground") @JvmStatic fun bubbleBackground(composer: Composer): Long = lightCard.value.toLong()
    fun bubbleText(): Color = lightText
    fun button(): Color = lightAccent
    val caption: Color get() = lightTextSecondary
    val cardBackground: Color get() = lightCard
    fun cardBackground(): Color = lightCard
    @JvmName("cardBackground") @JvmStatic fun cardBackground(composer: Composer): Long = lightCard.value.toLong()
    val cardBg: Color get() = lightCard
    fun cardBg(): Color = lightCard
    /**
     * cardBorder exists only in the composer shape and returns lightBorder's bits, the same as
     * border(composer).
     */
    @JvmName("cardBorder") @JvmStatic fun cardBorder(composer: Composer): Long = lightBorder.value.toLong()
    val cardColor: Color get() = lightCard
    fun cardColor(): Color = lightCard
    @JvmName("cardColor") @JvmStatic fun cardColor(composer: Composer): Long = lightCard.value.toLong()
    val chevron: Color get() = lightHint
    val chipBackground: Color get() = lightVariant
    @JvmName("chipBackground") @JvmStatic fun chipBackground(composer: Composer): Long = lightVariant.value.toLong()
    val chipBorder: Color get() = lightBorder
    val commentText: Color get() = lightText
    val contentPrimary: Color get() = lightText
    val contentSecondary: Color get() = lightTextSecondary
    val contentTertiary: Color get() = lightHint
    val currentBadge: Color get() = lightAccent
    val deviceIcon: Color get() = lightTextSecondary
    val dimColor: Color get() = lightHint
    val disabled: Color get() = lightHint
    val divider: Color get() = lightDivider
    fun divider(): Color = lightDivider
    @JvmName("divider") @JvmStatic fun divider(composer: Composer): Long = lightDivider.value.toLong()
    @get:JvmName("dividerColorValue")
    val dividerColor: Color get() = lightDivider
    fun dividerColor(): Color = lightDivider
    val errorColor: Color get() = lightDanger
    val faintTextColor: Color get() = lightHint
    val fieldBorder: Color get() = lightBorder
    @JvmName("fieldColor") @JvmStatic fun fieldColor(composer: Composer): Long = lightCard.value.toLong()
    val focusColor: Color get() = lightAccent
    @JvmName("focusColor") @JvmStatic fun focusColor(composer: Composer): Long = lightAccent.value.toLong()
    /**
     * This plain function is the reason accentColor's getter is renamed; the composer overload
     * below is a separate JVM method, getAccentColor(Composer), so the two do not clash.
     */
    fun getAccentColor(): Color = lightAccent
    @JvmName("getAccentColor") @JvmStatic fun getAccentColor(composer: Composer): Long = lightAccent.value.toLong()
    fun getBackgroundColor(): Color = lightPage
    /**
     * Unlike the palette aliases, this delegates to the top-level theme function of the same name,
     * so its result comes from that function and may differ from lightBorder.
     */
    @Composable fun getBorderColor(): Color = app.ui.theme.getBorderColor()
    /**
     * Built from its own literal, not from the palette. copy(alpha = 0.6f) keeps the red, green
     * and blue and replaces only the alpha, and the bits are taken after the copy, so the Long
     * carries the reduced alpha.
     */
    @JvmName("getBorderColor") @JvmStatic fun getBorderColor(composer: Composer): Long = (Color(0xFF3C3C43).copy(alpha = 0.6f)).value.toLong()
    @JvmName("getBorderTint") @JvmStatic fun getBorderTint(composer: Composer): Long = lightBorder.value.toLong()
    @JvmName("getCardColor") @JvmStatic fun getCardColor(composer: Composer): Long = lightCard.value.toLong()
    /**
     * A composable property: its getter runs during composition and calls the theme function on
     * every read. On the JVM its getter is getGetDisabledColor, apart from both getDisabledColor
     * functions.
     */
    val getDisabledColor: Color @Composable get() = app.ui.theme.getDisabledColor()
    @Composable fun getDisabledColor(): Color = app.ui.theme.getDisabledColor()
    /**
     * Same literal as getBorderColor(composer) but with alpha 0.3f; it does not follow lightHint
     * or Disabled.
     */
    @JvmName("getDisabledColor") @JvmStatic fun getDisabledColor(composer: Composer): Long = (Color(0xFF3C3C43).copy(alpha = 0.3f)).value.toLong()
    val getDividerColor: Color @Composable get() = app.ui.theme.getDividerColor()
    @Composable fun getDividerColor(): Color = app.ui.theme.getDividerColor()
    /**
     * This one returns an inline literal rather than lightDivider, so editing lightDivider leaves
     * getDividerColor(composer) unchanged while divider(composer) follows it.
     */
    @JvmName("getDividerColor") @JvmStatic fun getDividerColor(composer: Composer): Long = (Color(0xFF14B8A6)).value.toLong()
    @JvmName("getGrey") @JvmStatic fun getGrey(composer: Composer): Long = lightTextSecondary.value.toLong()
    @Composable fun getHintColor(): Color = app.ui.theme.getHintColor()
    @JvmName("getHintColor") @JvmStatic fun getHintColor(composer: Composer): Long = (Color(0xFF3C3C43).copy(alpha = 0.12f)).value.toLong()
    @Composable fun getOnSurfaceColor(): Color = app.ui.theme.getOnSurfaceColor()
    /**
     * Returns Color.Black's bits, not lightText, so it stays the same whatever the palette holds.
     */
    @JvmName("getOnSurfaceColor") @JvmStatic fun getOnSurfaceColor(composer: Composer): Long = Color.Black.value.toLong()
    fun getOnSurfaceVariantColor(): Color = lightTextSecondary
    @Composable fun getPrimaryColor(): Color = app.ui.theme.getPrimaryColor()
    @JvmName("getPrimaryColor") @JvmStatic fun getPrimaryColor(composer: Composer): Long = (Color(0xFFF5F5F5)).value.toLong()
    val getSecondaryColor: Color @Composable get() = app.ui.theme.getSecondaryColor()
    @Composable fun getSecondaryColor(): Color = app.ui.theme.getSecondaryColor()
    /**
     * Returns Color.White's bits directly, independent of lightCard.
     */
    @JvmName("getSecondaryColor") @JvmStatic fun getSecondaryColor(composer: Composer): Long = Color.White.value.toLong()
    @JvmName("getSecondaryTextColor") @JvmStatic fun getSecondaryTextColor(composer: Composer): Long = lightTextSecondary.value.toLong()
    @Composable fun getSurfaceColor(): Color = app.ui.theme.getSurfaceColor()
    @JvmName("getSurfaceColor") @JvmStatic fun getSurfaceColor(composer: Composer): Long = (Color(0xFFEBEBEB)).value.toLong()
    @JvmName("getTertiaryColor") @JvmStatic fun getTertiaryColor(composer: Composer): Long = lightHint.value.toLong()
    @Composable fun getTextColor(): Color = app.ui.theme.getTextColor()
    @JvmName("getTextColor") @JvmStatic fun getTextColor(composer: Composer): Long = (Color(0xFF262629)).value.toLong()
    fun getTitleColor(): Color = lightText
    fun getTrackColor(): Color = lightAccent
    /**
     * The one member returning lightCardGlass; no other name shares it.
     */
    fun getTransparencyCardBackgroundColorProduct(): Color = lightCardGlass
    val glassColor: Color get() = lightVariant
    val gradientEnd: Color get() = lightAccentSoft
    fun gradientEnd(): Color = lightAccentSoft
    fun gradientStart(): Color = lightAccent
    val headerBackground: Color get() = lightCard
    /**
     * headerColor exists only in the composer shape; it gives lightCard's bits, the same as
     * headerBackground as a Color.
     */
    @JvmName("headerColor") @JvmStatic fun headerColor(composer: Composer): Long = lightCard.value.toLong()
    @JvmName("highlight") @JvmStatic fun highlight(composer: Composer): Long = lightAccent.value.toLong()
    val highlightColor: Color get() = lightAccent
    val highlightTint: Color get() = lightAccentTint
    val hint: Color get() = lightHint
    /**
     * Java reaches this property as hintColorValue(), keeping it apart from the functions
     * hintColor() and getHintColor(composer).
     */
    @get:JvmName("hintColorValue")
    val hintColor: Color get() = lightHint
    fun hintColor(): Color = lightHint
    @JvmName("hintColor") @JvmStatic fun hintColor(composer: Composer): Long = lightHint.value.toLong()
    val hintText: Color get() = lightHint
    val hoverColor: Color get() = lightVariant
    val iconBackground: Color get() = lightVariant
    @JvmName("iconBackground") @JvmStatic fun iconBackground(composer: Composer): Long = lightVariant.value.toLong()
    val iconBackgroundColor: Color get() = lightVariant
    val iconColor: Color get() = lightTextSecondary
    @JvmName("iconColor") @JvmStatic fun iconColor(composer: Composer): Long = lightTextSecondary.value.toLong()
    val inactive: Color get() = lightHint
    val infoColor: Color get() = lightInfo
    fun inputBackground(): Color = lightVariant
    val labelColor: Color get() = lightTextSecondary
    @JvmName("labelColor") @JvmStatic fun labelColor(composer: Composer): Long = lightTextSecondary.value.toLong()
    @JvmName("mineText") @JvmStatic fun mineText(composer: Composer): Long = lightText.value.toLong()
    val musicCommentText: Color get() = lightText
    val musicNicknameText: Color get() = lightTextSecondary
    fun muted(): Color = lightTextSecondary
    val mutedColor: Color get() = lightTextSecondary
    @JvmName("mutedColor") @JvmStatic fun mutedColor(composer: Composer): Long = lightTextSecondary.value.toLong()
    val mutedText: Color get() = lightTextSecondary
    fun mutedText(): Color = lightTextSecondary
    @JvmName("mutedText") @JvmStatic fun mutedText(composer: Composer): Long = lightTextSecondary.value.toLong()
    val mutedTextColor: Color get() = lightTextSecondary
    val nicknameText: Color get() = lightText
    val onAccent: Color get() = lightOnAccent
    val onBadgeColor: Color get() = lightOnAccent
    val onSurface: Color get() = lightText
    @JvmName("onSurface") @JvmStatic fun onSurface(composer: Composer): Long = lightText.value.toLong()
    /**
     * Java reads this property as onSurfaceColorValue(); onSurfaceColor(composer) below gives the
     * same lightText as a Long.
     */
    @get:JvmName("onSurfaceColorValue")
    val onSurfaceColor: Color get() = lightText
    @JvmName("onSurfaceColor") @JvmStatic fun onSurfaceColor(composer: Composer): Long = lightText.value.toLong()
    @JvmName("onSurfaceMuted") @JvmStatic fun onSurfaceMuted(composer: Composer): Long = lightTextSecondary.value.toLong()
    val onSurfaceVariant: Color get() = lightTextSecondary
    val optionBackground: Color get() = lightVariant
    @JvmName("optionColor") @JvmStatic fun optionColor(composer: Composer): Long = lightAccent.value.toLong()
    @JvmName("otherText") @JvmStatic fun otherText(composer: Composer): Long = lightTextSecondary.value.toLong()
    fun outline(): Color = lightBorder
    @JvmName("outline") @JvmStatic fun outline(composer: Composer): Long = lightBorder.value.toLong()
    val outlineColor: Color get() = lightBorder
    @JvmName("outlineColor") @JvmStatic fun outlineColor(composer: Composer): Long = lightBorder.value.toLong()
    val pageBg: Color get() = lightPage
    fun placeholder(): Color = lightHint
    val placeholderIcon: Color get() = lightHint
    val pressedColor: Color get() = lightVariant
    val primary: Color get() = lightAccent
    fun primary(): Color = lightAccent
    @JvmName("primary") @JvmStatic fun primary(composer: Composer): Long = lightAccent.value.toLong()
    /**
     * Java reads this property as primaryColorValue(); the property, primaryColor() and
     * primaryColor(composer) all return lightAccent.
     */
    @get:JvmName("primaryColorValue")
    val primaryColor: Color get() = lightAccent
    fun primaryColor(): Color = lightAccent
    @JvmName("primaryColor") @JvmStatic fun primaryColor(composer: Composer): Long = lightAccent.value.toLong()
    val primaryLight: Color get() = lightAccentSoft
    @JvmName("primaryText") @JvmStatic fun primaryText(composer: Composer): Long = lightText.value.toLong()
    val rippleColor: Color get() = lightAccentTint
    val screenBackground: Color get() = lightPage
    val searchBarColor: Color get() = lightVariant
    fun searchBarColor(): Color = lightVariant
    fun searchIconColor(): Color = lightHint
    val secondary: Color get() = lightTextSecondary
    @get:JvmName("secondaryColorValue")
    val secondaryColor: Color get() = lightTextSecondary
    @JvmName("secondaryColor") @JvmStatic fun secondaryColor(composer: Composer): Long = lightTextSecondary.value.toLong()
    val secondaryIcon: Color get() = lightTextSecondary
    @JvmName("secondaryIcon") @JvmStatic fun secondaryIcon(composer: Composer): Long = lightTextSecondary.value.toLong()
    val secondaryText: Color get() = lightTextSecondary
    fun secondaryText(): Color = lightTextSecondary
    @JvmName("secondaryText") @JvmStatic fun secondaryText(composer: Composer): Long = lightTextSecondary.value.toLong()
    val secondaryTextColor: Color get() = lightTextSecondary
    @JvmName("sectionBackground") @JvmStatic fun sectionBackground(composer: Composer): Long = lightCard.value.toLong()
    val sectionLabel: Color get() = lightTextSecondary
    /**
     * The only composer function returning lightAccentTint; its Kotlin Color counterparts are
     * accentTint, highlightTint and rippleColor.
     */
    @JvmName("selectedBackground") @JvmStatic fun selectedBackground(composer: Composer): Long = lightAccentTint.value.toLong()
    val selectedColor: Color get() = lightAccent
    val separator: Color get() = lightDivider
    val sub: Color get() = lightTextSecondary
    val subTextColor: Color get() = lightTextSecondary
    val subtitleText: Color get() = lightTextSecondary
    val success: Color get() = lightSuccess
    val successTint: Color get() = lightSuccessTint
    val surface: Color get() = lightCard
    fun surface(): Color = lightCard
    @JvmName("surface") @JvmStatic fun surface(composer: Composer): Long = lightCard.value.toLong()
    /**
     * Java reaches this property as surfaceColorValue(); surfaceColor() and surfaceColor(composer)
     * return the same lightCard.
     */
    @get:JvmName("surfaceColorValue")
    val surfaceColor: Color get() = lightCard
    fun surfaceColor(): Color = lightCard
    @JvmName("surfaceColor") @JvmStatic fun surfaceColor(composer: Composer): Long = lightCard.value.toLong()
    val surfaceVariant: Color get() = lightVariant
    fun surfaceVariant(): Color = lightVariant
    val tagText: Color get() = lightAccent
    val tertiary: Color get() = lightHint
    /**
     * Java reaches this property as textColorValue(); getTextColor(composer) above returns an
     * inline literal, whereas textColor(composer) below follows lightText.
     */
    @get:JvmName("textColorValue")
    val textColor: Color get() = lightText
    fun textColor(): Color = lightText
    @JvmName("textColor") @JvmStatic fun textColor(composer: Composer): Long = lightText.value.toLong()
    val textHint: Color get() = lightHint
    fun textHint(): Color = lightHint
    val textMuted: Color get() = lightTextSecondary
    val textPrimary: Color get() = lightText
    fun textPrimary(): Color = lightText
    @JvmName("textPrimary") @JvmStatic fun textPrimary(composer: Composer): Long = lightText.value.toLong()
    val textSecondary: Color get() = lightTextSecondary
    fun textSecondary(): Color = lightTextSecondary
    @JvmName("textSecondary") @JvmStatic fun textSecondary(composer: Composer): Long = lightTextSecondary.value.toLong()
    val textStrong: Color get() = lightText
    val textTertiary: Color get() = lightHint
    fun textTertiary(): Color = lightHint
    @JvmName("themedDividerColor") @JvmStatic fun themedDividerColor(composer: Composer): Long = lightDivider.value.toLong()
    /**
     * Its default getter getTitleColor() would be the same JVM method as the plain function
     * getTitleColor() above, so the getter is emitted as titleColorValue(); both return lightText.
     */
    @get:JvmName("titleColorValue")
    val titleColor: Color get() = lightText
    @JvmName("titleColor") @JvmStatic fun titleColor(composer: Composer): Long = lightText.value.toLong()
    val titleText: Color get() = lightText
    fun titleTextColor(): Color = lightText
    /**
     * Renamed for the same reason as titleColor: the plain function getTrackColor() above already
     * takes the name getTrackColor(), and both return lightAccent.
     */
    @get:JvmName("trackColorValue")
    val trackColor: Color get() = lightAccent
    /**
     * warning and warningColor both return lightWarning; warningTint gives lightWarningTint, the
     * tint used beside them.
     */
    val warning: Color get() = lightWarning
    val warningColor: Color get() = lightWarning
    val warningTint: Color get() = lightWarningTint
}
