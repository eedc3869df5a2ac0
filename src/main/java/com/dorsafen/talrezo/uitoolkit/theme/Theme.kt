/*
 * Sets the Material 3 theme and supplies the toolkit's own dimension, icon, illustration and
 * elevation values to the content inside it. The dark-mode choice is first handed to TalreZoTheme,
 * then read back, and that value picks the color scheme. When the host view is not in edit mode, a
 * SideEffect makes the Activity window's status bar color and icon appearance match that choice.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.dorsafen.commons.core.presentation.setFullScreen

@Composable
fun TalreZoTheme(
    darkTheme: Boolean? = null,
    dynamicColor: Boolean = false,
    lightScheme: ColorScheme = LightColorScheme,
    darkScheme: ColorScheme = DarkColorScheme,
    typography: Typography = com.dorsafen.talrezo.uitoolkit.theme.Typography,
    shapes: Shapes = com.dorsafen.talrezo.uitoolkit.theme.Shapes,
    spacingDimensions: SpacingDimensions = TalreZoTheme.spacingDimensions,
    icons: Icons = TalreZoTheme.icons,
    illustrations: Illustrations = TalreZoTheme.illustrations,
    cornerRadiusDimensions: CornerRadiusDimensions = TalreZoTheme.cornerRadiusDimensions,
    borderDimensions: BorderDimensions = TalreZoTheme.borderDimensions,
    paddingDimensions: PaddingDimensions = TalreZoTheme.paddingDimensions,
    elevations: Elevations = TalreZoTheme.elevations,
    edgeToEdge: Boolean = true,
    content: @Composable () -> Unit
) {

    // A null darkTheme leaves the TalreZoTheme setting untouched. The set has to happen before the
    // read below, so that an explicit value affects this composition.
    if (darkTheme != null) {
        TalreZoTheme.setSystemInDarkTheme(darkTheme)
    }
    val systemInDarkTheme = TalreZoTheme.isSystemInDarkTheme()
    val colorScheme = when {
        // Dynamic colors are used only when they are requested and the device runs Android 12 (S)
        // or later. In that case lightScheme and darkScheme are ignored; otherwise those schemes
        // apply.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (systemInDarkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(
                context
            )
        }

        systemInDarkTheme -> darkScheme
        else -> lightScheme
    }
    val view = LocalView.current
    // In edit mode the window is not touched at all.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the window always reflects the
        // latest scheme and flags.
        SideEffect {
            (view.context as? Activity)?.window?.let { window ->
                window.statusBarColor =
                    if (edgeToEdge) Color.Transparent.toArgb() else colorScheme.primary.toArgb()
                if (edgeToEdge) window.setFullScreen()
                // With edgeToEdge, a light theme gives true, so the status bar icons are dark over
                // the transparent bar. Without edgeToEdge, takeIf yields null and the elvis falls
                // back to systemInDarkTheme, so a dark theme gives true.
                WindowCompat.getInsetsController(
                    window,
                    view
                ).isAppearanceLightStatusBars = systemInDarkTheme.not().takeIf { edgeToEdge }
                    ?: systemInDarkTheme
            }
        }
    }

    // These locals wrap MaterialTheme so the content can read them together with the Material
    // values.
    CompositionLocalProvider(
        LocalBorderDimensions provides borderDimensions,
        LocalCornerRadiusDimensions provides cornerRadiusDimensions,
        LocalPaddingDimensions provides paddingDimensions,
        LocalSpacingDimensions provides spacingDimensions,
        LocalIcons provides icons,
        LocalElevations provides elevations,
        LocalIllustrations provides illustrations
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = typography,
            content = content
        )
    }
}
