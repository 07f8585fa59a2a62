package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * The Compose theme of the app's screens: Material colours built on [AppColors.primary].
 */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (darkTheme) darkColors(primary = AppColors.primary) else lightColors(primary = AppColors.primary),
        content = content,
    )
}
