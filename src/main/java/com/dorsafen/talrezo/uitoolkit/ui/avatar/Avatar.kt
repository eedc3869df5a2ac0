package com.dorsafen.talrezo.uitoolkit.ui.avatar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.avatar.theme.AvatarTheme

/**
 * Renders an initials avatar.
 *
 * @param modifier Modifier applied to the avatar container.
 * @param theme Visual tokens used by the avatar.
 * @param initials Text rendered inside the avatar.
 * @param onClick Callback invoked when the avatar is tapped.
 * @return This function renders the avatar and does not return a value.
 */
@Composable
@Suppress("ComposableUsingCatchingFunction")
fun Avatar(
    modifier: Modifier = Modifier,
    theme: AvatarTheme,
    initials: String,
    onClick: (() -> Unit)? = null
) {
    // Blank or empty initials render nothing, because no icon is passed to fall back to.
    AvatarContent(
        modifier = modifier,
        theme = theme,
        initials = initials,
        image = null,
        icon = null,
        onClick = onClick
    )
}

/**
 * Renders an image avatar.
 *
 * @param modifier Modifier applied to the avatar container.
 * @param theme Visual tokens used by the avatar.
 * @param image Coil image request to load.
 * @param fallbackIcon Icon rendered by Coil when loading fails or there is no data to load.
 * @param onClick Callback invoked when the avatar is tapped.
 * @return This function renders the avatar and does not return a value.
 */
@Composable
@Suppress("ComposableUsingCatchingFunction")
fun Avatar(
    modifier: Modifier = Modifier,
    theme: AvatarTheme,
    image: ImageRequest,
    fallbackIcon: ImageVector,
    onClick: (() -> Unit)? = null
) {
    // fallbackIcon is not used as a placeholder, so the circle shows only its background while the
    // image loads.
    AvatarContent(
        modifier = modifier,
        theme = theme,
        initials = null,
        image = image,
        icon = fallbackIcon,
        onClick = onClick
    )
}

/**
 * Renders an icon fallback avatar.
 *
 * @param modifier Modifier applied to the avatar container.
 * @param theme Visual tokens used by the avatar.
 * @param icon Icon rendered inside the avatar.
 * @param onClick Callback invoked when the avatar is tapped.
 * @return This function renders the avatar and does not return a value.
 */
@Composable
@Suppress("ComposableUsingCatchingFunction")
fun Avatar(
    modifier: Modifier = Modifier,
    theme: AvatarTheme,
    icon: ImageVector,
    onClick: (() -> Unit)? = null
) {
    AvatarContent(
        modifier = modifier,
        theme = theme,
        initials = null,
        image = null,
        icon = icon,
        onClick = onClick
    )
}

/**
 * Content precedence is image, then non-blank initials, then icon. If none applies, the box stays
 * empty at theme.size on the background colour.
 */
@Composable
@Suppress("ComposableUsingCatchingFunction")
private fun AvatarContent(
    modifier: Modifier,
    theme: AvatarTheme,
    initials: String?,
    image: ImageRequest?,
    icon: ImageVector?,
    onClick: (() -> Unit)?
) {
    // The click handler is disabled when onClick is null, so no ripple or click semantics are
    // added. The corner radius equals the full size, which is clamped to half of each side, so the
    // surface is a circle.
    Surface(
        modifier = modifier.clickable(
            enabled = onClick != null
        ) {
            onClick?.invoke()
        },
        shape = RoundedCornerShape(theme.size),
        color = theme.backgroundColor
    ) {
        // The inner box fixes the content area to theme.size, so children are centred even when
        // the modifier makes the surface larger.
        Box(modifier = Modifier.size(theme.size)) {
            if (image != null) {
                // The icon serves as both the error and the fallback painter, so it shows when
                // loading fails or the request has null data. ContentScale.Inside only scales an
                // image down, never up.
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier
                        .size(theme.size)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Inside,
                    error = icon?.let { rememberVectorPainter(it) },
                    fallback = icon?.let { rememberVectorPainter(it) }
                )
            } else if (!initials.isNullOrBlank()) {
                Text(
                    text = initials,
                    modifier = Modifier.align(Alignment.Center),
                    color = theme.tint,
                    style = theme.textStyle
                )
            } else if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = theme.tint
                )
            }
        }
    }
}

/**
 * Preview for individual UI components.
 *
 * @param modifier Modifier applied to the preview.
 * @return This function renders the preview and does not return a value.
 */
@Preview(showBackground = true)
@Composable
fun AvatarPreview(modifier: Modifier = Modifier) {
    TalreZoTheme {
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = TalreZoTheme.colorScheme.background
        ) {
        }
    }
}
