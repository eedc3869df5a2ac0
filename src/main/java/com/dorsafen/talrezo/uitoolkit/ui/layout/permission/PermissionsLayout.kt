/*
 * Shows a full-screen permission prompt built from a Page. A Scaffold pins two full-width buttons
 * in its bottom bar and centres the page content in the body: an optional image, a title and an
 * optional description. The theme parameter supplies the button themes and the title and
 * description colors and styles, while the two click lambdas go straight to the buttons.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.layout.permission.theme.PermissionsLayoutTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.permission.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageBitmapPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageVectorPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.Page
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09

@Composable
fun PermissionsLayout(
    modifier: Modifier = Modifier,
    theme: PermissionsLayoutTheme = PermissionsLayoutTheme.default,
    page: Page,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    // The Scaffold passes paddingValues to the body, which applies them first so the centred
    // content is laid out above the bottom bar rather than underneath it.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TalreZoTheme.paddingDimensions.default),
                verticalArrangement = Arrangement.spacedBy(
                    TalreZoTheme.spacingDimensions.spacingLevel05
                )
            ) {
                // The primary button sits above the secondary one, separated by spacingLevel05
                // from the Column's spacedBy arrangement.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = primaryButtonText,
                    theme = theme.primaryButtonTheme,
                    onClick = onPrimaryButtonClick
                )
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = secondaryButtonText,
                    theme = theme.secondaryButtonTheme,
                    onClick = onSecondaryButtonClick
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Image overload is chosen by the page's subtype, such as a vector, painter or
            // bitmap. Any other Page subtype draws nothing here, yet the VerticalSpacer09 below
            // still renders, so the title keeps its top gap even with no image. The null
            // contentDescription means accessibility services announce no label for the image.
            when (page) {
                is ImageVectorPage -> Image(imageVector = page.imageVector, contentDescription = null)
                is ImagePainterPage -> Image(painter = page.painter, contentDescription = null)
                is ImageBitmapPage -> Image(bitmap = page.bitmap, contentDescription = null)
                else -> { /* No image */ }
            }
            VerticalSpacer09()
            Text(
                text = page.title,
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.spacingDimensions.spacingLevel10
                ),
                color = theme.titleColor,
                textAlign = TextAlign.Center,
                style = theme.titleStyle
            )
            // The description and its VerticalSpacer05 render only when page.text is non-null. An
            // empty string still adds the spacer and an empty Text.
            page.text?.let { text ->
                VerticalSpacer05()
                Text(
                    text = text,
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.spacingDimensions.spacingLevel10
                    ),
                    color = theme.descriptionColor,
                    textAlign = TextAlign.Center,
                    style = theme.descriptionStyle
                )
            }
        }
    }
}

/**
 * Previews the layout inside TalreZoTheme with the default PermissionsLayoutTheme, a warning icon
 * page, placeholder texts and no-op click handlers.
 */
@Preview
@Composable
private fun PreviewPermissionsLayout() {
    TalreZoTheme {
        PermissionsLayout(
            primaryButtonText = "Primary",
            secondaryButtonText = "Secondary",
            page = ImageVectorPage(
                imageVector = Icons.Filled.Warning,
                title = "Title",
                text = "Text"
            ),
            onPrimaryButtonClick = {},
            onSecondaryButtonClick = {}
        )
    }
}
