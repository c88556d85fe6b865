package app.ui.theme

/**
 * The theme's colours as the storage card (CacheSettingsContent) reads them, in compiled form (the
 * composer handed in, the packed colour value returned): divider is AppColors' divider colour.
 */
object ThemeColors {
    @JvmStatic
    fun divider(composer: Any?): Long = AppColors.dividerColor().value.toLong()

    // RfqDetailRenderer's quote card: AppColors' card background.
    @JvmStatic
    fun cardBackground(composer: Any?): Long = AppColors.cardBackground().value.toLong()
}
