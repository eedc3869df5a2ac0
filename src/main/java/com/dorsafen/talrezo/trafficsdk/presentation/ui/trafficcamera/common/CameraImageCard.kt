/*
 * Renders a card that shows a camera's label, or an unavailability message, beside an action icon,
 * with the camera image area below. CameraImageCard supplies only the themed card frame and padded
 * column and passes every argument to AvailableCameraContent. That function lays out the header
 * row and then picks one of three image states from the image string: null shows a loader, empty
 * shows a placeholder vector, and any other value is converted to a bitmap. Icon clicks go
 * straight to the caller's callback.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.drawable.fromBase64UrlSafeToBitmap
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textMediumM
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer

/**
 * The modifier is applied only to the outer Card. Inner padding and spacing always come from fixed
 * theme values.
 */
@Composable
fun CameraImageCard(
    modifier: Modifier = Modifier,
    label: String?,
    image: String?,
    icon: ImageVector,
    iconTint: Color,
    onIconClicked: () -> Unit
) {
    Card(
        modifier = modifier,
        shape = TalreZoTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = TalreZoTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = TalreZoTheme.elevations.shadowLevel1
        )
    ) {
        // spacedBy puts the gap between the header row and the image box, because
        // AvailableCameraContent emits both into this Column as separate children.
        Column(
            modifier = Modifier.padding(TalreZoTheme.spacingDimensions.spacingLevel06),
            verticalArrangement = Arrangement.spacedBy(
                TalreZoTheme.spacingDimensions.spacingLevel06
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // AvailableCameraContent emits a Row and a Box with no wrapper, so they stack
            // vertically inside this Column scope.
            AvailableCameraContent(
                label = label,
                image = image,
                icon = icon,
                iconTint = iconTint,
                onIconClicked = onIconClicked
            )
        }
    }
}

@Composable
private fun AvailableCameraContent(
    label: String?,
    image: String?,
    icon: ImageVector,
    iconTint: Color,
    onIconClicked: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null label produces the temporarily-unavailable string instead, centered in a smaller,
        // lighter style. The icon button is still shown in that case.
        if (label != null) {
            // weight(1f) gives the text all the width the fixed-size icon button leaves free, so
            // the button stays at the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                style = TalreZoTheme.typography.textMediumM,
                color = TalreZoTheme.colorScheme.secondaryDark400
            )
        } else {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.camera_temporarily_unavailable),
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark100,
                textAlign = TextAlign.Center
            )
        }
        // The button is sized to spacingLevel07 in both label states, and its click calls
        // onIconClicked unchanged.
        IconButton(
            onClick = onIconClicked,
            modifier = Modifier.size(TalreZoTheme.spacingDimensions.spacingLevel07)
        ) {
            // With a null contentDescription, the icon gets no accessibility label of its own.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = iconTint
            )
        }
    }
    // The placeholder is loaded before the when so that the null case can read its defaultHeight,
    // even though that case never draws it.
    val placeholderImage = ImageVector.vectorResource(
        id = com.dorsafen.talrezo.uitoolkit.R.drawable.unavailable_camera_image_placeholder
    )
    Box(contentAlignment = Alignment.Center) {
        when {
            // While the image is null, the loader fills the width at the placeholder's default
            // height. The loading state therefore takes the same height as the empty-image state.
            image == null -> {
                LoaderLayer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(placeholderImage.defaultHeight),
                    color = Color.Unspecified,
                    alignment = Alignment.Center,
                    content = loaderOverlay
                )
            }
            // After the null branch, image is smart-cast to String. An empty string shows the
            // placeholder vector scaled to the card width.
            image.isEmpty() -> {
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    imageVector = placeholderImage,
                    contentScale = ContentScale.FillWidth,
                    contentDescription = null
                )
            }
            else -> {
                // Any non-empty string goes through fromBase64UrlSafeToBitmap and is then
                // converted for Compose. FillWidth scales the result to the card width while
                // keeping its aspect ratio.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                    bitmap = image.fromBase64UrlSafeToBitmap().asImageBitmap(),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * The preview renders the card in light and dark themes with a sample label and the favorite icon.
 */
@PreviewLightDark
@Composable
private fun CameraImageCardPreview() {
    TalreZoTheme {
        Column {
            CameraImageCard(
                label = "IC18 PRO ESQ IC18 / PRO",
                image = "image",
                icon = TalreZoTheme.icons.favoriteFill.size24,
                iconTint = TalreZoTheme.colorScheme.primary,
                onIconClicked = { },
            )
        }
    }
}
