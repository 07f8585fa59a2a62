package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's own colours. Each is a Compose Color; Java reads it through its getter as the packed long value.
 */
object AppColors {
    /** Indicator colour of a MEDIUM training score. */
    @JvmStatic @get:JvmName("getScoreMedium") val scoreMedium = Color(0xFFFF9500)

    /** Indicator colour of a HIGH training score. */
    @JvmStatic @get:JvmName("getScoreHigh") val scoreHigh = Color(0xFF34C759)

    /** Banner background of a LOW training score. */
    @JvmStatic @get:JvmName("getScoreLowBackground") val scoreLowBackground = Color(0xFFFFE5E5)

    /** Banner background of a MEDIUM training score. */
    @JvmStatic @get:JvmName("getScoreMediumBackground") val scoreMediumBackground = Color(0xFFFFF3E0)

    /** Ring behind the score progress on the Settings card. */
    @JvmStatic @get:JvmName("getScoreTrack") val scoreTrack = Color(0xFFE5E5EA)

    /** Tint of the open-thread arrow in the inbox rows. */
    @JvmStatic @get:JvmName("getIconTint") val iconTint = Color(0xFF8E8E93)

    /** Primary colour of the app (the same blue as the view theme's colorPrimary). */
    @JvmStatic @get:JvmName("getPrimary") val primary = Color(0xFF0500FF)
}
